// Stand-in for Realm's RealmModel: the interface every Realm bean implements.
package io.realm;

public interface RealmModel {
}
