// Stand-in for Realm's RealmSchema: the tables and column infos of the in-memory store.
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.ColumnInfo;
import io.realm.internal.MemoryStore;
import io.realm.internal.Table;

public class RealmSchema {

    public final ColumnIndices columnIndices;

    RealmSchema(BaseRealm realm) {
        this.columnIndices = realm.configuration.columnIndices;
    }

    @SuppressWarnings("unchecked")
    public Table getTable(Class<?> clazz) {
        return MemoryStore.table(columnIndices.schemaInfo((Class<? extends RealmModel>) clazz));
    }

    /** Column infos never move in the in-memory store, so there is nothing to refresh. */
    public void checkIndices() {
    }

    public ColumnInfo getColumnInfo(Class<?> clazz) {
        return columnIndices.getColumnInfo(clazz);
    }
}
