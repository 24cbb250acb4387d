/*
 * Maps the ActiveBean model onto a Realm table with five columns: imei (the primary key), cid,
 * token, vscode and date. A proxy instance reads and writes a native row through ProxyState, using
 * column indices held in ActiveBeanColumnInfo. The static helpers move data between unmanaged
 * ActiveBean objects and the table. copyOrUpdate returns a managed proxy, insertOrUpdate writes
 * straight to the table and returns a row index, and createDetachedCopy builds an unmanaged copy.
 * The constructor expects injectObjectContext to have filled proxyState from the thread-local
 * object context, and copyOrUpdate sets that context up before each proxy it creates.
 */
package io.realm;

import com.solrero.core.bean.ActiveBean;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Managed subclass of ActiveBean. Each field accessor is overridden to work on proxyState.row, so
 * the inherited Java fields are not what a managed instance reports.
 */
public class ActiveBeanRealmProxy extends ActiveBean
        implements RealmObjectProxy, ActiveBeanRealmProxyInterface {

    /**
     * Holds the native column index of each ActiveBean property, looked up by name in the schema
     * when the object is built.
     */
    public static final class ActiveBeanColumnInfo extends ColumnInfo {
        public long imeiIndex;
        public long cidIndex;
        public long tokenIndex;
        public long vscodeIndex;
        public long dateIndex;
        /**
         * Highest column index in the table. copyOrUpdate passes it to OsObjectBuilder to size the
         * builder.
         */
        public long maxColumnIndexValue;

        /**
         * The superclass is sized for five columns. The lookups below use the same property and
         * column names, so the Java name and the stored name are identical.
         */
        public ActiveBeanColumnInfo(OsSchemaInfo schemaInfo) {
            super(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ActiveBean");
            this.imeiIndex = this.addColumnDetails("imei", "imei", objectSchemaInfo);
            this.cidIndex = this.addColumnDetails("cid", "cid", objectSchemaInfo);
            this.tokenIndex = this.addColumnDetails("token", "token", objectSchemaInfo);
            this.vscodeIndex = this.addColumnDetails("vscode", "vscode", objectSchemaInfo);
            this.dateIndex = this.addColumnDetails("date", "date", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final ActiveBeanColumnInfo srcInfo = (ActiveBeanColumnInfo) src;
            final ActiveBeanColumnInfo dstInfo = (ActiveBeanColumnInfo) dst;
            dstInfo.imeiIndex = srcInfo.imeiIndex;
            dstInfo.cidIndex = srcInfo.cidIndex;
            dstInfo.tokenIndex = srcInfo.tokenIndex;
            dstInfo.vscodeIndex = srcInfo.vscodeIndex;
            dstInfo.dateIndex = srcInfo.dateIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * Built once in the static block. Describes the table layout this proxy expects the schema to
     * have.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Expected schema of the ActiveBean table.
    static {
        // Five persisted properties and no computed ones.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ActiveBean", 5, 0);
        // The flags are primary key, indexed and required. imei is the indexed primary key but may
        // hold null, and lookups elsewhere handle a null key.
        builder.addPersistedProperty("imei", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("cid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("token", RealmFieldType.STRING, false, false, false);
        // vscode is the only required column, so it never holds null, which matches its primitive
        // int accessor.
        builder.addPersistedProperty("vscode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("date", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Set by injectObjectContext. Every accessor reads its column indices from here.
     */
    public ActiveBeanColumnInfo columnInfo;
    /**
     * Holds the realm, the backing row and the construction flags. All accessors and
     * equals/hashCode go through it.
     */
    public ProxyState<ActiveBean> proxyState;

    public ActiveBeanRealmProxy() {
        // Ends the construction phase. After this, setters write through the row instead of taking
        // the underConstruction branch.
        proxyState.constructionFinished();
    }

    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.LOCAL_OBJECT_CONTEXT.get();
        this.columnInfo = (ActiveBeanColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<ActiveBean>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String realmGet$imei() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.imeiIndex);
    }

    @Override
    public void realmSet$imei(String value) {
        if (proxyState.underConstruction) {
            return;
        }
        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'imei' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$cid() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.cidIndex);
    }

    @Override
    public void realmSet$cid(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // Writes go through the table with the trailing true flag, which marks the value as a
            // default instead of an ordinary write.
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.cidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cidIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Null maps to setNull, because the string column is nullable.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.cidIndex);
            return;
        }
        proxyState.row.setString(columnInfo.cidIndex, value);
    }

    @Override
    public String realmGet$token() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.tokenIndex);
    }

    @Override
    public void realmSet$token(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.tokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tokenIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.tokenIndex);
            return;
        }
        proxyState.row.setString(columnInfo.tokenIndex, value);
    }

    @Override
    public int realmGet$vscode() {
        proxyState.realm.checkIfValid();
        // The column stores a long, so the value is narrowed to int. A stored value outside the
        // int range would wrap.
        return (int) proxyState.row.getLong(columnInfo.vscodeIndex);
    }

    @Override
    public void realmSet$vscode(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            // vscode is required, so there is no null branch here, unlike the string setters.
            row.getTable().setLong(columnInfo.vscodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.vscodeIndex, (long) value);
    }

    @Override
    public String realmGet$date() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.dateIndex);
    }

    @Override
    public void realmSet$date(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.dateIndex);
            return;
        }
        proxyState.row.setString(columnInfo.dateIndex, value);
    }

    /**
     * Entry point for building the column-index table for this model from the schema.
     */
    public static ActiveBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ActiveBeanColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed ActiveBean for object. With update set, a row whose imei already exists is
     * overwritten; otherwise a new row is created. The cache maps source objects to proxies
     * already made in this operation, so the same input always yields one proxy.
     */
    public static ActiveBean copyOrUpdate(Realm realm, ActiveBeanColumnInfo columnInfo, ActiveBean object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a Realm on the same path is returned unchanged. One from a
        // Realm on another thread is rejected with IllegalArgumentException.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            if (realmProxy.getProxyState().realm != null) {
                BaseRealm otherRealm = realmProxy.getProxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.LOCAL_OBJECT_CONTEXT.get();
        // A cache hit means this object was already copied in this operation, so that proxy is
        // reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ActiveBean) cachedRealmObject;
        }

        ActiveBean realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row has this key, which
        // sends control to the create branch.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(ActiveBean.class);
            long pkColumnIndex = columnInfo.imeiIndex;
            long rowIndex;
            String value = object.realmGet$imei();
            // A null key is looked up with findFirstNull. A result of -1 means no match.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Wraps the existing row in a proxy through the thread-local context and
                    // caches it before the row's values are overwritten below.
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = Collections.<String> emptyList();
                    realmObject = new ActiveBeanRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps the shared context from leaking this row into a
                    // later proxy, even if construction throws.
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            // 用新对象的值更新已有的行
            Table table = realm.schema.getTable(ActiveBean.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
            builder.addString(columnInfo.imeiIndex, object.realmGet$imei());
            builder.addString(columnInfo.cidIndex, object.realmGet$cid());
            builder.addString(columnInfo.tokenIndex, object.realmGet$token());
            builder.addInteger(columnInfo.vscodeIndex, object.realmGet$vscode());
            builder.addString(columnInfo.dateIndex, object.realmGet$date());
            // Every column, imei included, is rewritten from the source object. For example, a
            // source with cid null clears the stored cid.
            builder.updateExistingObject();
        } else {
            // The cache is checked again here because the create path is also reached when update
            // was requested but no row matched.
            RealmObjectProxy realmObjectProxy = cache.get(object);
            if (realmObjectProxy != null) {
                realmObject = (ActiveBean) realmObjectProxy;
            } else {
                // 新建一行并包装为代理对象
                Table table = realm.schema.getTable(ActiveBean.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
                builder.addString(columnInfo.imeiIndex, object.realmGet$imei());
                builder.addString(columnInfo.cidIndex, object.realmGet$cid());
                builder.addString(columnInfo.tokenIndex, object.realmGet$token());
                builder.addInteger(columnInfo.vscodeIndex, object.realmGet$vscode());
                builder.addString(columnInfo.dateIndex, object.realmGet$date());
                // createNewObject inserts a row holding all five values.
                UncheckedRow row = builder.createNewObject();
                final BaseRealm.RealmObjectContext context = BaseRealm.LOCAL_OBJECT_CONTEXT.get();
                RealmSchema schema = realm.getSchema();
                // The column info is taken from the schema's current indices instead of the
                // columnInfo argument.
                schema.checkIndices();
                ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(ActiveBean.class);
                context.realm = realm;
                context.row = row;
                context.columnInfo = rowColumnInfo;
                context.acceptDefaultValue = false;
                context.excludeFields = Collections.<String> emptyList();
                ActiveBeanRealmProxy proxy = new ActiveBeanRealmProxy();
                // The context is cleared as soon as the proxy exists. This path has no finally, so
                // an exception in the constructor would leave the context filled.
                context.clear();
                cache.put(object, proxy);
                realmObject = proxy;
            }
        }
        return realmObject;
    }

    /**
     * Writes object into the table without building a proxy and returns the row index. A row is
     * found by imei or created, then cid, token, vscode and date are written into it.
     */
    public static long insertOrUpdate(Realm realm, ActiveBean object, Map<RealmModel,Long> cache) {
        // An object managed by a Realm on the same path is already stored, so its current row
        // index is returned unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).getProxyState().realm != null && ((RealmObjectProxy)object).getProxyState().realm.configuration.path.equals(realm.configuration.path)) {
            return ((RealmObjectProxy)object).getProxyState().row.getIndex();
        }
        Table table = realm.schema.getTable(ActiveBean.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        ActiveBeanColumnInfo columnInfo = (ActiveBeanColumnInfo) schema.columnIndices.getColumnInfo(ActiveBean.class);
        long pkColumnIndex = columnInfo.imeiIndex;
        String value = object.realmGet$imei();
        long rowIndex;
        if (value == null) {
            // The native find calls return -1 when no row has this key, as in copyOrUpdate.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
        }
        // No match, so a new row is created with just the key set. The remaining columns are
        // filled below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        }
        // Records the row for this object before its columns are written.
        cache.put(object, rowIndex);
        String realmGet$cid = object.realmGet$cid();
        if (realmGet$cid != null) {
            // The trailing false writes an ordinary value, not a default. Null strings become
            // setNull, so a null in the source clears the column.
            Table.nativeSetString(tableNativePtr, columnInfo.cidIndex, rowIndex, realmGet$cid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cidIndex, rowIndex, false);
        }
        String realmGet$token = object.realmGet$token();
        if (realmGet$token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, realmGet$token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, rowIndex, false);
        }
        // vscode is required, so it is written without a null check.
        Table.nativeSetLong(tableNativePtr, columnInfo.vscodeIndex, rowIndex, object.realmGet$vscode(), false);
        String realmGet$date = object.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Builds an unmanaged ActiveBean holding the row's values. The cache stores each source with
     * the shallowest depth at which it was copied, so an object reached several times shares one
     * copy.
     */
    public static ActiveBean createDetachedCopy(ActiveBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or given null, the result is null. For example, with maxDepth 0, a call
        // at currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final ActiveBean unmanagedObject;
        // On first sight, a fresh ActiveBean is cached at the current depth before its fields are
        // filled.
        if (cachedObject == null) {
            unmanagedObject = new ActiveBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached when currentDepth is at or below the cached minDepth in shallowness, for
                // example a call at depth 2 when the cached copy is at depth 1, so the cached copy
                // is returned unfilled again.
                return (ActiveBean)cachedObject.object;
            }
            // Reached at a shallower depth, for example 0 against a cached 1. The same instance is
            // refilled and minDepth is lowered to 0.
            unmanagedObject = (ActiveBean)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
                // These setters run on a plain ActiveBean, so the values land in ordinary Java
                // fields and no row is touched.
                unmanagedObject.realmSet$imei(realmObject.realmGet$imei());
                unmanagedObject.realmSet$cid(realmObject.realmGet$cid());
                unmanagedObject.realmSet$token(realmObject.realmGet$token());
                unmanagedObject.realmSet$vscode(realmObject.realmGet$vscode());
                unmanagedObject.realmSet$date(realmObject.realmGet$date());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Reading a deleted row or one from a closed realm would fail, so invalid objects print a
        // fixed marker instead of reading columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ActiveBean = proxy[");
        
        stringBuilder.append("{imei:");
        // A null string is shown as the text "null". vscode is appended directly because it is a
        // primitive.
        stringBuilder.append(realmGet$imei() != null ? realmGet$imei() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cid:");
        stringBuilder.append(realmGet$cid() != null ? realmGet$cid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{token:");
        stringBuilder.append(realmGet$token() != null ? realmGet$token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vscode:");
        stringBuilder.append(realmGet$vscode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the realm path, the table name and the row index, so proxies for the
        // same row in the same Realm file hash alike, whatever their field values.
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR-folding the upper 32 bits into the lower keeps row indices above the int range from
        // all landing in the same bucket.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another ActiveBeanRealmProxy can be equal, so an unmanaged ActiveBean never equals
        // a proxy.
        if (o == null || ActiveBeanRealmProxy.class != o.getClass()) return false;

        ActiveBeanRealmProxy aActiveBean = (ActiveBeanRealmProxy) o;

        String path = proxyState.realm.configuration.path;
        String otherPath = aActiveBean.proxyState.realm.configuration.path;
        // The paths must match, with two nulls counting as equal. The table names are then
        // compared the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aActiveBean.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final test is row identity: two proxies are equal only when they point at the same
        // row index in the same table and file.
        if (proxyState.row.getIndex() != aActiveBean.proxyState.row.getIndex()) return false;

        return true;
    }

}
