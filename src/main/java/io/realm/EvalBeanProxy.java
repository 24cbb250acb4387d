/*
 * Maps an EvalBean onto a Realm table with four nullable string columns: type, score, levelText
 * and level. EvalBeanColumnInfo resolves the column indices from the opened file, the static block
 * declares the schema the class expects, and the instance accessors read and write the current row
 * through proxyState. The static copyOrUpdate and insert move beans into the Realm, and
 * createDetachedCopy copies a managed one back out. A proxy takes its realm, row and column info
 * from the shared object context in realm$injectObjectContext, so copyOrUpdate fills that context
 * just before constructing one and clears it right after.
 */
package io.realm;

import com.solrero.core.bean.wxy.detail.EvalBean;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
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
 * Managed counterpart of EvalBean (a rating held in SellerBean.evaluates): field reads and writes
 * go to the row in proxyState, in the same way as the other generated proxies.
 */
public class EvalBeanProxy extends EvalBean
    implements RealmObjectProxy, EvalBeanProxyInterface {

    /**
     * Holds the column index of each EvalBean property as found in the opened file's schema, so
     * the accessors never look a column up by name.
     */
    public static final class EvalBeanColumnInfo extends ColumnInfo {
        public long typeIndex;
        public long scoreIndex;
        public long levelTextIndex;
        public long levelIndex;
        /**
         * Highest column index in the table; copyOrUpdate passes it to OsObjectBuilder to size the
         * builder.
         */
        public long maxColumnIndexValue;

        public EvalBeanColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the four columns registered below.
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EvalBean");
            // Each call finds the property by name in the file's EvalBean schema and returns its
            // column index.
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.scoreIndex = addColumnDetails("score", "score", objectSchemaInfo);
            this.levelTextIndex = addColumnDetails("levelText", "levelText", objectSchemaInfo);
            this.levelIndex = addColumnDetails("level", "level", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Takes over every index from src into dst, so dst ends up with the same column layout;
         * both arguments must be EvalBeanColumnInfo or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EvalBeanColumnInfo src = (EvalBeanColumnInfo) rawSrc;
            final EvalBeanColumnInfo dst = (EvalBeanColumnInfo) rawDst;
            dst.typeIndex = src.typeIndex;
            dst.scoreIndex = src.scoreIndex;
            dst.levelTextIndex = src.levelTextIndex;
            dst.levelIndex = src.levelIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Column indices used by every accessor; set from the object context in
     * realm$injectObjectContext.
     */
    public EvalBeanColumnInfo columnInfo;
    /**
     * Realm, row and construction flags of this proxy; null until realm$injectObjectContext has
     * run.
     */
    public ProxyState<EvalBean> proxyState;

    /**
     * Schema this class expects the EvalBean table to have, built once when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Four persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("EvalBean", 4, 0);
        // The three flags are primary key, indexed and required; all false here, so each column is
        // a plain nullable string with no index and the class has no key.
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("score", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("levelText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("level", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Ends the construction phase. Until this runs, realmSet$ calls take the underConstruction
     * branch and, with acceptDefaultValue false, write nothing, so setter calls made while the
     * object is being built cannot overwrite values already in the row.
     */
    public EvalBeanProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Only the first call does anything; later calls return early, so a proxy keeps the realm and
     * row it was built with even if the shared context changes afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EvalBeanColumnInfo) context.columnInfo;
        proxyState = new ProxyState<EvalBean>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * checkIfValid runs before every read, so a Realm that can no longer be used fails here rather
     * than reading the row; a null cell comes back as null.
     */
    @Override
    public String realmGet$type() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.typeIndex);
    }

    /**
     * Two phases: during construction a value is written through the table with the default flag
     * set, and only if acceptDefaultValue allows it; after construction the Realm is checked first
     * and null is stored as a null cell, since the column is nullable.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Normal path for a built proxy; a null value must go through setNull because setString
        // cannot store it.
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.typeIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.typeIndex, value);
    }

    @Override
    public String realmGet$score() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.scoreIndex);
    }

    /**
     * Same two-phase write as realmSet$type, applied to the score column.
     */
    @Override
    public void realmSet$score(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.scoreIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.scoreIndex, row.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.scoreIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.scoreIndex, value);
    }

    @Override
    public String realmGet$levelText() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.levelTextIndex);
    }

    /**
     * Same two-phase write, applied to the levelText column.
     */
    @Override
    public void realmSet$levelText(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.levelTextIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.levelTextIndex, row.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.levelTextIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.levelTextIndex, value);
    }

    @Override
    public String realmGet$level() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.levelIndex);
    }

    /**
     * Same two-phase write, applied to the level column.
     */
    @Override
    public void realmSet$level(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.levelIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.levelIndex, row.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.levelIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.levelIndex, value);
    }

    /**
     * Builds EvalBeanColumnInfo from the schema of an opened file.
     */
    public static EvalBeanColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new EvalBeanColumnInfo(osSchemaInfo);
    }

    /**
     * Copies an unmanaged EvalBean into a new row (the class has no primary key, so there is no row
     * to update). An object already managed by this Realm file is returned unchanged.
     */
    public static EvalBean copyOrUpdate(Realm realm, EvalBeanColumnInfo columnInfo, EvalBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed source is accepted only from the same thread. If it also lives in this file,
        // compared by canonical path, it is returned as is; a source from another file falls
        // through and is copied like an unmanaged one.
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
        // The cache maps each source object to the proxy already made for it, so an object reached
        // twice during one copy yields one row rather than two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (EvalBean) cachedRealmObject;
        }
        // All four fields are staged in the builder and written together when createNewObject
        // makes the row.
        OsObjectBuilder builder = new OsObjectBuilder(realm.schema.getTable(EvalBean.class), columnInfo.maxColumnIndexValue, flags);
        builder.addString(columnInfo.typeIndex, ((EvalBeanProxyInterface) object).realmGet$type());
        builder.addString(columnInfo.scoreIndex, ((EvalBeanProxyInterface) object).realmGet$score());
        builder.addString(columnInfo.levelTextIndex, ((EvalBeanProxyInterface) object).realmGet$levelText());
        builder.addString(columnInfo.levelIndex, ((EvalBeanProxyInterface) object).realmGet$level());
        UncheckedRow row = builder.createNewObject();
        // The new proxy reads this context in realm$injectObjectContext. acceptDefaultValue false
        // keeps setter calls during its construction from overwriting the values just copied in.
        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
        RealmSchema realmSchema = realm.getSchema();
        realmSchema.checkIndices();
        // Column info comes from the schema's index cache after checkIndices, not from the
        // columnInfo argument.
        ColumnInfo rz_columnInfo = realmSchema.columnIndices.getColumnInfo(EvalBean.class);
        newObjectContext.realm = realm;
        newObjectContext.row = row;
        newObjectContext.columnInfo = rz_columnInfo;
        newObjectContext.acceptDefaultValue = false;
        newObjectContext.excludeFields = Collections.<String> emptyList();
        EvalBeanProxy proxy = new EvalBeanProxy();
        // Cleared straight after construction so the next proxy built here does not pick up this
        // row.
        newObjectContext.clear();
        cache.put(object, proxy);
        return proxy;
    }

    /**
     * Writes the object straight into the table without creating a proxy and returns its row
     * index; every call adds a row.
     */
    public static long insert(Realm realm, EvalBean object, Map<RealmModel, Long> cache) {
        // Already managed by this file: nothing is written and its existing row index is returned.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy rz_realmObject = (RealmObjectProxy) object;
            if (rz_realmObject.realmGet$proxyState().realm != null && rz_realmObject.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return rz_realmObject.realmGet$proxyState().row.getIndex();
            }
        }
        Table table = realm.schema.getTable(EvalBean.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema realmSchema = realm.schema;
        realmSchema.checkIndices();
        EvalBeanColumnInfo rz_columnInfo = (EvalBeanColumnInfo) realmSchema.columnIndices.getColumnInfo(EvalBean.class);
        long rowIndex = OsObject.createRow(table);
        // The index is cached before the fields are written, so any later lookup of the same
        // object during this insert finds this row.
        cache.put(object, rowIndex);
        // Each field goes straight to the table by native pointer with the default flag false; a
        // null becomes a null cell rather than being skipped, so the row holds exactly the bean's
        // values.
        String realmGet$type = ((EvalBeanProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, rz_columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, rz_columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$score = ((EvalBeanProxyInterface) object).realmGet$score();
        if (realmGet$score != null) {
            Table.nativeSetString(tableNativePtr, rz_columnInfo.scoreIndex, rowIndex, realmGet$score, false);
        } else {
            Table.nativeSetNull(tableNativePtr, rz_columnInfo.scoreIndex, rowIndex, false);
        }
        String realmGet$levelText = ((EvalBeanProxyInterface) object).realmGet$levelText();
        if (realmGet$levelText != null) {
            Table.nativeSetString(tableNativePtr, rz_columnInfo.levelTextIndex, rowIndex, realmGet$levelText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, rz_columnInfo.levelTextIndex, rowIndex, false);
        }
        String realmGet$level = ((EvalBeanProxyInterface) object).realmGet$level();
        if (realmGet$level != null) {
            Table.nativeSetString(tableNativePtr, rz_columnInfo.levelIndex, rowIndex, realmGet$level, false);
        } else {
            Table.nativeSetNull(tableNativePtr, rz_columnInfo.levelIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Returns an unmanaged EvalBean holding the managed object's values, or null when realmObject
     * is null or currentDepth is past maxDepth.
     */
    public static EvalBean createDetachedCopy(EvalBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth each object was copied at. Example: first copied
        // at depth 3, so minDepth is 3; a later visit at depth 3 or deeper returns that copy as
        // is, while a visit at depth 1 refills the same instance and lowers minDepth to 1.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        EvalBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EvalBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (EvalBean) cachedObject.object;
            }
            unmanagedObject = (EvalBean) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((EvalBeanProxyInterface) unmanagedObject).realmSet$type(((EvalBeanProxyInterface) realmObject).realmGet$type());
        ((EvalBeanProxyInterface) unmanagedObject).realmSet$score(((EvalBeanProxyInterface) realmObject).realmGet$score());
        ((EvalBeanProxyInterface) unmanagedObject).realmSet$levelText(((EvalBeanProxyInterface) realmObject).realmGet$levelText());
        ((EvalBeanProxyInterface) unmanagedObject).realmSet$level(((EvalBeanProxyInterface) realmObject).realmGet$level());
        return unmanagedObject;
    }

    /**
     * Gives, for example, EvalBean = proxy[{type:a},{score:null},{levelText:b},{level:c}], writing
     * null for empty cells; an object that is no longer valid gives Invalid object instead of
     * reading its row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EvalBean = proxy[");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{score:");
        stringBuilder.append(realmGet$score() != null ? realmGet$score() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{levelText:");
        stringBuilder.append(realmGet$levelText() != null ? realmGet$levelText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level:");
        stringBuilder.append(realmGet$level() != null ? realmGet$level() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets copyOrUpdate and insert reach a bean's realm and row to tell whether it is managed and
     * by which file.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the file path, table name and row index, not the field values, so two proxies on
     * the same row hash alike. The index is folded into 32 bits by XORing its halves: row
     * 4294967299, with high word 1 and low word 3, contributes 2.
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
     * Matches hashCode: true only for another EvalBeanProxy on the same file path, table and row
     * index. An unmanaged EvalBean never equals a proxy, because the class check fails first.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (EvalBeanProxy.class != o.getClass()) return false;

        EvalBeanProxy other = (EvalBeanProxy) o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = other.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
