// Stand-in for Realm's RealmObject under its obfuscated name (MessageBeanProxy calls m0.isValid).
package io.realm;

public abstract class m0 extends RealmObject {
}
