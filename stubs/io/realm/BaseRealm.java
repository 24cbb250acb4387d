// Stand-in for Realm's BaseRealm: one open handle on the process-wide in-memory store
// (io.realm.internal.MemoryStore), with the thread-local object context the proxies read.
package io.realm;

import java.io.Closeable;
import java.util.List;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.MemoryStore;
import io.realm.internal.UncheckedRow;

public abstract class BaseRealm implements Closeable {

    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);
    public static final ThreadLocal<RealmObjectContext> LOCAL_OBJECT_CONTEXT = objectContext;

    public final long threadId;
    public final RealmConfiguration configuration;
    public final RealmSchema schema;
    private volatile boolean closed;

    protected BaseRealm(RealmConfiguration configuration) {
        this.threadId = Thread.currentThread().getId();
        this.configuration = configuration;
        this.schema = new RealmSchema(this);
    }

    /**
     * The stub checks only whether this handle is closed. Realm also throws when a handle is used
     * from a thread other than the one that opened it. This stub records threadId but never
     * compares it.
     */
    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closes this handle only; the data and the other handles stay. */
    @Override
    public void close() {
        closed = true;
        MemoryStore.removeListeners(this);
    }

    public String getPath() {
        return configuration.path;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public boolean isInTransaction() {
        return MemoryStore.isInTransaction();
    }

    /** A proxy of the class bound to the row with the given key. */
    public <E> E get(Class<E> clazz, long rowKey, boolean acceptDefaultValue, List<String> excludeFields) {
        // acceptDefaultValue and excludeFields are ignored here. Realm passes both to the proxy it
        // builds, through the thread's object context.
        return newObject(clazz, schema.getTable(clazz).getUncheckedRow(rowKey));
    }

    public <E> E convertToObject(Class<E> clazz, String className, UncheckedRow row) {
        if (clazz == null) {
            @SuppressWarnings("unchecked")
            Class<E> c = (Class<E>) configuration.schemaMediator.classOf(className);
            clazz = c;
        }
        return newObject(clazz, row);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <E> E newObject(Class<E> clazz, Row row) {
        ColumnInfo columnInfo = schema.getColumnInfo(clazz);
        return (E) configuration.schemaMediator.newInstance((Class) clazz, this, row, columnInfo);
    }

    /** What a proxy reads while it is being built (Realm's RealmObjectContext). */
    public static class RealmObjectContext {
        public BaseRealm realm;
        public Row row;
        public ColumnInfo columnInfo;
        public boolean acceptDefaultValue;
        public List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }
}
