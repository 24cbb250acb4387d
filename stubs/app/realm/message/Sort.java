// Stand-in for Realm's Sort under the name Sort.
package app.realm.message;

public enum Sort {
    ASCENDING, DESCENDING
}
