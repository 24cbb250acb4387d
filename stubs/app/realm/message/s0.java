// Stand-in for Realm's Sort under the name s0.
package app.realm.message;

public enum s0 {
    ASCENDING, DESCENDING
}
