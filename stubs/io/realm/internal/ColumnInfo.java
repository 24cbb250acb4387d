// Stand-in for Realm's ColumnInfo: the column index of each field of a model class.
package io.realm.internal;

public class ColumnInfo {

    /**
     * Both arguments are ignored here, while Realm's ColumnInfo keeps them.
     */
    public ColumnInfo(int columnCount, boolean mutable) {
    }

    public long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return objectSchemaInfo.indexOf(internalName);
    }

    /** Overridden by each proxy's column info. */
    public void copy(ColumnInfo src, ColumnInfo dst) {
    }

    /** Overridden by DetailBeanRealmProxy's column info. */
    public void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst) {
    }
}
