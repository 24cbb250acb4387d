// Stand-in for Realm's Sort (SearchActivity).
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
