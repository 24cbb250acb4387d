// Stand-in for Realm's OrderedRealmCollectionImpl under its obfuscated name (a = the realm,
// d = the native results, a(field, order) = sort).
package io.realm;

import io.realm.internal.OsResults;
import io.realm.internal.core.QueryDescriptor;

public class y<E> extends RealmBackedList<E> {

    public final b_2 a;
    public final OsResults d;

    public y(BaseRealm realm, OsResults results, Class<E> clazz, String className) {
        super(realm, results, clazz, className);
        this.a = (b_2) realm;
        this.d = results;
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    /** sort */
    public p0<E> a(String fieldName, s0 sortOrder) {
        realm.checkIfValid();
        QueryDescriptor q = new QueryDescriptor(results.getTable().getColumnIndex(fieldName), sortOrder == s0.DESCENDING);
        return new p0<>(realm, results.sort(q), clazz, className);
    }
}
