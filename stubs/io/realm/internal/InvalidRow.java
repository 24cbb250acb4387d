// Stand-in for Realm's InvalidRow: the row of an object that is not (or no longer) in the store.
package io.realm.internal;

import io.realm.RealmFieldType;

public enum InvalidRow implements Row {
    INSTANCE;

    private static RuntimeException invalid() {
        return new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
    }

    @Override public String getString(long column) { throw invalid(); }
    @Override public long getLong(long column) { throw invalid(); }
    @Override public float getFloat(long column) { throw invalid(); }
    @Override public boolean getBoolean(long column) { throw invalid(); }
    @Override public void setString(long column, String value) { throw invalid(); }
    @Override public void setLong(long column, long value) { throw invalid(); }
    @Override public void setFloat(long column, float value) { throw invalid(); }
    @Override public void setBoolean(long column, boolean value) { throw invalid(); }
    @Override public void setNull(long column) { throw invalid(); }
    @Override public long getIndex() { throw invalid(); }
    @Override public Table getTable() { throw invalid(); }
    @Override public OsList getValueList(long column, RealmFieldType type) { throw invalid(); }
    @Override public OsList getModelList(long column) { throw invalid(); }
    @Override public boolean isNullLink(long column) { throw invalid(); }
    @Override public long getLink(long column) { throw invalid(); }
    @Override public void nullifyLink(long column) { throw invalid(); }
    @Override public void setLink(long column, long value) { throw invalid(); }
    @Override public boolean isValid() { return false; }
}
