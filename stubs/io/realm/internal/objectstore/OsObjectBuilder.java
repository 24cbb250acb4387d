// Stand-in for Realm's object builder: collects column values, then creates a row or overwrites the
// row that has the same primary key, in the in-memory store.
package io.realm.internal.objectstore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

public class OsObjectBuilder {

    private final Table table;
    private final Map<Long, Object> values = new HashMap<>();

    public OsObjectBuilder(Table table, long maxColumnIndex, Set<?> flags) {
        // The column count and flags are ignored in this stub; Realm's builder applies its import
        // flags.
        this.table = table;
    }

    public void addString(long column, String value) {
        values.put(column, value);
    }

    public void addInteger(long column, Integer value) {
        values.put(column, value == null ? null : (Object) value.longValue());
    }

    public void addInteger(long column, Long value) {
        values.put(column, value);
    }

    public void addFloat(long column, Float value) {
        values.put(column, value);
    }

    public void addBoolean(long column, Boolean value) {
        values.put(column, value);
    }

    public void addNull(long column) {
        values.put(column, null);
    }

    public void addStringList(long column, RealmList<String> list) {
        values.put(column, list == null ? new ArrayList<String>() : new ArrayList<String>(list));
    }

    public void addObject(long column, RealmModel object) {
        values.put(column, object == null ? null : (Object) RealmObject.rowOf(object).getIndex());
    }

    public void addObjectList(long column, RealmList<? extends RealmModel> list) {
        List<Long> keys = new ArrayList<>();
        if (list != null) {
            for (RealmModel item : list) {
                keys.add(RealmObject.rowOf(item).getIndex());
            }
        }
        values.put(column, keys);
    }

    public UncheckedRow createNewObject() {
        long pk = pkColumn();
        long key;
        if (pk >= 0) {
            key = OsObject.createRowWithPrimaryKey(table, pk, values.get(pk));
        } else {
            key = OsObject.createRow(table);
        }
        UncheckedRow row = table.getUncheckedRow(key);
        write(row);
        return row;
    }

    public void updateExistingObject() {
        long pk = pkColumn();
        Object value = values.get(pk);
        // In this stub, only null or String primary keys are looked up, and a missing row throws,
        // whereas Realm's builder creates the object in that case.
        long key = value == null ? table.findFirstNull(pk) : table.findFirstString(pk, (String) value);
        if (key == Table.NO_MATCH) {
            throw new IllegalStateException("No object with primary key " + value + " to update.");
        }
        write(table.getUncheckedRow(key));
    }

    private long pkColumn() {
        return table.getPrimaryKeyColumn();
    }

    private void write(UncheckedRow row) {
        for (Map.Entry<Long, Object> e : values.entrySet()) {
            long column = e.getKey();
            Object v = e.getValue();
            if (v instanceof List) {
                OsList list = new OsList(row, column);
                list.removeAll();
                for (Object item : (List<?>) v) {
                    list.insert(list.size(), item);
                }
            } else if (v instanceof String) {
                row.setString(column, (String) v);
            } else if (v == null) {
                row.setNull(column);
            } else if (v instanceof Float) {
                row.setFloat(column, (Float) v);
            } else if (v instanceof Boolean) {
                row.setBoolean(column, (Boolean) v);
            } else {
                row.setLong(column, ((Number) v).longValue());
            }
        }
    }
}
