// Stand-in for Realm's RealmQuery: equality conditions and sorts over one table of the in-memory
// store, under the obfuscated names (a = equalTo/sort/findAll, b = findAllAsync, c = findFirst) and
// the real ones the activities call.
package io.realm;

import java.util.ArrayList;
import java.util.List;

import io.realm.internal.InvalidRow;
import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.core.QueryDescriptor;

public class RealmQuery<E> {

    private final BaseRealm realm;
    private final Class<E> clazz;
    private final Table table;
    private final OsResults base;
    private final List<Object[]> conditions = new ArrayList<>();
    private final List<QueryDescriptor> sorts = new ArrayList<>();

    public RealmQuery(BaseRealm realm, Class<E> clazz) {
        this(realm, clazz, null);
    }

    /** A query over the given results (RealmResults.where()). */
    public RealmQuery(BaseRealm realm, Class<E> clazz, OsResults base) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = base != null ? base.getTable() : realm.schema.getTable(clazz);
        this.base = base;
    }

    private RealmQuery<E> equalTo(String field, Object value) {
        realm.checkIfValid();
        conditions.add(new Object[]{table.getColumnIndex(field), value});
        return this;
    }

    public RealmQuery<E> a(String field, String value) {
        return equalTo(field, value);
    }

    public RealmQuery<E> a(String field, int value) {
        return equalTo(field, (long) value);
    }

    public RealmQuery<E> a(String field, boolean value) {
        return equalTo(field, value);
    }

    /** sort */
    public RealmQuery<E> a(String field, s0 order) {
        realm.checkIfValid();
        sorts.add(new QueryDescriptor(table.getColumnIndex(field), order == s0.DESCENDING));
        return this;
    }

    /** findAll */
    public p0<E> a() {
        realm.checkIfValid();
        return new p0<>(realm, new OsResults(table, base, conditions, sorts), clazz);
    }

    /** findAllAsync: the results are ready at once; listeners get them on the main looper. */
    public p0<E> b() {
        return a();
    }

    /** findFirst, or null. */
    public E c() {
        p0<E> results = a();
        return results.isEmpty() ? null : results.get(0);
    }

    public p0<E> findAll() {
        return a();
    }

    /** The first match; without one, an object that is not valid (as Realm's async form gives). */
    public E findFirstAsync() {
        E first = c();
        if (first != null) {
            return first;
        }
        return realm.newObject(clazz, InvalidRow.INSTANCE);
    }
}
