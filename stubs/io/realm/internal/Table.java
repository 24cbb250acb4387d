// Stand-in for Realm's native table: the rows of one model class held in memory, each under a
// stable key (the "row index" the proxies keep), shared by all handles through MemoryStore.
package io.realm.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Table {

    public static final long NO_MATCH = -1;

    final String className;
    final OsObjectSchemaInfo info;
    final long nativePtr;
    final int pkColumn;
    final LinkedHashMap<Long, Object[]> rows = new LinkedHashMap<>();
    private long nextKey;

    Table(OsObjectSchemaInfo info, long nativePtr) {
        this.info = info;
        this.className = info.className;
        this.nativePtr = nativePtr;
        int pk = -1;
        for (int i = 0; i < info.properties.size(); i++) {
            if (info.properties.get(i).primaryKey) pk = i;
        }
        this.pkColumn = pk;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public String getName() {
        return "class_" + className;
    }

    public String getClassName() {
        return className;
    }

    /** The primary key column, or -1. */
    public long getPrimaryKeyColumn() {
        return pkColumn;
    }

    public long getColumnIndex(String name) {
        return info.indexOf(name);
    }

    public synchronized long findFirstNull(long column) {
        return findFirst(column, null);
    }

    /**
     * In this stub, a null value is passed on and matches null cells, unlike Realm, which throws
     * IllegalArgumentException for a null value.
     */
    public synchronized long findFirstString(long column, String value) {
        return findFirst(column, value);
    }

    synchronized long findFirst(long column, Object value) {
        for (Map.Entry<Long, Object[]> e : rows.entrySet()) {
            if (Objects.equals(e.getValue()[(int) column], value)) return e.getKey();
        }
        return NO_MATCH;
    }

    public UncheckedRow getUncheckedRow(long key) {
        return new UncheckedRow(this, key);
    }

    /**
     * In this stub, isDefault is ignored by each setter here and by each native setter below;
     * Realm passes the flag on to its native layer.
     */
    public void setNull(long column, long row, boolean isDefault) {
        set(row, column, null);
    }

    public void setString(long column, long row, String value, boolean isDefault) {
        set(row, column, value);
    }

    public void setLong(long column, long row, long value, boolean isDefault) {
        set(row, column, value);
    }

    public void setFloat(long column, long row, float value, boolean isDefault) {
        set(row, column, value);
    }

    public void setBoolean(long column, long row, boolean value, boolean isDefault) {
        set(row, column, value);
    }

    public void setLink(long column, long row, long value, boolean isDefault) {
        set(row, column, value);
    }

    /**
     * Realm implements these as JNI native methods on the core table; in this stub, the pointer is
     * resolved through MemoryStore.byPtr to an in-memory table.
     */
    public static long nativeFindFirstNull(long ptr, long column) {
        return MemoryStore.byPtr(ptr).findFirstNull(column);
    }

    public static long nativeFindFirstString(long ptr, long column, String value) {
        return MemoryStore.byPtr(ptr).findFirstString(column, value);
    }

    public static void nativeSetString(long ptr, long column, long row, String value, boolean isDefault) {
        MemoryStore.byPtr(ptr).set(row, column, value);
    }

    public static void nativeSetNull(long ptr, long column, long row, boolean isDefault) {
        MemoryStore.byPtr(ptr).set(row, column, null);
    }

    public static void nativeSetLong(long ptr, long column, long row, long value, boolean isDefault) {
        MemoryStore.byPtr(ptr).set(row, column, value);
    }

    public static void nativeSetFloat(long ptr, long column, long row, float value, boolean isDefault) {
        MemoryStore.byPtr(ptr).set(row, column, value);
    }

    public static void nativeSetBoolean(long ptr, long column, long row, boolean value, boolean isDefault) {
        MemoryStore.byPtr(ptr).set(row, column, value);
    }

    public static void nativeSetLink(long ptr, long column, long row, long value, boolean isDefault) {
        MemoryStore.byPtr(ptr).set(row, column, value);
    }

    public static void nativeNullifyLink(long ptr, long column, long row) {
        MemoryStore.byPtr(ptr).set(row, column, null);
    }

    // ---- storage used by the rest of the stand-in ----

    /** A new row with every column at its empty value: null, 0, false or an empty list. */
    synchronized long createRow() {
        MemoryStore.checkWrite();
        long key = nextKey++;
        Object[] values = new Object[info.properties.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = emptyValue(info.properties.get(i));
        }
        rows.put(key, values);
        MemoryStore.written(this);
        return key;
    }

    private static Object emptyValue(OsObjectSchemaInfo.Property p) {
        switch (p.type) {
            case INTEGER:
                return p.required ? (Object) 0L : null;
            case FLOAT:
                return p.required ? (Object) 0f : null;
            case BOOLEAN:
                return p.required ? (Object) false : null;
            case STRING_LIST:
            case LIST:
                return new ArrayList<Object>();
            default:
                return null;
        }
    }

    public synchronized boolean hasRow(long key) {
        return rows.containsKey(key);
    }

    synchronized Object[] row(long key) {
        Object[] values = rows.get(key);
        if (values == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return values;
    }

    synchronized Object get(long key, long column) {
        return row(key)[(int) column];
    }

    synchronized void set(long key, long column, Object value) {
        MemoryStore.checkWrite();
        Object[] values = row(key);
        if (value instanceof Integer) value = ((Integer) value).longValue();
        if ((int) column == pkColumn && !Objects.equals(values[pkColumn], value) && findFirst(column, value) != NO_MATCH) {
            throw new IllegalArgumentException("Primary key value already exists: " + value + " .");
        }
        values[(int) column] = value;
        MemoryStore.written(this);
    }

    @SuppressWarnings("unchecked")
    synchronized List<Object> list(long key, long column) {
        return (List<Object>) row(key)[(int) column];
    }

    synchronized void listChanged() {
        MemoryStore.checkWrite();
        MemoryStore.written(this);
    }

    public synchronized void removeRow(long key) {
        MemoryStore.checkWrite();
        if (rows.remove(key) != null) MemoryStore.written(this);
    }

    public synchronized void clear() {
        MemoryStore.checkWrite();
        rows.clear();
        MemoryStore.written(this);
    }

    /** The keys of all rows, in insertion order. */
    public synchronized List<Long> keys() {
        return new ArrayList<>(rows.keySet());
    }

    synchronized Object snapshot() {
        LinkedHashMap<Long, Object[]> copy = new LinkedHashMap<>();
        for (Map.Entry<Long, Object[]> e : rows.entrySet()) {
            Object[] values = e.getValue().clone();
            for (int i = 0; i < values.length; i++) {
                if (values[i] instanceof List) values[i] = new ArrayList<Object>((List<?>) values[i]);
            }
            copy.put(e.getKey(), values);
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    synchronized void restore(Object snapshot) {
        rows.clear();
        rows.putAll((Map<Long, Object[]>) snapshot);
    }
}
