// Stand-in for Realm's RealmModel under its obfuscated name.
package io.realm;

public interface k0 {
}
