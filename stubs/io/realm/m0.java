// Stand-in for Realm's RealmObject under its obfuscated name (UserBean extends it).
package io.realm;

public abstract class m0 extends RealmObject {
}
