// Stand-in for Realm's ImportFlag; the in-memory store ignores the flags.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
