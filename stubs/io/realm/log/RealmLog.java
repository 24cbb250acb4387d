// Stand-in for Realm's RealmLog; c(...) is warn.
package io.realm.log;

public final class RealmLog {
    public static void c(String message, Object... args) {
        android.util.Log.w("REALM_JAVA", String.format(message, args));
    }
}
