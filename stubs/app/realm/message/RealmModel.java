// Stand-in for Realm's RealmModel: the interface every Realm bean implements.
package app.realm.message;

public interface RealmModel extends k0 {
}
