// Stand-in for Realm's RealmLog.
package io.realm.log;

public final class RealmLog {
    public static void warn(String message, Object... args) {
        // Ignores RealmLog's level and added loggers, unlike Realm.
        android.util.Log.w("REALM_JAVA", String.format(message, args));
    }
}
