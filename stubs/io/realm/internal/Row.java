// Stand-in for Realm's Row: what a proxy reads and writes through.
package io.realm.internal;

import io.realm.RealmFieldType;

public interface Row {
    String getString(long column);

    long getLong(long column);

    float getFloat(long column);

    boolean getBoolean(long column);

    void setString(long column, String value);

    void setLong(long column, long value);

    void setFloat(long column, float value);

    void setBoolean(long column, boolean value);

    void setNull(long column);

    long getIndex();

    Table getTable();

    OsList getValueList(long column, RealmFieldType type);

    OsList getModelList(long column);

    boolean isNullLink(long column);

    long getLink(long column);

    void nullifyLink(long column);

    void setLink(long column, long value);

    boolean isValid();
}
