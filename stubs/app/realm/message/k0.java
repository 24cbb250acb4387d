// Stand-in for Realm's RealmModel under its obfuscated name.
package app.realm.message;

public interface k0 {
}
