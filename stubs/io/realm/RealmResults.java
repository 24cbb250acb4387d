// Stand-in for io.realm.RealmResults: the real-name sort SearchActivity calls; the concrete
// results are io.realm.p0.
package io.realm;

import io.realm.internal.OsResults;
import io.realm.internal.core.QueryDescriptor;

public abstract class RealmResults<E> extends RealmItem<E> {

    protected RealmResults(BaseRealm realm, OsResults results, Class<E> clazz) {
        super(realm, results, clazz);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        realm.checkIfValid();
        QueryDescriptor d = new QueryDescriptor(results.getTable().getColumnIndex(fieldName), sortOrder == Sort.DESCENDING);
        return new p0<>(realm, results.sort(d), clazz);
    }
}
