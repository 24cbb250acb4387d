// Stand-in for Realm's RealmChangeListener under its obfuscated name (a = onChange).
package io.realm;

public interface h0<T> {
    void a(T t);
}
