/*
 * Binds the BannerBean model to a Realm table row so that field reads and writes go straight to
 * the stored data. A static schema describes six columns, with bname as the primary key.
 * BannerBeanColumnInfo resolves those column names to indexes for a given schema. Each proxy
 * instance holds its Realm, row and column indexes in proxyState and columnInfo, which
 * realm$injectObjectContext takes from the thread-local BaseRealm.objectContext. For that reason,
 * callers set the context, construct the proxy, then clear the context. The static helpers copy
 * unmanaged objects into a Realm, upsert rows by primary key, and build detached copies.
 */
package io.realm;

import com.solrero.core.bean.BannerBean;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public class BannerBeanRealmProxy extends BannerBean
        implements RealmObjectProxy, BannerBeanRealmProxyInterface {

    /**
     * Built once when the class loads and shared by every instance. Going by Realm's builder
     * arguments (name, type, primary key, indexed, required), bname is the indexed primary key,
     * btype is a required integer, and the other four are nullable strings.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BannerBean", 6, 0);
        builder.addPersistedProperty("bname", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("bicon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("btype", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("links", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shops", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("date", RealmFieldType.STRING, false, false, false);
        schemaInfo = builder.build();
    }

    /**
     * Column indexes for the Realm this instance is bound to. They are set in
     * realm$injectObjectContext, and every accessor reads its column position from here.
     */
    public BannerBeanColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; after that it carries the Realm, the row, the
     * default-value flag and the excluded fields that the accessors consult.
     */
    public ProxyState<BannerBean> proxyState;


    /**
     * Resolves each property name to its column index inside one schema, so that accessors never
     * look up columns by name. copy lets an existing holder take over another holder's indexes.
     */
    public static final class BannerBeanColumnInfo extends ColumnInfo {

        public long bnameIndex;
        public long biconIndex;
        public long btypeIndex;
        public long linksIndex;
        public long shopsIndex;
        public long dateIndex;
        public long maxColumnIndexValue;

        public BannerBeanColumnInfo(OsSchemaInfo schemaInfo) {
            super(6, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BannerBean");
            this.bnameIndex = addColumnDetails("bname", "bname", objectSchemaInfo);
            this.biconIndex = addColumnDetails("bicon", "bicon", objectSchemaInfo);
            this.btypeIndex = addColumnDetails("btype", "btype", objectSchemaInfo);
            this.linksIndex = addColumnDetails("links", "links", objectSchemaInfo);
            this.shopsIndex = addColumnDetails("shops", "shops", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
            // Passed to OsObjectBuilder in copyOrUpdate, which needs the highest column index of
            // the table.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be BannerBeanColumnInfo holders; any other ColumnInfo subtype
            // fails the cast with a ClassCastException.
            final BannerBeanRealmProxy.BannerBeanColumnInfo src = (BannerBeanRealmProxy.BannerBeanColumnInfo) rawSrc;
            final BannerBeanRealmProxy.BannerBeanColumnInfo dst = (BannerBeanRealmProxy.BannerBeanColumnInfo) rawDst;
            dst.bnameIndex = src.bnameIndex;
            dst.biconIndex = src.biconIndex;
            dst.btypeIndex = src.btypeIndex;
            dst.linksIndex = src.linksIndex;
            dst.shopsIndex = src.shopsIndex;
            dst.dateIndex = src.dateIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    public BannerBeanRealmProxy() {
        // Dereferences proxyState, so proxyState must already be non-null when this body runs,
        // which means the object context has to be set before construction. Once construction is
        // finished, the setters write through to the row instead of taking the construction-time
        // path.
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    public String realmGet$bname() {
        // Each getter first checks that the Realm is still usable and only then reads the bound
        // row by its cached column index.
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.bnameIndex);
    }

    /**
     * Never stores the value, because the key is written only when the row is created (by
     * OsObjectBuilder or createRowWithPrimaryKey). During construction the call is silently
     * ignored. Afterwards it throws, so a row's key cannot drift from its lookup value.
     */
    public void realmSet$bname(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.realm.checkIfValid();
            throw new RealmException("Primary key field 'bname' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$bicon() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.biconIndex);
    }

    public void realmSet$bicon(String value) {
        // While the object is still under construction, assignments are dropped unless the context
        // accepted default values. When they are accepted, they go through the table with the row
        // index rather than through the row accessor.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.row;
            // A nullable column, so a null argument clears the cell with setNull instead of
            // passing null to setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.biconIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.biconIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction, a write needs a usable Realm and, per Realm's usual rules, an open
        // write transaction.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.biconIndex);
        } else {
            proxyState.row.setString(columnInfo.biconIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$btype() {
        proxyState.realm.checkIfValid();
        // The column stores a long and the cast keeps only its low 32 bits; a stored 4294967297
        // (2^32 + 1) would read back as 1.
        return (int) proxyState.row.getLong(columnInfo.btypeIndex);
    }

    public void realmSet$btype(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.row;
            // btype is required, so unlike the string setters there is no null branch.
            row.getTable().setLong(columnInfo.btypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.btypeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$links() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.linksIndex);
    }

    public void realmSet$links(String value) {
        // Follows the same construction-time and null rules as realmSet$bicon, applied to the
        // links column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.linksIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.linksIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.linksIndex);
        } else {
            proxyState.row.setString(columnInfo.linksIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$shops() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.shopsIndex);
    }

    public void realmSet$shops(String value) {
        // Follows the same construction-time and null rules as realmSet$bicon, applied to the
        // shops column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.shopsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.shopsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.shopsIndex);
        } else {
            proxyState.row.setString(columnInfo.shopsIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$date() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.dateIndex);
    }

    public void realmSet$date(String value) {
        // Follows the same construction-time and null rules as realmSet$bicon, applied to the date
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.row;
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
        } else {
            proxyState.row.setString(columnInfo.dateIndex, value);
        }
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public ProxyState<?> realmGet$proxyState() {
        // copyOrUpdate and insertOrUpdate call this to find which Realm, if any, an object already
        // belongs to.
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equality means the same row in the same Realm file and table. Field contents are never
        // compared, and the getClass check means a plain unmanaged BannerBean is never equal to a
        // proxy.
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        BannerBeanRealmProxy aBannerBean = (BannerBeanRealmProxy)o;

        String path = proxyState.realm.getPath();
        String otherPath = aBannerBean.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aBannerBean.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != aBannerBean.proxyState.row.getIndex()) return false;

        return true;
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Returns early once state exists, so a second call cannot rebind an already bound proxy
        // to another row.
        if (this.proxyState != null) {
            return;
        }

        // Reads whatever the current thread's context holds, so a caller must call set on it
        // before constructing a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BannerBeanRealmProxy.BannerBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BannerBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    public static BannerBean copyOrUpdate(Realm realm, BannerBeanColumnInfo columnInfo, BannerBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a Realm on another thread is rejected. One managed by a
        // Realm with the same path is returned unchanged, because it is already stored there.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy already made in this operation, so a
        // repeated source yields the same managed object instead of a second copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BannerBean) cachedRealmObject;
        }

        BannerBean realmObject = null;
        if (update) {
            // Look up an existing row by primary key; without one there is nothing to update.
            Table table = realm.getTable(BannerBean.class);
            long pkColumnIndex = columnInfo.bnameIndex;
            String value = object.realmGet$bname();
            long rowIndex;
            if (value == null) {
                // The key column accepts null, so a null key is found with findFirstNull rather
                // than by string comparison.
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // -1 means no row has this key, so the method falls through to the create branch
            // below.
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // The context must hold this row before the proxy is constructed. The finally
                    // block clears it even if construction throws, so a stale row is not injected
                    // into the next proxy built on this thread.
                    objectContext.set(realm, row, columnInfo, false, excludeFields);
                    realmObject = new BannerBeanRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Writes all six values from the source onto the existing row found above. realmObject is
        // the proxy bound to that row in the previous step.
        if (update) {
            Table table = realm.getTable(BannerBean.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
            builder.addString(columnInfo.bnameIndex, object.realmGet$bname());
            builder.addString(columnInfo.biconIndex, object.realmGet$bicon());
            builder.addInteger(columnInfo.btypeIndex, object.realmGet$btype());
            builder.addString(columnInfo.linksIndex, object.realmGet$links());
            builder.addString(columnInfo.shopsIndex, object.realmGet$shops());
            builder.addString(columnInfo.dateIndex, object.realmGet$date());
            builder.updateExistingObject();
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (BannerBean) cachedCopy;
            } else {
                Table table = realm.getTable(BannerBean.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
                builder.addString(columnInfo.bnameIndex, object.realmGet$bname());
                builder.addString(columnInfo.biconIndex, object.realmGet$bicon());
                builder.addInteger(columnInfo.btypeIndex, object.realmGet$btype());
                builder.addString(columnInfo.linksIndex, object.realmGet$links());
                builder.addString(columnInfo.shopsIndex, object.realmGet$shops());
                builder.addString(columnInfo.dateIndex, object.realmGet$date());
                // Creates the row with all six values in one step, and only then binds a new proxy
                // to it through the object context, cleared straight after construction.
                UncheckedRow row = builder.createNewObject();
                final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                ColumnInfo newColumnInfo = realm.getSchema().getColumnInfo(BannerBean.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.set(realm, row, newColumnInfo, false, excludeFields);
                BannerBeanRealmProxy proxyObject = new BannerBeanRealmProxy();
                newObjectContext.clear();
                cache.put(object, proxyObject);
                realmObject = proxyObject;
            }
        }
        return realmObject;
    }

    /**
     * Unlike copyOrUpdate, this returns the row index and builds no proxy. If the object is
     * already managed by a Realm with the same path, its index is returned and nothing is written.
     */
    public static long insertOrUpdate(Realm realm, BannerBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().row.getIndex();
            }
        }
        Table table = realm.getTable(BannerBean.class);
        long tableNativePtr = table.getNativePtr();
        // Column indexes are taken from the Realm's own schema here rather than passed in by the
        // caller.
        BannerBeanColumnInfo columnInfo = (BannerBeanColumnInfo) realm.getSchema().getColumnInfo(BannerBean.class);
        long pkColumnIndex = columnInfo.bnameIndex;
        String primaryKeyValue = object.realmGet$bname();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // If no row has this key, a new row is created already holding it. The key column is
        // therefore never written again below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The index is cached before the other fields are written, so the cache maps the source
        // object to its row even while the writes are under way.
        cache.put(object, rowIndex);
        // Each nullable string column is written with nativeSetString, or with nativeSetNull when
        // the source value is null.
        String biconValue = object.realmGet$bicon();
        long biconIndex = columnInfo.biconIndex;
        if (biconValue != null) {
            Table.nativeSetString(tableNativePtr, biconIndex, rowIndex, biconValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, biconIndex, rowIndex, false);
        }
        // Every non-key column is overwritten with the source value, including nulls, so this call
        // replaces a matching row's data rather than merging into it.
        Table.nativeSetLong(tableNativePtr, columnInfo.btypeIndex, rowIndex, object.realmGet$btype(), false);
        String linksValue = object.realmGet$links();
        long linksIndex = columnInfo.linksIndex;
        if (linksValue != null) {
            Table.nativeSetString(tableNativePtr, linksIndex, rowIndex, linksValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, linksIndex, rowIndex, false);
        }
        String shopsValue = object.realmGet$shops();
        long shopsIndex = columnInfo.shopsIndex;
        if (shopsValue != null) {
            Table.nativeSetString(tableNativePtr, shopsIndex, rowIndex, shopsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, shopsIndex, rowIndex, false);
        }
        String dateValue = object.realmGet$date();
        long dateIndex = columnInfo.dateIndex;
        if (dateValue != null) {
            Table.nativeSetString(tableNativePtr, dateIndex, rowIndex, dateValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, dateIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Returns null for a null object or once the depth passes maxDepth. With maxDepth 0, the call
     * at depth 0 copies the fields and a call at depth 1 returns null.
     */
    public static BannerBean createDetachedCopy(BannerBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BannerBean unmanagedObject;
        if (cachedObject == null) {
            // Object not present in the cache yet.
            unmanagedObject = new BannerBean();
            // Reference the Unmanaged object directly in the cache so all other relationships to
            // this object will also point to the Unmanaged copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy reached at the same or a lower depth can be returned right away.
            if (currentDepth >= cachedObject.minDepth) {
                return (BannerBean) cachedObject.object;
            }
            // Object found in cache, but minDepth needs to be updated and the fields copied again.
            unmanagedObject = (BannerBean) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }

        // The fields are copied both for a new copy and for a cached copy reached at a shallower
        // depth, so either way the result holds the row's current values.
        unmanagedObject.realmSet$bname(realmObject.realmGet$bname());
        unmanagedObject.realmSet$bicon(realmObject.realmGet$bicon());
        unmanagedObject.realmSet$btype(realmObject.realmGet$btype());
        unmanagedObject.realmSet$links(realmObject.realmGet$links());
        unmanagedObject.realmSet$shops(realmObject.realmGet$shops());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());

        return unmanagedObject;
    }

    /**
     * Called with the schema of an open Realm to build the index holder that the proxies of that
     * Realm share.
     */
    public static BannerBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BannerBeanColumnInfo(schemaInfo);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is reported without reading any field, since the getters would fail
        // their validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as BannerBean =
        // proxy[{bname:a},{bicon:null},{btype:2},{links:null},{shops:null},{date:null}]. Null
        // strings print as "null" and btype prints as a number.
        StringBuilder stringBuilder = new StringBuilder("BannerBean = proxy[");
        stringBuilder.append("{bname:");
        stringBuilder.append(realmGet$bname() != null ? realmGet$bname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bicon:");
        stringBuilder.append(realmGet$bicon() != null ? realmGet$bicon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{btype:");
        stringBuilder.append(realmGet$btype());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{links:");
        stringBuilder.append(realmGet$links() != null ? realmGet$links() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shops:");
        stringBuilder.append(realmGet$shops() != null ? realmGet$shops() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
