/*
 * Maps a HistoryBean onto a Realm table keyed by keyword, a nullable and indexed string primary
 * key, with a nullable string date column. HistoryBeanColumnInfo resolves both column indices from
 * the opened file, and the instance accessors read and write the current row through proxyState,
 * with keyword fixed once the row exists. insert, and copyOrUpdate when update is true, look rows
 * up by keyword so they overwrite an existing entry instead of adding a second one;
 * createDetachedCopy copies a managed entry back out. copyOrUpdate fills the shared object context
 * just before constructing a proxy so realm$injectObjectContext can pick up its realm and row.
 */
package io.realm;

import com.solrero.core.bean.HistoryBean;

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
 * Managed counterpart of HistoryBean: field reads and writes go to the row in proxyState, in
 * the same way as the other generated proxies.
 */
public class HistoryBeanProxy extends HistoryBean
    implements RealmObjectProxy, HistoryBeanProxyInterface {

    /**
     * Column indices of keyword and date in the opened file, so the accessors need no lookup by
     * name.
     */
    public static final class HistoryBeanColumnInfo extends ColumnInfo {
        public long keywordIndex;
        public long dateIndex;
        /**
         * Highest column index, used to size OsObjectBuilder in copyOrUpdate.
         */
        public long maxColumnIndexValue;

        public HistoryBeanColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the two columns registered below.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HistoryBean");
            this.keywordIndex = addColumnDetails("keyword", "keyword", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Gives dst the same indices as src; both arguments must be HistoryBeanColumnInfo or the
         * casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final HistoryBeanColumnInfo src = (HistoryBeanColumnInfo) rawSrc;
            final HistoryBeanColumnInfo dst = (HistoryBeanColumnInfo) rawDst;
            dst.keywordIndex = src.keywordIndex;
            dst.dateIndex = src.dateIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    public HistoryBeanColumnInfo columnInfo;
    /**
     * Realm, row and construction flags of this proxy; null until realm$injectObjectContext has
     * run.
     */
    public ProxyState<HistoryBean> proxyState;

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Two persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("HistoryBean", 2, 0);
        // keyword is flagged as primary key and indexed but not required, so a null key is
        // allowed; the lookups below branch on null for that reason.
        builder.addPersistedProperty("keyword", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("date", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Ends the construction phase, after which realmSet$keyword throws and realmSet$date writes
     * through the checked path.
     */
    public HistoryBeanProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Only the first call takes the shared context; later calls return early.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HistoryBeanColumnInfo) context.columnInfo;
        proxyState = new ProxyState<HistoryBean>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * checkIfValid guards every read; a null key cell comes back as null.
     */
    @Override
    public String realmGet$keyword() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.keywordIndex);
    }

    /**
     * During construction this does nothing, because the key is written when the row is created.
     * Afterwards every call throws, even with the value already stored, so an entry can only be
     * re-keyed by creating a new row.
     */
    @Override
    public void realmSet$keyword(String value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            // Primary Key
            throw new RealmException("Primary key field 'keyword' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$date() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.dateIndex);
    }

    /**
     * During construction a value is written with the default flag only if acceptDefaultValue
     * allows it; afterwards the Realm is checked and null is stored as a null cell.
     */
    @Override
    public void realmSet$date(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.dateIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.dateIndex, value);
    }

    /**
     * Builds HistoryBeanColumnInfo from the schema of an opened file.
     */
    public static HistoryBeanColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new HistoryBeanColumnInfo(osSchemaInfo);
    }

    /**
     * Copies an unmanaged HistoryBean into the Realm, or, when update is true, overwrites the row with
     * the same keyword. An object already managed by this Realm file is returned unchanged.
     */
    public static HistoryBean copyOrUpdate(Realm realm, HistoryBeanColumnInfo columnInfo, HistoryBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed source is accepted only from the same thread, and is returned as is when it
        // lives in this file.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy rz_realmObject = (RealmObjectProxy) object;
            if (rz_realmObject.realmGet$proxyState().realm != null) {
                final BaseRealm baseRealm = rz_realmObject.realmGet$proxyState().realm;
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // One proxy per source object, so a bean reached twice during one copy is not written
        // twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HistoryBean) cachedRealmObject;
        }
        HistoryBean realmObject = null;
        // The row is found by keyword, using findFirstNull for a null key since null cannot be
        // matched as a string. A hit gets a proxy at once; a miss, reported as -1, turns update
        // off so the object is created as a new row below.
        if (update) {
            Table table = realm.schema.getTable(HistoryBean.class);
            long pkColumnIndex = columnInfo.keywordIndex;
            String pkColumnValue = ((HistoryBeanProxyInterface) object).realmGet$keyword();
            long objKey;
            if (pkColumnValue == null) {
                objKey = table.findFirstNull(pkColumnIndex);
            } else {
                objKey = table.findFirstString(pkColumnIndex, pkColumnValue);
            }
            if (objKey != -1L) {
                try {
                    UncheckedRow row = table.getUncheckedRow(objKey);
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = Collections.<String> emptyList();
                    realmObject = new HistoryBeanProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                update = false;
            }
        }

        // keyword is written back with the same value it was matched by, so only date really
        // changes; the proxy made above for the matched row is returned.
        if (update) {
            // Overwrite the existing row with the values of the given object
            Table table = realm.schema.getTable(HistoryBean.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
            builder.addString(columnInfo.keywordIndex, ((HistoryBeanProxyInterface) object).realmGet$keyword());
            builder.addString(columnInfo.dateIndex, ((HistoryBeanProxyInterface) object).realmGet$date());
            builder.updateExistingObject();
            return realmObject;
        }
        // New row: keyword and date are staged together so the key is set when the row is created,
        // since realmSet$keyword refuses it later.
        OsObjectBuilder builder = new OsObjectBuilder(realm.schema.getTable(HistoryBean.class), columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.keywordIndex, ((HistoryBeanProxyInterface) object).realmGet$keyword());
        builder.addString(columnInfo.dateIndex, ((HistoryBeanProxyInterface) object).realmGet$date());
        UncheckedRow row = builder.createNewObject();
        // The new proxy reads this context while it is constructed; acceptDefaultValue false keeps
        // its construction from overwriting the copied values.
        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
        RealmSchema realmSchema = realm.getSchema();
        realmSchema.checkIndices();
        ColumnInfo rz_columnInfo = realmSchema.columnIndices.getColumnInfo(HistoryBean.class);
        newObjectContext.realm = realm;
        newObjectContext.row = row;
        newObjectContext.columnInfo = rz_columnInfo;
        newObjectContext.acceptDefaultValue = false;
        newObjectContext.excludeFields = Collections.<String> emptyList();
        HistoryBeanProxy proxy = new HistoryBeanProxy();
        // Cleared straight after construction so the next proxy built here does not get this row.
        newObjectContext.clear();
        cache.put(object, proxy);
        return proxy;
    }

    /**
     * Writes the object straight into the table without creating a proxy and returns its row
     * index; a row with the same keyword is overwritten.
     */
    public static long insert(Realm realm, HistoryBean object, Map<RealmModel, Long> cache) {
        // Already managed by this file: nothing is written and its row index is returned.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy rz_realmObject = (RealmObjectProxy) object;
            if (rz_realmObject.realmGet$proxyState().realm != null && rz_realmObject.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return rz_realmObject.realmGet$proxyState().row.getIndex();
            }
        }
        Table table = realm.schema.getTable(HistoryBean.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema realmSchema = realm.schema;
        realmSchema.checkIndices();
        HistoryBeanColumnInfo rz_columnInfo = (HistoryBeanColumnInfo) realmSchema.columnIndices.getColumnInfo(HistoryBean.class);
        // The keyword lookup decides between reusing and creating a row; only -1 creates one, with
        // the key set at creation. Example: inserting two beans with keyword k returns the same
        // row index, and the second call only rewrites date.
        long pkColumnIndex = rz_columnInfo.keywordIndex;
        long rowIndex;
        String primaryKeyValue = ((HistoryBeanProxyInterface) object).realmGet$keyword();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before date is written, so a later lookup of the same object finds this row.
        cache.put(object, rowIndex);
        // Runs for found and new rows alike; a null date clears the cell rather than keeping the
        // old value.
        String realmGet$date = ((HistoryBeanProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, rz_columnInfo.dateIndex, rowIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, rz_columnInfo.dateIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Returns an unmanaged HistoryBean with the managed entry's keyword and date, or null when
     * realmObject is null or currentDepth exceeds maxDepth.
     */
    public static HistoryBean createDetachedCopy(HistoryBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A copy is reused if it was made at this depth or shallower; reaching it at a shallower
        // depth, say 0 after 2, refills it and records 0 as its minDepth.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HistoryBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new HistoryBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (HistoryBean) cachedObject.object;
            }
            unmanagedObject = (HistoryBean) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((HistoryBeanProxyInterface) unmanagedObject).realmSet$keyword(((HistoryBeanProxyInterface) realmObject).realmGet$keyword());
        ((HistoryBeanProxyInterface) unmanagedObject).realmSet$date(((HistoryBeanProxyInterface) realmObject).realmGet$date());
        return unmanagedObject;
    }

    /**
     * Gives, for example, HistoryBean = proxy[{keyword:k},{date:null}], or Invalid object when the
     * object can no longer be read.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HistoryBean = proxy[");
        stringBuilder.append("{keyword:");
        stringBuilder.append(realmGet$keyword() != null ? realmGet$keyword() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets copyOrUpdate and insert tell whether a bean is managed and by which file.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from file path, table name and row index, not from keyword, so the hash follows the
     * row; the 64-bit index is folded by XORing its high and low halves.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True only for another HistoryBeanProxy on the same file, table and row; two objects with the
     * same keyword in different files are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (HistoryBeanProxy.class != o.getClass()) return false;

        HistoryBeanProxy other = (HistoryBeanProxy) o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = other.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
