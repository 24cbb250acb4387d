// Stand-in for Realm's RealmObject.isValid under the name ActiveBeanRealmProxy calls.
package io.realm;

public final class RealmUtils {
    public static boolean isValid(k0 object) {
        return RealmObject.isValid(object);
    }
}
