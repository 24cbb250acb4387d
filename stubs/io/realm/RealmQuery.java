// Stand-in for Realm's RealmQuery: equality conditions and sorts over one table of the in-memory
// store.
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

    private RealmQuery<E> addCondition(String field, Object value) {
        realm.checkIfValid();
        conditions.add(new Object[]{table.getColumnIndex(field), value});
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return addCondition(field, value);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return addCondition(field, value == null ? null : (Object) value.longValue());
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return addCondition(field, value);
    }

    public RealmQuery<E> sort(String field, Sort order) {
        realm.checkIfValid();
        sorts.add(new QueryDescriptor(table.getColumnIndex(field), order == Sort.DESCENDING));
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, new OsResults(table, base, conditions, sorts), clazz);
    }

    /** The results are ready at once; listeners get them on the main looper. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    /** The first match, or null. */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    /** The first match; without one, an object that is not valid (as Realm's async form gives). */
    public E findFirstAsync() {
        E first = findFirst();
        if (first != null) {
            return first;
        }
        // This object stays invalid even if a match is written later, while Realm's becomes valid
        // once it loads.
        return realm.newObject(clazz, InvalidRow.INSTANCE);
    }
}
