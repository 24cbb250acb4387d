// Stand-in for Realm's native list: the list held in one column of one row of the in-memory store
// (strings for a value list, row keys of the target table for a list of objects).
package io.realm.internal;

import java.util.List;

public class OsList {

    final UncheckedRow row;
    final long column;

    public OsList(UncheckedRow row, long column) {
        this.row = row;
        this.column = column;
    }

    private List<Object> values() {
        return row.table.list(row.key, column);
    }

    public long size() {
        return values().size();
    }

    public Object getValue(long index) {
        return values().get((int) index);
    }

    public void removeAll() {
        values().clear();
        row.table.listChanged();
    }

    public void addNull() {
        insert(size(), null);
    }

    public void addString(String value) {
        insert(size(), value);
    }

    public void addRow(long key) {
        insert(size(), key);
    }

    public void setRow(long index, long key) {
        set(index, key);
    }

    public void insert(long index, Object value) {
        values().add((int) index, value);
        row.table.listChanged();
    }

    public void set(long index, Object value) {
        values().set((int) index, value);
        row.table.listChanged();
    }

    public void remove(long index) {
        values().remove((int) index);
        row.table.listChanged();
    }
}
