/*
 * Maps the WareBean model onto rows of a Realm table named "WareBean", with one column per
 * persisted property. A nested ColumnInfo resolves each property name to its column index once per
 * schema. The proxy's getters and setters then read and write the bound row through ProxyState,
 * which holds the Realm, the row and construction flags. Static helpers copy plain objects into a
 * Realm (copyOrUpdate), write them straight to native tables (insert), or copy managed rows back
 * out to unmanaged objects (createDetachedCopy). toString, hashCode and equals work on the managed
 * row, not on Java field values.
 */
package io.realm;

import com.solrero.core.bean.WareBean;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class WareBeanProxy extends WareBean
    implements RealmObjectProxy, WareBeanProxyInterface {

    /**
     * Holds the column index of each WareBean property for one schema, so accessors never look up
     * columns by name. The Index fields are assigned in the constructor or by copy, and callers
     * read them directly.
     */
    public static final class WareBeanColumnInfo extends ColumnInfo {
        /**
         * Column index of the primary key; copyOrUpdate and insert search this column when they
         * look up existing rows.
         */
        public long sidIndex;
        public long snameIndex;
        public long spriceIndex;
        public long sypriceIndex;
        public long siconIndex;
        public long simgsIndex;
        public long smallImagesIndex;
        public long sllinkIndex;
        public long stokenIndex;
        public long couponIndex;
        public long cllinkIndex;
        public long ctokenIndex;
        public long crtokenIndex;
        public long crslinkIndex;
        public long crllinkIndex;
        public long fcodeIndex;
        public long mtypeIndex;
        public long salesIndex;
        public long provcityIndex;
        public long shopTitleIndex;
        public long couponInfoIndex;
        public long saleridIndex;
        public long collectedIndex;
        public long browsedIndex;
        public long dtimeIndex;
        /**
         * Highest column index in the table's schema; OsObjectBuilder is sized with it so that
         * every index above has a slot.
         */
        public long maxColumnIndexValue;

        /**
         * Resolves all 25 properties against the live schema. Each addColumnDetails call takes the
         * Java field name and the stored column name, which are the same string for every property
         * here, and returns the index for later reads and writes.
         */
        public WareBeanColumnInfo(OsSchemaInfo schemaInfo) {
            // 25 equals the number of properties registered below and in expectedObjectSchemaInfo;
            // the flag allows copy to overwrite the indices later.
            super(25, true);
            // The class name string must match the name given to OsObjectSchemaInfo.Builder in the
            // static block, or the lookup finds a different or missing class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WareBean");
            this.sidIndex = addColumnDetails("sid", "sid", objectSchemaInfo);
            this.snameIndex = addColumnDetails("sname", "sname", objectSchemaInfo);
            this.spriceIndex = addColumnDetails("sprice", "sprice", objectSchemaInfo);
            this.sypriceIndex = addColumnDetails("syprice", "syprice", objectSchemaInfo);
            this.siconIndex = addColumnDetails("sicon", "sicon", objectSchemaInfo);
            this.simgsIndex = addColumnDetails("simgs", "simgs", objectSchemaInfo);
            this.smallImagesIndex = addColumnDetails("smallImages", "smallImages", objectSchemaInfo);
            this.sllinkIndex = addColumnDetails("sllink", "sllink", objectSchemaInfo);
            this.stokenIndex = addColumnDetails("stoken", "stoken", objectSchemaInfo);
            this.couponIndex = addColumnDetails("coupon", "coupon", objectSchemaInfo);
            this.cllinkIndex = addColumnDetails("cllink", "cllink", objectSchemaInfo);
            this.ctokenIndex = addColumnDetails("ctoken", "ctoken", objectSchemaInfo);
            this.crtokenIndex = addColumnDetails("crtoken", "crtoken", objectSchemaInfo);
            this.crslinkIndex = addColumnDetails("crslink", "crslink", objectSchemaInfo);
            this.crllinkIndex = addColumnDetails("crllink", "crllink", objectSchemaInfo);
            this.fcodeIndex = addColumnDetails("fcode", "fcode", objectSchemaInfo);
            this.mtypeIndex = addColumnDetails("mtype", "mtype", objectSchemaInfo);
            this.salesIndex = addColumnDetails("sales", "sales", objectSchemaInfo);
            this.provcityIndex = addColumnDetails("provcity", "provcity", objectSchemaInfo);
            this.shopTitleIndex = addColumnDetails("shopTitle", "shopTitle", objectSchemaInfo);
            this.couponInfoIndex = addColumnDetails("couponInfo", "couponInfo", objectSchemaInfo);
            this.saleridIndex = addColumnDetails("salerid", "salerid", objectSchemaInfo);
            this.collectedIndex = addColumnDetails("collected", "collected", objectSchemaInfo);
            this.browsedIndex = addColumnDetails("browsed", "browsed", objectSchemaInfo);
            this.dtimeIndex = addColumnDetails("dtime", "dtime", objectSchemaInfo);
            // Read after all columns are added, so it covers every index assigned above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every index in rawDst with the one in rawSrc, including maxColumnIndexValue.
         * Both arguments are cast to WareBeanColumnInfo, so passing column info for another class
         * throws ClassCastException. A field added to this class must also be added here, or a
         * refreshed copy keeps a stale index.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WareBeanColumnInfo src = (WareBeanColumnInfo) rawSrc;
            final WareBeanColumnInfo dst = (WareBeanColumnInfo) rawDst;
            dst.sidIndex = src.sidIndex;
            dst.snameIndex = src.snameIndex;
            dst.spriceIndex = src.spriceIndex;
            dst.sypriceIndex = src.sypriceIndex;
            dst.siconIndex = src.siconIndex;
            dst.simgsIndex = src.simgsIndex;
            dst.smallImagesIndex = src.smallImagesIndex;
            dst.sllinkIndex = src.sllinkIndex;
            dst.stokenIndex = src.stokenIndex;
            dst.couponIndex = src.couponIndex;
            dst.cllinkIndex = src.cllinkIndex;
            dst.ctokenIndex = src.ctokenIndex;
            dst.crtokenIndex = src.crtokenIndex;
            dst.crslinkIndex = src.crslinkIndex;
            dst.crllinkIndex = src.crllinkIndex;
            dst.fcodeIndex = src.fcodeIndex;
            dst.mtypeIndex = src.mtypeIndex;
            dst.salesIndex = src.salesIndex;
            dst.provcityIndex = src.provcityIndex;
            dst.shopTitleIndex = src.shopTitleIndex;
            dst.couponInfoIndex = src.couponInfoIndex;
            dst.saleridIndex = src.saleridIndex;
            dst.collectedIndex = src.collectedIndex;
            dst.browsedIndex = src.browsedIndex;
            dst.dtimeIndex = src.dtimeIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Column indices for the row in proxyState; set from the object context together with
     * proxyState and used by every accessor.
     */
    public WareBeanColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, underConstruction, acceptDefaultValue and excludeFields. It stays
     * null until realm$injectObjectContext fills it, and every accessor dereferences it.
     */
    public ProxyState<WareBean> proxyState;
    /**
     * RealmList wrapper around the smallImages native list. It is created on the first read and
     * reused after that, so repeated calls return the same list instance.
     */
    public RealmList<String> smallImagesCache;

    /**
     * Schema this class expects the file to contain, built once when the class loads. Its property
     * names, types and flags must stay in step with WareBeanColumnInfo and the accessors.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // 25 persisted properties and 0 computed ones; the count must match the addPersisted calls
        // that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("WareBean", 25, 0);
        // The flags are primary key, indexed and required, in that order: sid is the primary key,
        // indexed and nullable. This is why copyOrUpdate and insert handle a null sid through
        // findFirstNull.
        builder.addPersistedProperty("sid", RealmFieldType.STRING, true, true, false);
        // Non-key string columns are neither indexed nor required, so they can hold null; the
        // string setters write setNull for a null argument.
        builder.addPersistedProperty("sname", RealmFieldType.STRING, false, false, false);
        // Float, integer and boolean columns are marked required (non-null), which matches the
        // primitive Java types their accessors use.
        builder.addPersistedProperty("sprice", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("syprice", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("sicon", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("simgs", RealmFieldType.STRING, false, false, false);
        // A list of strings, not a single column; the last argument lets elements be null, which
        // is why the setter and insert call addNull for null entries.
        builder.addPersistedValueListProperty("smallImages", RealmFieldType.STRING_LIST, false);
        builder.addPersistedProperty("sllink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("stoken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("coupon", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("cllink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ctoken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("crtoken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("crslink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("crllink", RealmFieldType.STRING, false, false, false);
        // Integer columns store 64-bit values while the accessors use int: setters widen and
        // getters cast back.
        builder.addPersistedProperty("fcode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("mtype", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("sales", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("provcity", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("shopTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("couponInfo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("salerid", RealmFieldType.STRING, false, false, false);
        // Both boolean columns are required, so a stored row always yields true or false.
        builder.addPersistedProperty("collected", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("browsed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("dtime", RealmFieldType.STRING, false, false, false);
        // Freezes the description; after this line the builder is not used again.
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Relies on proxyState already being in place, since it is dereferenced here. Marking
     * construction finished turns off the underConstruction branches in the setters, so later
     * setter calls write straight to the row.
     */
    public WareBeanProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the Realm, row and column info stored in BaseRealm.objectContext, so that
     * context has to be filled before the call. copyOrUpdate sets realm, row, columnInfo,
     * acceptDefaultValue and excludeFields, then builds the proxy, then clears the context.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first binding, so a proxy can't be moved to another row by
        // injecting again.
        if (proxyState != null) {
            return;
        }
        // Whatever the context holds at this moment is copied; if it was cleared, the proxy gets
        // null fields and fails on its first accessor call.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (WareBeanColumnInfo) context.columnInfo;
        // The ProxyState is tied to this proxy and starts out under construction, which the
        // setters check until the constructor finishes.
        proxyState = new ProxyState<WareBean>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // acceptDefaultValue decides whether setter calls made during construction reach the row;
        // copyOrUpdate passes false so existing or new row values are not overwritten.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * Reads the primary key straight from the row. The cast to String is redundant and the warning
     * is suppressed.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$sid() {
        // Each accessor checks the Realm first, so reading from a closed Realm or on the wrong
        // thread fails before the row is touched.
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.sidIndex);
    }

    /**
     * The primary key can't change once the proxy is built. During construction the call does
     * nothing at all; after construction it always throws, after checking the Realm.
     */
    @Override
    public void realmSet$sid(String value) {
        // Because the Realm check runs first, a closed Realm reports that problem instead of the
        // primary-key error.
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            // Primary Key
            throw new RealmException("Primary key field 'sid' cannot be changed after object was created.");
        }
    }

    /**
     * Returns the stored string, which can be null because the column is nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$sname() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.snameIndex);
    }

    /**
     * Writes go to the row in one of two ways: during construction they are written through the
     * table as default values, and only when acceptDefaultValue is true; after construction they
     * go to the row after a Realm check.
     */
    @Override
    public void realmSet$sname(String value) {
        // While the proxy is being built, setter calls on it are handled apart from normal writes.
        if (proxyState.underConstruction) {
            // With acceptDefaultValue false, as copyOrUpdate sets it, setter calls made during
            // construction are dropped and the row keeps the values it already has.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // Writes go through the table by row index, because the default-value flag is only
            // available on the Table methods.
            Row row = this.proxyState.row;
            if (value == null) {
                // Null needs its own call; the final true marks the write as a default value.
                row.getTable().setNull(columnInfo.snameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.snameIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction every write checks the Realm first, so a closed Realm or a call from
        // the wrong thread fails before anything changes.
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            // Nullable column: null clears the value and returns, so setString is never called
            // with null.
            this.proxyState.row.setNull(columnInfo.snameIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.snameIndex, value);
    }

    /**
     * The column stores a float and the cast keeps the declared return type.
     */
    @Override
    public float realmGet$sprice() {
        proxyState.realm.checkIfValid();
        return (float) proxyState.row.getFloat(columnInfo.spriceIndex);
    }

    /**
     * Same construction rules as the string setters, but with no null branch, since a primitive
     * float can't be null and the column is required.
     */
    @Override
    public void realmSet$sprice(float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            // Written as a default value, like the string columns.
            row.getTable().setFloat(columnInfo.spriceIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setFloat(columnInfo.spriceIndex, value);
    }

    /**
     * Reads the second required float column in the same way as sprice.
     */
    @Override
    public float realmGet$syprice() {
        proxyState.realm.checkIfValid();
        return (float) proxyState.row.getFloat(columnInfo.sypriceIndex);
    }

    /**
     * Follows sprice exactly, using sypriceIndex.
     */
    @Override
    public void realmSet$syprice(float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            row.getTable().setFloat(columnInfo.sypriceIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setFloat(columnInfo.sypriceIndex, value);
    }

    /**
     * Nullable string; null comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$sicon() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.siconIndex);
    }

    /**
     * Uses the construction and null rules described for sname.
     */
    @Override
    public void realmSet$sicon(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.siconIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.siconIndex, row.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.siconIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.siconIndex, value);
    }

    /**
     * Nullable string, read as it is stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$simgs() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.simgsIndex);
    }

    /**
     * Same two-path write as sname, on simgsIndex.
     */
    @Override
    public void realmSet$simgs(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.simgsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.simgsIndex, row.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.simgsIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.simgsIndex, value);
    }

    /**
     * Returns a live RealmList backed by the native list, not a copy. The Realm is checked on
     * every call, even when the cached list is returned.
     */
    @Override
    public RealmList<String> realmGet$smallImages() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (smallImagesCache != null) {
            // The cache is filled once and never cleared here, so all later reads share this
            // wrapper.
            return smallImagesCache;
        } else {
            // Asks the row for the column as a STRING_LIST; the type must match the one registered
            // in the schema.
            OsList osList = proxyState.row.getValueList(columnInfo.smallImagesIndex, RealmFieldType.STRING_LIST);
            // Wrapping with String.class and the Realm makes the list read and write through the
            // Realm on each operation.
            smallImagesCache = new RealmList<String>(String.class, osList, proxyState.realm);
            return smallImagesCache;
        }
    }

    /**
     * Replaces the column's whole contents with the elements of value, keeping their order; null
     * empties the list. Unlike the scalar setters, a write made during construction goes straight
     * to the list and gets no default-value flag.
     */
    @Override
    public void realmSet$smallImages(RealmList<String> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // Fields listed in excludeFields are also skipped during construction; copyOrUpdate
            // passes an empty list, so in that path only acceptDefaultValue matters.
            if (proxyState.excludeFields.contains("smallImages")) {
                return;
            }
        }
        // Runs on both paths, including a construction write that passed the checks above.
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getValueList(columnInfo.smallImagesIndex, RealmFieldType.STRING_LIST);
        // Clearing before adding is what makes this a replacement; for example, stored [a, b] and
        // value [c] leave [c].
        osList.removeAll();
        // A null argument leaves the list empty rather than failing.
        if (value == null) {
            return;
        }
        for (java.lang.String linkedObject : value) {
            // Null elements are kept as null entries, which the schema allows for this list.
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    /**
     * Nullable string column, read after the Realm check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$sllink() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.sllinkIndex);
    }

    /**
     * Same pattern as sname, on sllinkIndex.
     */
    @Override
    public void realmSet$sllink(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.sllinkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sllinkIndex, row.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.sllinkIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.sllinkIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$stoken() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.stokenIndex);
    }

    /**
     * Same pattern as sname, on stokenIndex.
     */
    @Override
    public void realmSet$stoken(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.stokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.stokenIndex, row.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.stokenIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.stokenIndex, value);
    }

    /**
     * Required float column, read like sprice.
     */
    @Override
    public float realmGet$coupon() {
        proxyState.realm.checkIfValid();
        return (float) proxyState.row.getFloat(columnInfo.couponIndex);
    }

    /**
     * Primitive float, so there is no null branch; construction writes are default values.
     */
    @Override
    public void realmSet$coupon(float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            row.getTable().setFloat(columnInfo.couponIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setFloat(columnInfo.couponIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$cllink() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.cllinkIndex);
    }

    /**
     * Same pattern as sname, on cllinkIndex.
     */
    @Override
    public void realmSet$cllink(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.cllinkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cllinkIndex, row.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.cllinkIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.cllinkIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ctoken() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.ctokenIndex);
    }

    /**
     * Same pattern as sname, on ctokenIndex.
     */
    @Override
    public void realmSet$ctoken(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.ctokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ctokenIndex, row.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.ctokenIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.ctokenIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$crtoken() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.crtokenIndex);
    }

    /**
     * Same pattern as sname, on crtokenIndex.
     */
    @Override
    public void realmSet$crtoken(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.crtokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.crtokenIndex, row.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.crtokenIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.crtokenIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$crslink() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.crslinkIndex);
    }

    /**
     * Same pattern as sname, on crslinkIndex.
     */
    @Override
    public void realmSet$crslink(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.crslinkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.crslinkIndex, row.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.crslinkIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.crslinkIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$crllink() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.crllinkIndex);
    }

    /**
     * Same pattern as sname, on crllinkIndex.
     */
    @Override
    public void realmSet$crllink(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.crllinkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.crllinkIndex, row.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.crllinkIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.crllinkIndex, value);
    }

    /**
     * The column holds a 64-bit integer and the cast keeps only its low 32 bits; values written by
     * the int setters in this class round-trip exactly.
     */
    @Override
    public int realmGet$fcode() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.fcodeIndex);
    }

    /**
     * The int is widened to long for storage, so every int value fits.
     */
    @Override
    public void realmSet$fcode(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            row.getTable().setLong(columnInfo.fcodeIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(columnInfo.fcodeIndex, value);
    }

    /**
     * Stored as a long, returned narrowed to int like fcode.
     */
    @Override
    public int realmGet$mtype() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.mtypeIndex);
    }

    /**
     * Widens to long for storage, like fcode.
     */
    @Override
    public void realmSet$mtype(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            row.getTable().setLong(columnInfo.mtypeIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(columnInfo.mtypeIndex, value);
    }

    /**
     * Stored as a long, returned narrowed to int like fcode.
     */
    @Override
    public int realmGet$sales() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.salesIndex);
    }

    /**
     * Widens to long for storage, like fcode.
     */
    @Override
    public void realmSet$sales(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            row.getTable().setLong(columnInfo.salesIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(columnInfo.salesIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$provcity() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.provcityIndex);
    }

    /**
     * Same pattern as sname, on provcityIndex.
     */
    @Override
    public void realmSet$provcity(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.provcityIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.provcityIndex, row.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.provcityIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.provcityIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$shopTitle() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.shopTitleIndex);
    }

    /**
     * Same pattern as sname, on shopTitleIndex.
     */
    @Override
    public void realmSet$shopTitle(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.shopTitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.shopTitleIndex, row.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.shopTitleIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.shopTitleIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$couponInfo() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.couponInfoIndex);
    }

    /**
     * Same pattern as sname, on couponInfoIndex.
     */
    @Override
    public void realmSet$couponInfo(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.couponInfoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.couponInfoIndex, row.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.couponInfoIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.couponInfoIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$salerid() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.saleridIndex);
    }

    /**
     * Same pattern as sname, on saleridIndex.
     */
    @Override
    public void realmSet$salerid(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.saleridIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.saleridIndex, row.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.saleridIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.saleridIndex, value);
    }

    /**
     * Required boolean column, so the stored value is true or false, never null.
     */
    @Override
    public boolean realmGet$collected() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.collectedIndex);
    }

    /**
     * No null branch is needed for a primitive; construction writes are default values.
     */
    @Override
    public void realmSet$collected(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            row.getTable().setBoolean(columnInfo.collectedIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setBoolean(columnInfo.collectedIndex, value);
    }

    @Override
    public boolean realmGet$browsed() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.browsedIndex);
    }

    /**
     * Same as collected, on browsedIndex.
     */
    @Override
    public void realmSet$browsed(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            row.getTable().setBoolean(columnInfo.browsedIndex, row.getIndex(), value, true);
            return;
        }

        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setBoolean(columnInfo.browsedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$dtime() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.dtimeIndex);
    }

    /**
     * Same pattern as sname, on dtimeIndex.
     */
    @Override
    public void realmSet$dtime(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.dtimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.dtimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.dtimeIndex);
            return;
        }
        this.proxyState.row.setString(columnInfo.dtimeIndex, value);
    }

    /**
     * Creates fresh column info from the given schema; it resolves every index by name, through
     * the WareBeanColumnInfo constructor.
     */
    public static WareBeanColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new WareBeanColumnInfo(osSchemaInfo);
    }

    /**
     * Returns a managed WareBean for object. An object already managed by this Realm comes back as
     * it is, and an object already in cache returns its cached proxy. With update true and a row
     * with the same sid present, that row is overwritten with every field of object; otherwise a
     * new row is created. Each new proxy is put in cache under the source object, so later calls
     * in the same operation reuse it.
     */
    public static WareBean copyOrUpdate(Realm realm, WareBeanColumnInfo columnInfo, WareBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies have a proxyState; a plain WareBean skips this block and is always copied.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy rz_realmObject = (RealmObjectProxy) object;
            if (rz_realmObject.realmGet$proxyState().realm != null) {
                final BaseRealm baseRealm = rz_realmObject.realmGet$proxyState().realm;
                // A managed object from a Realm opened on another thread is refused outright,
                // before any lookup or write.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so there is nothing
                // to copy.
                if (baseRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        // Fetched once and reused for the update path's proxy; the insert path fetches it again.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so an object reached twice in one operation
        // maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WareBean) cachedRealmObject;
        }
        WareBean realmObject = null;
        // Upsert path: look for an existing row whose sid equals the source object's sid.
        if (update) {
            Table table = realm.schema.getTable(WareBean.class);
            long pkColumnIndex = columnInfo.sidIndex;
            // Read through the interface, so this works whether object is a plain WareBean or a
            // proxy from another Realm.
            String pkColumnValue = ((WareBeanProxyInterface) object).realmGet$sid();
            long objKey;
            // sid is nullable, so a null key is matched with findFirstNull; at most one row can
            // carry the null key.
            if (pkColumnValue == null) {
                objKey = table.findFirstNull(pkColumnIndex);
            } else {
                objKey = table.findFirstString(pkColumnIndex, pkColumnValue);
            }
            // A result of -1 means no row has that key.
            if (objKey != -1L) {
                try {
                    UncheckedRow row = table.getUncheckedRow(objKey);
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    // false makes setter calls during construction no-ops, so building the proxy
                    // leaves the existing row unchanged until the builder writes below.
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = Collections.<String> emptyList();
                    // The constructor reads objectContext through realm$injectObjectContext, which
                    // is why the fields are set just above.
                    realmObject = new WareBeanProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so a failure while building the proxy doesn't leave this
                    // row and Realm in the context for the next proxy.
                    objectContext.clear();
                }
            } else {
                // No row with that key, so the code falls through to create one as if update had
                // been false.
                update = false;
            }
        }

        // Still true only when a matching row was found and a proxy for it already sits in
        // realmObject.
        if (update) {
            // Overwrite the existing row with the values of the given object
            Table table = realm.schema.getTable(WareBean.class);
            // The flags passed in decide how the builder applies the values, for example whether
            // unchanged fields are written.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
            builder.addString(columnInfo.sidIndex, ((WareBeanProxyInterface) object).realmGet$sid());
            builder.addString(columnInfo.snameIndex, ((WareBeanProxyInterface) object).realmGet$sname());
            builder.addFloat(columnInfo.spriceIndex, ((WareBeanProxyInterface) object).realmGet$sprice());
            builder.addFloat(columnInfo.sypriceIndex, ((WareBeanProxyInterface) object).realmGet$syprice());
            builder.addString(columnInfo.siconIndex, ((WareBeanProxyInterface) object).realmGet$sicon());
            builder.addString(columnInfo.simgsIndex, ((WareBeanProxyInterface) object).realmGet$simgs());
            // The whole list is handed to the builder, so the stored list is replaced by the
            // source's elements.
            builder.addStringList(columnInfo.smallImagesIndex, ((WareBeanProxyInterface) object).realmGet$smallImages());
            builder.addString(columnInfo.sllinkIndex, ((WareBeanProxyInterface) object).realmGet$sllink());
            builder.addString(columnInfo.stokenIndex, ((WareBeanProxyInterface) object).realmGet$stoken());
            builder.addFloat(columnInfo.couponIndex, ((WareBeanProxyInterface) object).realmGet$coupon());
            builder.addString(columnInfo.cllinkIndex, ((WareBeanProxyInterface) object).realmGet$cllink());
            builder.addString(columnInfo.ctokenIndex, ((WareBeanProxyInterface) object).realmGet$ctoken());
            builder.addString(columnInfo.crtokenIndex, ((WareBeanProxyInterface) object).realmGet$crtoken());
            builder.addString(columnInfo.crslinkIndex, ((WareBeanProxyInterface) object).realmGet$crslink());
            builder.addString(columnInfo.crllinkIndex, ((WareBeanProxyInterface) object).realmGet$crllink());
            builder.addInteger(columnInfo.fcodeIndex, ((WareBeanProxyInterface) object).realmGet$fcode());
            builder.addInteger(columnInfo.mtypeIndex, ((WareBeanProxyInterface) object).realmGet$mtype());
            builder.addInteger(columnInfo.salesIndex, ((WareBeanProxyInterface) object).realmGet$sales());
            builder.addString(columnInfo.provcityIndex, ((WareBeanProxyInterface) object).realmGet$provcity());
            builder.addString(columnInfo.shopTitleIndex, ((WareBeanProxyInterface) object).realmGet$shopTitle());
            builder.addString(columnInfo.couponInfoIndex, ((WareBeanProxyInterface) object).realmGet$couponInfo());
            builder.addString(columnInfo.saleridIndex, ((WareBeanProxyInterface) object).realmGet$salerid());
            builder.addBoolean(columnInfo.collectedIndex, ((WareBeanProxyInterface) object).realmGet$collected());
            builder.addBoolean(columnInfo.browsedIndex, ((WareBeanProxyInterface) object).realmGet$browsed());
            builder.addString(columnInfo.dtimeIndex, ((WareBeanProxyInterface) object).realmGet$dtime());
            // Writes all collected values to the row that matches the primary key; the proxy
            // created above already points at that row.
            builder.updateExistingObject();
        } else {
            // Checked again before creating a row, so an object that has a cache entry gets no
            // second row.
            RealmObjectProxy realmObjectProxy = cache.get(object);
            if (realmObjectProxy != null) {
                realmObject = (WareBean) realmObjectProxy;
            } else {
                // Column indices from the columnInfo argument are used for the values, while the
                // proxy below takes its column info from the schema.
                OsObjectBuilder builder = new OsObjectBuilder(realm.schema.getTable(WareBean.class), columnInfo.maxColumnIndexValue, flags);
                builder.addString(columnInfo.sidIndex, ((WareBeanProxyInterface) object).realmGet$sid());
                builder.addString(columnInfo.snameIndex, ((WareBeanProxyInterface) object).realmGet$sname());
                builder.addFloat(columnInfo.spriceIndex, ((WareBeanProxyInterface) object).realmGet$sprice());
                builder.addFloat(columnInfo.sypriceIndex, ((WareBeanProxyInterface) object).realmGet$syprice());
                builder.addString(columnInfo.siconIndex, ((WareBeanProxyInterface) object).realmGet$sicon());
                builder.addString(columnInfo.simgsIndex, ((WareBeanProxyInterface) object).realmGet$simgs());
                builder.addStringList(columnInfo.smallImagesIndex, ((WareBeanProxyInterface) object).realmGet$smallImages());
                builder.addString(columnInfo.sllinkIndex, ((WareBeanProxyInterface) object).realmGet$sllink());
                builder.addString(columnInfo.stokenIndex, ((WareBeanProxyInterface) object).realmGet$stoken());
                builder.addFloat(columnInfo.couponIndex, ((WareBeanProxyInterface) object).realmGet$coupon());
                builder.addString(columnInfo.cllinkIndex, ((WareBeanProxyInterface) object).realmGet$cllink());
                builder.addString(columnInfo.ctokenIndex, ((WareBeanProxyInterface) object).realmGet$ctoken());
                builder.addString(columnInfo.crtokenIndex, ((WareBeanProxyInterface) object).realmGet$crtoken());
                builder.addString(columnInfo.crslinkIndex, ((WareBeanProxyInterface) object).realmGet$crslink());
                builder.addString(columnInfo.crllinkIndex, ((WareBeanProxyInterface) object).realmGet$crllink());
                builder.addInteger(columnInfo.fcodeIndex, ((WareBeanProxyInterface) object).realmGet$fcode());
                builder.addInteger(columnInfo.mtypeIndex, ((WareBeanProxyInterface) object).realmGet$mtype());
                builder.addInteger(columnInfo.salesIndex, ((WareBeanProxyInterface) object).realmGet$sales());
                builder.addString(columnInfo.provcityIndex, ((WareBeanProxyInterface) object).realmGet$provcity());
                builder.addString(columnInfo.shopTitleIndex, ((WareBeanProxyInterface) object).realmGet$shopTitle());
                builder.addString(columnInfo.couponInfoIndex, ((WareBeanProxyInterface) object).realmGet$couponInfo());
                builder.addString(columnInfo.saleridIndex, ((WareBeanProxyInterface) object).realmGet$salerid());
                builder.addBoolean(columnInfo.collectedIndex, ((WareBeanProxyInterface) object).realmGet$collected());
                builder.addBoolean(columnInfo.browsedIndex, ((WareBeanProxyInterface) object).realmGet$browsed());
                builder.addString(columnInfo.dtimeIndex, ((WareBeanProxyInterface) object).realmGet$dtime());
                // Creates the row with every value in one step, the primary key among them.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                RealmSchema realmSchema = realm.getSchema();
                // Makes sure the schema's column indices are up to date before column info is read
                // from them.
                realmSchema.checkIndices();
                // The proxy is bound to the schema's current column info for WareBean rather than
                // to the columnInfo argument.
                ColumnInfo rz_columnInfo = realmSchema.columnIndices.getColumnInfo(WareBean.class);
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = rz_columnInfo;
                // As in the update path, construction-time setter calls must not overwrite the
                // values just written.
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludeFields = Collections.<String> emptyList();
                WareBeanProxy proxy = new WareBeanProxy();
                // Cleared right after construction so the context isn't left pointing at this row;
                // unlike the update path this is not in a finally block.
                newObjectContext.clear();
                // Registered under the source object so repeated references in the same call
                // resolve to this proxy.
                cache.put(object, proxy);
                realmObject = proxy;
            }
        }
        // Null only if no branch above assigned it.
        return realmObject;
    }

    /**
     * Writes object into the table through the native Table calls without building a proxy, and
     * returns the row index used. The row is found by sid or created, and then every column is
     * overwritten, so inserting an object whose key exists replaces that row's values. The index
     * is stored in cache under object.
     */
    public static long insert(Realm realm, WareBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy rz_realmObject = (RealmObjectProxy) object;
            // An object already managed by this same Realm file is not written again; its row
            // index is returned at once.
            if (rz_realmObject.realmGet$proxyState().realm != null && rz_realmObject.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return rz_realmObject.realmGet$proxyState().row.getIndex();
            }
        }
        // Everything below writes through the table's native pointer.
        Table table = realm.schema.getTable(WareBean.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema realmSchema = realm.schema;
        realmSchema.checkIndices();
        // Column indices come from the schema, after checkIndices has refreshed them.
        WareBeanColumnInfo rz_columnInfo = (WareBeanColumnInfo) realmSchema.columnIndices.getColumnInfo(WareBean.class);
        long pkColumnIndex = rz_columnInfo.sidIndex;
        long rowIndex;
        // Key read through the interface, so plain objects and proxies of another Realm both work.
        String primaryKeyValue = ((WareBeanProxyInterface) object).realmGet$sid();
        // A null key is looked up with the null search, matching the nullable primary key column.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means the key is absent; a new row is created that holds only the key, and the rest
        // is filled below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Recorded before the fields are written, so the mapping is in place while the row fills.
        cache.put(object, rowIndex);
        java.lang.String realmGet$sname = ((WareBeanProxyInterface) object).realmGet$sname();
        if (realmGet$sname != null) {
            // The final false marks these as ordinary writes, unlike the default-value writes in
            // the proxy setters during construction.
            Table.nativeSetString(tableNativePtr, rz_columnInfo.snameIndex, rowIndex, realmGet$sname, false);
        } else {
            // A nullable column gets an explicit null, so an existing row loses its old value
            // instead of keeping it.
            Table.nativeSetNull(tableNativePtr, rz_columnInfo.snameIndex, rowIndex, false);
        }
        // Required float column, written directly with no null check.
        Table.nativeSetFloat(tableNativePtr, rz_columnInfo.spriceIndex, rowIndex, ((WareBeanProxyInterface) object).realmGet$sprice(), false);
        Table.nativeSetFloat(tableNativePtr, rz_columnInfo.sypriceIndex, rowIndex, ((WareBeanProxyInterface) object).realmGet$syprice(), false);
        java.lang.String realmGet$sicon = ((WareBeanProxyInterface) object).realmGet$sicon();
        if (realmGet$sicon != null) {
            Table.nativeSetString(tableNativePtr, rz_columnInfo.siconIndex, rowIndex, realmGet$sicon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, rz_columnInfo.siconIndex, rowIndex, false);
        }
        java.lang.String realmGet$simgs = ((WareBeanProxyInterface) object).realmGet$simgs();
        if (realmGet$simgs != null) {
            Table.nativeSetString(tableNativePtr, rz_columnInfo.simgsIndex, rowIndex, realmGet$simgs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, rz_columnInfo.simgsIndex, rowIndex, false);
        }
        // Opens the list column of the row just found or created, through an unchecked row.
        OsList smallImagesOsList = new OsList(table.getUncheckedRow(rowIndex), rz_columnInfo.smallImagesIndex);
        // Emptied first, so for an existing row the result holds only the source's elements.
        smallImagesOsList.removeAll();
        RealmList<java.lang.String> smallImagesList = ((WareBeanProxyInterface) object).realmGet$smallImages();
        // A null source list leaves the column empty.
        if (smallImagesList != null) {
            for (java.lang.String linkedObject : smallImagesList) {
                if (linkedObject == null) {
                    smallImagesOsList.addNull();
                } else {
                    smallImagesOsList.addString(linkedObject);
                }
            }
        }
        java.lang.String realmGet$sllink = ((WareBeanProxyInterface) object).realmGet$sllink();
        if (realmGet$sllink != null) {
            Table.nativeSetString(tableNativePtr, rz_columnInfo.sllinkIndex, rowIndex, realmGet$sllink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, rz_columnInfo.sllinkIndex, rowIndex, false);
        }
        java.lang.String realmGet$stoken = ((WareBeanProxyInterface) object).realmGet$stoken();
        if (realmGet$stoken != null) {
            Table.nativeSetString(tableNativePtr, rz_columnInfo.stokenIndex, rowIndex, realmGet$stoken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, rz_columnInfo.stokenIndex, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, rz_columnInfo.couponIndex, rowIndex, ((WareBeanProxyInterface) object).realmGet$coupon(), false);
        java.lang.String realmGet$cllink = ((WareBeanProxyInterface) object).realmGet$cllink();
        if (realmGet$cllink != null) {
            Table.nativeSetString(tableNativePtr, rz_columnInfo.cllinkIndex, rowIndex, realmGet$cllink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, rz_columnInfo.cllinkIndex, rowIndex, false);
        }
        java.lang.String realmGet$ctoken = ((WareBeanProxyInterface) object).realmGet$ctoken();
        if (realmGet$ctoken != null) {
            Table.nativeSetString(tableNativePtr, rz_columnInfo.ctokenIndex, rowIndex, realmGet$ctoken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, rz_columnInfo.ctokenIndex, rowIndex, false);
        }
        java.lang.String realmGet$crtoken = ((WareBeanProxyInterface) object).realmGet$crtoken();
        if (realmGet$crtoken != null) {
            Table.nativeSetString(tableNativePtr, rz_columnInfo.crtokenIndex, rowIndex, realmGet$crtoken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, rz_columnInfo.crtokenIndex, rowIndex, false);
        }
        java.lang.String realmGet$crslink = ((WareBeanProxyInterface) object).realmGet$crslink();
        if (realmGet$crslink != null) {
            Table.nativeSetString(tableNativePtr, rz_columnInfo.crslinkIndex, rowIndex, realmGet$crslink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, rz_columnInfo.crslinkIndex, rowIndex, false);
        }
        java.lang.String realmGet$crllink = ((WareBeanProxyInterface) object).realmGet$crllink();
        if (realmGet$crllink != null) {
            Table.nativeSetString(tableNativePtr, rz_columnInfo.crllinkIndex, rowIndex, realmGet$crllink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, rz_columnInfo.crllinkIndex, rowIndex, false);
        }
        // The int fields are widened to long for the integer columns.
        Table.nativeSetLong(tableNativePtr, rz_columnInfo.fcodeIndex, rowIndex, ((WareBeanProxyInterface) object).realmGet$fcode(), false);
        Table.nativeSetLong(tableNativePtr, rz_columnInfo.mtypeIndex, rowIndex, ((WareBeanProxyInterface) object).realmGet$mtype(), false);
        Table.nativeSetLong(tableNativePtr, rz_columnInfo.salesIndex, rowIndex, ((WareBeanProxyInterface) object).realmGet$sales(), false);
        java.lang.String realmGet$provcity = ((WareBeanProxyInterface) object).realmGet$provcity();
        if (realmGet$provcity != null) {
            Table.nativeSetString(tableNativePtr, rz_columnInfo.provcityIndex, rowIndex, realmGet$provcity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, rz_columnInfo.provcityIndex, rowIndex, false);
        }
        java.lang.String realmGet$shopTitle = ((WareBeanProxyInterface) object).realmGet$shopTitle();
        if (realmGet$shopTitle != null) {
            Table.nativeSetString(tableNativePtr, rz_columnInfo.shopTitleIndex, rowIndex, realmGet$shopTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, rz_columnInfo.shopTitleIndex, rowIndex, false);
        }
        java.lang.String realmGet$couponInfo = ((WareBeanProxyInterface) object).realmGet$couponInfo();
        if (realmGet$couponInfo != null) {
            Table.nativeSetString(tableNativePtr, rz_columnInfo.couponInfoIndex, rowIndex, realmGet$couponInfo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, rz_columnInfo.couponInfoIndex, rowIndex, false);
        }
        java.lang.String realmGet$salerid = ((WareBeanProxyInterface) object).realmGet$salerid();
        if (realmGet$salerid != null) {
            Table.nativeSetString(tableNativePtr, rz_columnInfo.saleridIndex, rowIndex, realmGet$salerid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, rz_columnInfo.saleridIndex, rowIndex, false);
        }
        // Boolean columns are required, so the primitive is written as it is.
        Table.nativeSetBoolean(tableNativePtr, rz_columnInfo.collectedIndex, rowIndex, ((WareBeanProxyInterface) object).realmGet$collected(), false);
        Table.nativeSetBoolean(tableNativePtr, rz_columnInfo.browsedIndex, rowIndex, ((WareBeanProxyInterface) object).realmGet$browsed(), false);
        java.lang.String realmGet$dtime = ((WareBeanProxyInterface) object).realmGet$dtime();
        if (realmGet$dtime != null) {
            Table.nativeSetString(tableNativePtr, rz_columnInfo.dtimeIndex, rowIndex, realmGet$dtime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, rz_columnInfo.dtimeIndex, rowIndex, false);
        }
        // The same value that was stored in cache above.
        return rowIndex;
    }

    /**
     * Builds an unmanaged WareBean with the same field values as realmObject, for use outside the
     * Realm. cache maps each source object to its copy and the smallest depth at which it was
     * copied, so an object reached several times gets a single copy.
     */
    public static WareBean createDetachedCopy(WareBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, there is no copy; for example maxDepth -1 at
        // currentDepth 0 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // Either a fresh object or the cached one whose fields are refreshed below.
        WareBean unmanagedObject;
        // A cached entry at the same or a smaller depth is returned as it is; for instance, cached
        // at depth 2 and reached again at depth 3 returns the copy. Reached at depth 1, it is
        // refilled and its depth lowered to 1.
        if (cachedObject == null) {
            // Object is not cached. Create a new one
            unmanagedObject = new WareBean();
            // Add to cache now, so that potential cyclic references can be resolved.
            // Remember the current depth so we can correctly update it later
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Object is already cached. Check if it needs to be updated
            if (currentDepth >= cachedObject.minDepth) {
                // Object is already up to date. Just return it.
                return (WareBean) cachedObject.object;
            } else {
                // Object needs to be updated
                unmanagedObject = (WareBean) cachedObject.object;
                cachedObject.minDepth = currentDepth; // Update Cache Data with the current depth
            }
        }
        ((WareBeanProxyInterface) unmanagedObject).realmSet$sid(((WareBeanProxyInterface) realmObject).realmGet$sid());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$sname(((WareBeanProxyInterface) realmObject).realmGet$sname());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$sprice(((WareBeanProxyInterface) realmObject).realmGet$sprice());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$syprice(((WareBeanProxyInterface) realmObject).realmGet$syprice());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$sicon(((WareBeanProxyInterface) realmObject).realmGet$sicon());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$simgs(((WareBeanProxyInterface) realmObject).realmGet$simgs());
        // Deep copy of smallImages
        ((WareBeanProxyInterface) unmanagedObject).realmSet$smallImages(new RealmList<java.lang.String>());
        ((WareBeanProxyInterface) unmanagedObject).realmGet$smallImages().addAll(((WareBeanProxyInterface) realmObject).realmGet$smallImages());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$sllink(((WareBeanProxyInterface) realmObject).realmGet$sllink());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$stoken(((WareBeanProxyInterface) realmObject).realmGet$stoken());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$coupon(((WareBeanProxyInterface) realmObject).realmGet$coupon());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$cllink(((WareBeanProxyInterface) realmObject).realmGet$cllink());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$ctoken(((WareBeanProxyInterface) realmObject).realmGet$ctoken());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$crtoken(((WareBeanProxyInterface) realmObject).realmGet$crtoken());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$crslink(((WareBeanProxyInterface) realmObject).realmGet$crslink());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$crllink(((WareBeanProxyInterface) realmObject).realmGet$crllink());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$fcode(((WareBeanProxyInterface) realmObject).realmGet$fcode());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$mtype(((WareBeanProxyInterface) realmObject).realmGet$mtype());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$sales(((WareBeanProxyInterface) realmObject).realmGet$sales());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$provcity(((WareBeanProxyInterface) realmObject).realmGet$provcity());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$shopTitle(((WareBeanProxyInterface) realmObject).realmGet$shopTitle());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$couponInfo(((WareBeanProxyInterface) realmObject).realmGet$couponInfo());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$salerid(((WareBeanProxyInterface) realmObject).realmGet$salerid());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$collected(((WareBeanProxyInterface) realmObject).realmGet$collected());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$browsed(((WareBeanProxyInterface) realmObject).realmGet$browsed());
        ((WareBeanProxyInterface) unmanagedObject).realmSet$dtime(((WareBeanProxyInterface) realmObject).realmGet$dtime());
        // The fields are plain values, so this copy no longer reads from the Realm.
        return unmanagedObject;
    }

    /**
     * Renders every property in declaration order as {name:value}, joined by commas inside
     * "WareBean = proxy[...]"; for example a row with sid "a" and null sname begins "WareBean =
     * proxy[{sid:a},{sname:null},".
     */
    @Override
    public String toString() {
        // An invalid object can't be read, so this returns a fixed text before any getter runs.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WareBean = proxy[");
        stringBuilder.append("{sid:");
        // Null strings are shown as the text null; non-null values are shown with no quotes.
        stringBuilder.append(realmGet$sid() != null ? realmGet$sid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sname:");
        stringBuilder.append(realmGet$sname() != null ? realmGet$sname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sprice:");
        stringBuilder.append(realmGet$sprice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syprice:");
        stringBuilder.append(realmGet$syprice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sicon:");
        stringBuilder.append(realmGet$sicon() != null ? realmGet$sicon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{simgs:");
        stringBuilder.append(realmGet$simgs() != null ? realmGet$simgs() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{smallImages:");
        // Only the element count is shown, as in "RealmList<String>[3]", never the elements.
        stringBuilder.append("RealmList<String>[").append(realmGet$smallImages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sllink:");
        stringBuilder.append(realmGet$sllink() != null ? realmGet$sllink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stoken:");
        stringBuilder.append(realmGet$stoken() != null ? realmGet$stoken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coupon:");
        stringBuilder.append(realmGet$coupon());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cllink:");
        stringBuilder.append(realmGet$cllink() != null ? realmGet$cllink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ctoken:");
        stringBuilder.append(realmGet$ctoken() != null ? realmGet$ctoken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{crtoken:");
        stringBuilder.append(realmGet$crtoken() != null ? realmGet$crtoken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{crslink:");
        stringBuilder.append(realmGet$crslink() != null ? realmGet$crslink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{crllink:");
        stringBuilder.append(realmGet$crllink() != null ? realmGet$crllink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fcode:");
        stringBuilder.append(realmGet$fcode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mtype:");
        stringBuilder.append(realmGet$mtype());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sales:");
        stringBuilder.append(realmGet$sales());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{provcity:");
        stringBuilder.append(realmGet$provcity() != null ? realmGet$provcity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopTitle:");
        stringBuilder.append(realmGet$shopTitle() != null ? realmGet$shopTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{couponInfo:");
        stringBuilder.append(realmGet$couponInfo() != null ? realmGet$couponInfo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salerid:");
        stringBuilder.append(realmGet$salerid() != null ? realmGet$salerid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{collected:");
        stringBuilder.append(realmGet$collected());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{browsed:");
        stringBuilder.append(realmGet$browsed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dtime:");
        stringBuilder.append(realmGet$dtime() != null ? realmGet$dtime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        // Closed with "]" after the last property, with no trailing comma.
        return stringBuilder.toString();
    }

    /**
     * Gives framework code access to the binding; null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Based on where the row lives rather than on its values: the Realm file path, the table name
     * and the row index, combined with 17 and 31. Two proxies for the same row therefore hash
     * alike even while the row's fields change.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        // Each step multiplies by 31 and adds the next part's hash; a null path or table name adds
        // 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR with its upper half; for an index below 2^32,
        // such as 5, the result is the index itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index in the same table of the same
     * Realm file; field values are not compared. This matches hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires exactly this class, so a plain WareBean is never equal to a proxy even when
        // every field matches.
        if (WareBeanProxy.class != o.getClass()) return false;

        WareBeanProxy aWareBean = (WareBeanProxy)o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aWareBean.proxyState.realm.configuration.canonicalPath;
        // Null-safe comparison of the two Realm file paths.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aWareBean.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Path and table matched, so the row index alone decides.
        if (proxyState.row.getIndex() != aWareBean.proxyState.row.getIndex()) return false;

        return true;
    }
}
