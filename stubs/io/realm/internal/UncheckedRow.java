// Stand-in for Realm's native row accessor: a table plus the key of one row in the in-memory store.
package io.realm.internal;

import io.realm.RealmFieldType;

public class UncheckedRow implements Row {

    final Table table;
    final long key;

    UncheckedRow(Table table, long key) {
        this.table = table;
        this.key = key;
    }

    @Override
    public String getString(long column) {
        return (String) table.get(key, column);
    }

    @Override
    public long getLong(long column) {
        Object v = table.get(key, column);
        return v == null ? 0 : ((Number) v).longValue();
    }

    @Override
    public float getFloat(long column) {
        Object v = table.get(key, column);
        return v == null ? 0f : ((Number) v).floatValue();
    }

    @Override
    public boolean getBoolean(long column) {
        Object v = table.get(key, column);
        return v != null && (Boolean) v;
    }

    @Override
    public void setString(long column, String value) {
        table.set(key, column, value);
    }

    @Override
    public void setLong(long column, long value) {
        table.set(key, column, value);
    }

    @Override
    public void setFloat(long column, float value) {
        table.set(key, column, value);
    }

    @Override
    public void setBoolean(long column, boolean value) {
        table.set(key, column, value);
    }

    @Override
    public void setNull(long column) {
        table.set(key, column, null);
    }

    @Override
    public long getIndex() {
        return key;
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public OsList getValueList(long column, RealmFieldType type) {
        return new OsList(this, column);
    }

    @Override
    public OsList getModelList(long column) {
        return new OsList(this, column);
    }

    @Override
    public boolean isNullLink(long column) {
        Object v = table.get(key, column);
        if (v == null) return true;
        Table target = MemoryStore.tables.get(table.info.properties.get((int) column).linkedClassName);
        return target == null || !target.hasRow((Long) v);
    }

    /**
     * In this stub, removing the target row does not clear the stored key, so getLink can still
     * return it while isNullLink reports true; Realm clears links to a removed object.
     */
    @Override
    public long getLink(long column) {
        Object v = table.get(key, column);
        return v == null ? Table.NO_MATCH : (Long) v;
    }

    @Override
    public void nullifyLink(long column) {
        table.set(key, column, null);
    }

    @Override
    public void setLink(long column, long value) {
        table.set(key, column, value);
    }

    @Override
    public boolean isValid() {
        return table.hasRow(key);
    }
}
