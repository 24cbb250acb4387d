// Stand-in for Realm's Sort under the name s0.
package io.realm;

public enum s0 {
    ASCENDING, DESCENDING
}
