// Stand-in for Realm's OsObject: creates rows in the in-memory store.
package io.realm.internal;

public class OsObject {

    /** A new row holding the given primary key; fails when the key is taken. */
    public static long createRowWithPrimaryKey(Table table, long pkColumn, Object value) {
        if (table.findFirst(pkColumn, value) != Table.NO_MATCH) {
            throw new IllegalArgumentException("Primary key value already exists: " + value + " .");
        }
        long key = table.createRow();
        table.set(key, pkColumn, value);
        return key;
    }

    /** A new row in a table without a primary key. */
    public static long createRow(Table table) {
        return table.createRow();
    }
}
