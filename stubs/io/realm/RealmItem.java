// Stand-in for Realm's RealmResults under the name RealmBackedList.sort builds.
package io.realm;

import io.realm.internal.OsResults;

public class RealmItem<E> extends y<E> {

    public RealmItem(BaseRealm realm, OsResults results, String className) {
        super(realm, results, null, className);
    }

    public RealmItem(BaseRealm realm, OsResults results, Class<E> clazz) {
        super(realm, results, clazz, null);
    }

    /** Results here are evaluated on access, so loading only checks the handle. */
    public boolean load() {
        realm.checkIfValid();
        return true;
    }
}
