// Stand-in for Realm's ImportFlag under the name q; the in-memory store ignores the flags.
package io.realm;

public enum q {
    CHECK_SAME_VALUES_BEFORE_SET
}
