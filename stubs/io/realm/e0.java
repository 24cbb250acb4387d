// Stand-in for Realm's RealmAsyncTask under its obfuscated name; every task handed out is an
// e.a.r1.t.b_2.
package io.realm;

public interface e0 extends io.realm.RealmAsyncTask {
}
