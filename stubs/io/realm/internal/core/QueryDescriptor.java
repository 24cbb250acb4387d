// Stand-in for Realm's sort descriptor: one column and a direction.
package io.realm.internal.core;

import io.realm.SchemaConnector;
import io.realm.Sort;
import io.realm.internal.Table;

public class QueryDescriptor {

    public final long column;
    public final boolean descending;

    public QueryDescriptor(long column, boolean descending) {
        this.column = column;
        this.descending = descending;
    }

    public static QueryDescriptor getInstanceForSort(SchemaConnector connector, Table table, String fieldName, Sort sortOrder) {
        // Connector is unused here; Realm resolves and validates the field path.
        return new QueryDescriptor(table.getColumnIndex(fieldName), sortOrder == Sort.DESCENDING);
    }
}
