/*
 * Backs the MessageBean model with one row of a Realm table. MessageBeanColumnInfo resolves the
 * column index of each of the 18 persisted fields, and the proxy's getters and setters read and
 * write those columns of its bound row instead of Java fields. A proxy takes its realm, row and
 * column info from the thread's BaseRealm.objectContext, which copyOrUpdate fills just before
 * constructing it and clears afterwards. The static schemaInfo declares the table with the string
 * 'sid' as primary key. insert and copyOrUpdate write objects into rows, createDetachedCopy reads
 * a proxy back into a plain MessageBean, and equality follows the bound row.
 */
package io.realm;

import com.solrero.core.bean.MessageBean;

import app.support.util.layout.LayoutParamsUtil;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each realmGet$/realmSet$ override replaces a field access of MessageBean with a read or write on
 * proxyState.row, using the column indices held in columnInfo, so both fields must be set before
 * any accessor runs.
 */
public class MessageBeanProxy extends MessageBean
        implements RealmObjectProxy, MessageBeanProxyInterface {

    /**
     * Maps each MessageBean field to its column index in the realm's table; the indices are looked
     * up by name from the schema rather than assumed from declaration order.
     */
    public static final class MessageBeanColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key 'sid'; insert and copyOrUpdate search this column to find an
         * existing row for an object.
         */
        public long sidIndex;
        public long siconIndex;
        public long simgsIndex;
        public long snameIndex;
        public long sllinkIndex;
        public long cllinkIndex;
        public long sypriceIndex;
        public long spriceIndex;
        public long couponIndex;
        public long mtypeIndex;
        public long salesIndex;
        public long crtokenIndex;
        public long crslinkIndex;
        public long crllinkIndex;
        public long provcityIndex;
        public long shopTitleIndex;
        public long dateIndex;
        public long stateIndex;
        /**
         * Highest column index reported by the object schema; copyOrUpdate passes it to every
         * OsObjectBuilder it creates.
         */
        public long maxColumnIndex;

        public MessageBeanColumnInfo(OsSchemaInfo schemaInfo) {
            // The 18 passed here matches the 18 addColumnDetails calls below and the 18 properties
            // of the static schema builder, so adding or removing a persisted field means changing
            // all three together.
            super(18, true);
            // Looks the class up by the name 'MessageBean', which has to match the name given to
            // OsObjectSchemaInfo.Builder in the static block.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MessageBean");
            // Each call passes the same string as Java field name and stored column name, so no
            // field is stored under a different column name.
            this.sidIndex = this.addColumnDetails("sid", "sid", objectSchemaInfo);
            this.siconIndex = this.addColumnDetails("sicon", "sicon", objectSchemaInfo);
            this.simgsIndex = this.addColumnDetails("simgs", "simgs", objectSchemaInfo);
            this.snameIndex = this.addColumnDetails("sname", "sname", objectSchemaInfo);
            this.sllinkIndex = this.addColumnDetails("sllink", "sllink", objectSchemaInfo);
            this.cllinkIndex = this.addColumnDetails("cllink", "cllink", objectSchemaInfo);
            this.sypriceIndex = this.addColumnDetails("syprice", "syprice", objectSchemaInfo);
            this.spriceIndex = this.addColumnDetails("sprice", "sprice", objectSchemaInfo);
            this.couponIndex = this.addColumnDetails("coupon", "coupon", objectSchemaInfo);
            this.mtypeIndex = this.addColumnDetails("mtype", "mtype", objectSchemaInfo);
            this.salesIndex = this.addColumnDetails("sales", "sales", objectSchemaInfo);
            this.crtokenIndex = this.addColumnDetails("crtoken", "crtoken", objectSchemaInfo);
            this.crslinkIndex = this.addColumnDetails("crslink", "crslink", objectSchemaInfo);
            this.crllinkIndex = this.addColumnDetails("crllink", "crllink", objectSchemaInfo);
            this.provcityIndex = this.addColumnDetails("provcity", "provcity", objectSchemaInfo);
            this.shopTitleIndex = this.addColumnDetails("shopTitle", "shopTitle", objectSchemaInfo);
            this.dateIndex = this.addColumnDetails("date", "date", objectSchemaInfo);
            this.stateIndex = this.addColumnDetails("state", "state", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast without a check, so column info of another class throws
            // ClassCastException; every index, maxColumnIndex included, is copied so dst ends up
            // identical to src.
            final MessageBeanColumnInfo srcInfo = (MessageBeanColumnInfo) src;
            final MessageBeanColumnInfo dstInfo = (MessageBeanColumnInfo) dst;
            dstInfo.sidIndex = srcInfo.sidIndex;
            dstInfo.siconIndex = srcInfo.siconIndex;
            dstInfo.simgsIndex = srcInfo.simgsIndex;
            dstInfo.snameIndex = srcInfo.snameIndex;
            dstInfo.sllinkIndex = srcInfo.sllinkIndex;
            dstInfo.cllinkIndex = srcInfo.cllinkIndex;
            dstInfo.sypriceIndex = srcInfo.sypriceIndex;
            dstInfo.spriceIndex = srcInfo.spriceIndex;
            dstInfo.couponIndex = srcInfo.couponIndex;
            dstInfo.mtypeIndex = srcInfo.mtypeIndex;
            dstInfo.salesIndex = srcInfo.salesIndex;
            dstInfo.crtokenIndex = srcInfo.crtokenIndex;
            dstInfo.crslinkIndex = srcInfo.crslinkIndex;
            dstInfo.crllinkIndex = srcInfo.crllinkIndex;
            dstInfo.provcityIndex = srcInfo.provcityIndex;
            dstInfo.shopTitleIndex = srcInfo.shopTitleIndex;
            dstInfo.dateIndex = srcInfo.dateIndex;
            dstInfo.stateIndex = srcInfo.stateIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Set only by realm$injectObjectContext; every accessor takes its column indices from here.
     */
    public MessageBeanColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; holds the bound realm and row plus the
     * underConstruction and acceptDefaultValue flags that choose each setter's path.
     */
    public ProxyState<MessageBean> proxyState;

    /**
     * The body dereferences proxyState, which has no initializer, so proxyState has to be set
     * before this body runs. Once construction is marked finished, setters stop taking their
     * underConstruction branch and write through the row after checkIfValid.
     */
    public MessageBeanProxy() {
        proxyState.setConstructionFinished();
    }

    // Binds this proxy to the realm, row and column info prepared in the thread's object context.
    @Override
    public void realm$injectObjectContext() {
        // A second call is a no-op, so a proxy stays bound to the first realm and row it received
        // even if the thread context changes later.
        if (this.proxyState != null) {
            return;
        }
        // BaseRealm.objectContext is per-thread state that the caller fills before construction;
        // copyOrUpdate does so and clears it right after the proxy is built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MessageBeanColumnInfo) context.columnInfo;
        // A fresh ProxyState is made for this proxy and given the context's realm and row; the two
        // values copied after it decide how setters behave while construction is unfinished.
        this.proxyState = new ProxyState<MessageBean>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * Reads the primary key column of the bound row; the result can be null because the schema
     * does not mark 'sid' as required.
     */
    @Override
    public String realmGet$sid() {
        // Every getter calls checkIfValid() on the owning realm before reading the row.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.sidIndex);
    }

    @Override
    public void realmSet$sid(String value) {
        // When proxyState.underConstruction is set this setter returns without writing anything.
        // Otherwise it throws, so the primary key column 'sid' can never be changed through a proxy
        // once its row exists.
        if (proxyState.underConstruction) {
            return;
        } else {
            proxyState.realm.checkIfValid();
            throw new RealmException("Primary key field 'sid' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$sicon() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.siconIndex);
    }

    @Override
    public void realmSet$sicon(String value) {
        // When proxyState.underConstruction is set and acceptDefaultValue is clear, the value is
        // dropped without error. When both are set, the write goes through the row's table with the
        // final flag set to true.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.siconIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.siconIndex, row.getIndex(), value, true);
        } else {
            // Otherwise the realm's checkIfValid() runs first, then the value is written to the row.
            // A null string clears the column to null instead of being stored as text.
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.siconIndex);
                return;
            }
            proxyState.row.setString(columnInfo.siconIndex, value);
        }
    }

    @Override
    public String realmGet$simgs() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.simgsIndex);
    }

    /**
     * Follows the same three paths as realmSet$sicon: dropped, written through the table with the
     * final flag true, or written to the row after checkIfValid, with null mapped to a null
     * column.
     */
    @Override
    public void realmSet$simgs(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.simgsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.simgsIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.simgsIndex);
                return;
            }
            proxyState.row.setString(columnInfo.simgsIndex, value);
        }
    }

    @Override
    public String realmGet$sname() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.snameIndex);
    }

    @Override
    public void realmSet$sname(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.snameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.snameIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.snameIndex);
                return;
            }
            proxyState.row.setString(columnInfo.snameIndex, value);
        }
    }

    @Override
    public String realmGet$sllink() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.sllinkIndex);
    }

    @Override
    public void realmSet$sllink(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.sllinkIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sllinkIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.sllinkIndex);
                return;
            }
            proxyState.row.setString(columnInfo.sllinkIndex, value);
        }
    }

    @Override
    public String realmGet$cllink() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.cllinkIndex);
    }

    @Override
    public void realmSet$cllink(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.cllinkIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cllinkIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.cllinkIndex);
                return;
            }
            proxyState.row.setString(columnInfo.cllinkIndex, value);
        }
    }

    /**
     * Float columns are declared required in the schema, so there is no null case; the stored
     * float is returned as is.
     */
    @Override
    public float realmGet$syprice() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getFloat(columnInfo.sypriceIndex);
    }

    /**
     * Unlike the string setters there is no null branch, since a primitive float cannot be null;
     * otherwise the same construction and checkIfValid paths apply.
     */
    @Override
    public void realmSet$syprice(float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setFloat(columnInfo.sypriceIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setFloat(columnInfo.sypriceIndex, value);
        }
    }

    @Override
    public float realmGet$sprice() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getFloat(columnInfo.spriceIndex);
    }

    @Override
    public void realmSet$sprice(float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setFloat(columnInfo.spriceIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setFloat(columnInfo.spriceIndex, value);
        }
    }

    @Override
    public float realmGet$coupon() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getFloat(columnInfo.couponIndex);
    }

    @Override
    public void realmSet$coupon(float value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setFloat(columnInfo.couponIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setFloat(columnInfo.couponIndex, value);
        }
    }

    /**
     * The column holds a long and the cast narrows it to int, keeping the low 32 bits. Values
     * written by realmSet$mtype start as int, so they read back unchanged: 42 is stored as 42L and
     * returned as 42.
     */
    @Override
    public int realmGet$mtype() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.mtypeIndex);
    }

    /**
     * The int is widened to long for the column, so every int value, negatives included, is stored
     * exactly.
     */
    @Override
    public void realmSet$mtype(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.mtypeIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.mtypeIndex, value);
        }
    }

    /**
     * Same narrowing from the stored long to int as realmGet$mtype.
     */
    @Override
    public int realmGet$sales() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.salesIndex);
    }

    @Override
    public void realmSet$sales(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.salesIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.salesIndex, value);
        }
    }

    @Override
    public String realmGet$crtoken() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.crtokenIndex);
    }

    @Override
    public void realmSet$crtoken(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.crtokenIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.crtokenIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.crtokenIndex);
                return;
            }
            proxyState.row.setString(columnInfo.crtokenIndex, value);
        }
    }

    @Override
    public String realmGet$crslink() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.crslinkIndex);
    }

    @Override
    public void realmSet$crslink(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.crslinkIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.crslinkIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.crslinkIndex);
                return;
            }
            proxyState.row.setString(columnInfo.crslinkIndex, value);
        }
    }

    @Override
    public String realmGet$crllink() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.crllinkIndex);
    }

    @Override
    public void realmSet$crllink(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.crllinkIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.crllinkIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.crllinkIndex);
                return;
            }
            proxyState.row.setString(columnInfo.crllinkIndex, value);
        }
    }

    @Override
    public String realmGet$provcity() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.provcityIndex);
    }

    @Override
    public void realmSet$provcity(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.provcityIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.provcityIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.provcityIndex);
                return;
            }
            proxyState.row.setString(columnInfo.provcityIndex, value);
        }
    }

    @Override
    public String realmGet$shopTitle() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.shopTitleIndex);
    }

    @Override
    public void realmSet$shopTitle(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.shopTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.shopTitleIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.shopTitleIndex);
                return;
            }
            proxyState.row.setString(columnInfo.shopTitleIndex, value);
        }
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
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dateIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.dateIndex);
                return;
            }
            proxyState.row.setString(columnInfo.dateIndex, value);
        }
    }

    /**
     * Last persisted column; read and narrowed to int like mtype and sales.
     */
    @Override
    public int realmGet$state() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.stateIndex);
    }

    @Override
    public void realmSet$state(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.stateIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.stateIndex, value);
        }
    }

    /**
     * Built once when the class loads; describes the table with 18 persisted properties in the
     * same order as the column info fields.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // The arguments give the class name, 18 persisted properties and 0 computed properties.
        OsObjectSchemaInfo.Builder builder =
                new OsObjectSchemaInfo.Builder("MessageBean", 18, 0);
        // The three flags after the type are primary key, indexed and required: 'sid' is the
        // indexed primary key but not required, so at most one row may hold a null key.
        builder.addPersistedProperty("sid", RealmFieldType.STRING, true,
                true, false);
        // The other string properties are neither key nor indexed and not required, which is why
        // the string setters and insert map null to a null column.
        builder.addPersistedProperty("sicon", RealmFieldType.STRING, false,
                false, false);
        builder.addPersistedProperty("simgs", RealmFieldType.STRING, false,
                false, false);
        builder.addPersistedProperty("sname", RealmFieldType.STRING, false,
                false, false);
        builder.addPersistedProperty("sllink", RealmFieldType.STRING, false,
                false, false);
        builder.addPersistedProperty("cllink", RealmFieldType.STRING, false,
                false, false);
        // Float and integer properties are required, matching their primitive Java types, which
        // cannot carry null.
        builder.addPersistedProperty("syprice", RealmFieldType.FLOAT, false,
                false, true);
        builder.addPersistedProperty("sprice", RealmFieldType.FLOAT, false,
                false, true);
        builder.addPersistedProperty("coupon", RealmFieldType.FLOAT, false,
                false, true);
        builder.addPersistedProperty("mtype", RealmFieldType.INTEGER, false,
                false, true);
        builder.addPersistedProperty("sales", RealmFieldType.INTEGER, false,
                false, true);
        builder.addPersistedProperty("crtoken", RealmFieldType.STRING, false,
                false, false);
        builder.addPersistedProperty("crslink", RealmFieldType.STRING, false,
                false, false);
        builder.addPersistedProperty("crllink", RealmFieldType.STRING, false,
                false, false);
        builder.addPersistedProperty("provcity", RealmFieldType.STRING, false,
                false, false);
        builder.addPersistedProperty("shopTitle", RealmFieldType.STRING, false,
                false, false);
        builder.addPersistedProperty("date", RealmFieldType.STRING, false,
                false, false);
        builder.addPersistedProperty("state", RealmFieldType.INTEGER, false,
                false, true);
        schemaInfo = builder.build();
    }

    /**
     * Creates new column info on each call; each result resolves its indices from the schema info
     * it is given.
     */
    public static MessageBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MessageBeanColumnInfo(schemaInfo);
    }

    // Writes the object straight into the table, reusing the row with the same primary key if present.
    public static long insert(Realm realm, MessageBean object, Map<RealmModel, Long> cache) {
        // An object that is already a proxy bound to a realm with the same canonical path is not
        // written again. Its existing row index is returned as is, and the cache is left
        // untouched.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
        }
        // Works on the raw native table pointer, so every write below bypasses the proxy setters
        // and their checkIfValid calls; the column info is read from the schema after
        // checkIndices.
        Table table = realm.schema.getTable(MessageBean.class);
        long tableNativePtr = table.getNativePtr();
        RealmSchema realmSchema = realm.schema;
        realmSchema.checkIndices();
        MessageBeanColumnInfo columnInfo = (MessageBeanColumnInfo) realmSchema.columnIndices.getColumnInfo(MessageBean.class);
        long primaryKey = columnInfo.sidIndex;
        String sid = object.realmGet$sid();
        long rowIndex = -1;
        // A null 'sid' is looked up with nativeFindFirstNull because a string search cannot match
        // a missing value; either search returns -1 when no row has the key.
        if (sid == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKey, sid);
        }

        // A new row is created only when no row has the key, so inserting the same sid twice
        // reuses the first row: if sid "a" sits at row 3, a second insert overwrites row 3 and
        // returns 3.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKey, sid);
        }
        // The object is recorded against its row index before the columns are filled, so the
        // caller's cache maps it to its row even for a reused row.
        cache.put(object, rowIndex);
        // Each string column follows this pattern: a non-null value is written as text and null
        // becomes a null column, so a null field on the object clears an older value in a reused
        // row. The last argument to every native setter here is false.
        String realmGet$sicon = object.realmGet$sicon();
        long siconIndex = columnInfo.siconIndex;
        if (realmGet$sicon != null) {
            Table.nativeSetString(tableNativePtr, siconIndex, rowIndex, realmGet$sicon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, siconIndex, rowIndex, false);
        }
        String realmGet$simgs = object.realmGet$simgs();
        long simgsIndex = columnInfo.simgsIndex;
        if (realmGet$simgs != null) {
            Table.nativeSetString(tableNativePtr, simgsIndex, rowIndex, realmGet$simgs, false);
        } else {
            Table.nativeSetNull(tableNativePtr, simgsIndex, rowIndex, false);
        }
        String realmGet$sname = object.realmGet$sname();
        long snameIndex = columnInfo.snameIndex;
        if (realmGet$sname != null) {
            Table.nativeSetString(tableNativePtr, snameIndex, rowIndex, realmGet$sname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, snameIndex, rowIndex, false);
        }
        String realmGet$sllink = object.realmGet$sllink();
        long sllinkIndex = columnInfo.sllinkIndex;
        if (realmGet$sllink != null) {
            Table.nativeSetString(tableNativePtr, sllinkIndex, rowIndex, realmGet$sllink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, sllinkIndex, rowIndex, false);
        }
        String realmGet$cllink = object.realmGet$cllink();
        long cllinkIndex = columnInfo.cllinkIndex;
        if (realmGet$cllink != null) {
            Table.nativeSetString(tableNativePtr, cllinkIndex, rowIndex, realmGet$cllink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, cllinkIndex, rowIndex, false);
        }
        // Floats and ints are written unconditionally, as their columns are required and the
        // getters return primitives.
        Table.nativeSetFloat(tableNativePtr, columnInfo.sypriceIndex, rowIndex, object.realmGet$syprice(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.spriceIndex, rowIndex, object.realmGet$sprice(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.couponIndex, rowIndex, object.realmGet$coupon(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mtypeIndex, rowIndex, object.realmGet$mtype(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.salesIndex, rowIndex, object.realmGet$sales(), false);
        String realmGet$crtoken = object.realmGet$crtoken();
        long crtokenIndex = columnInfo.crtokenIndex;
        if (realmGet$crtoken != null) {
            Table.nativeSetString(tableNativePtr, crtokenIndex, rowIndex, realmGet$crtoken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, crtokenIndex, rowIndex, false);
        }
        String realmGet$crslink = object.realmGet$crslink();
        long crslinkIndex = columnInfo.crslinkIndex;
        if (realmGet$crslink != null) {
            Table.nativeSetString(tableNativePtr, crslinkIndex, rowIndex, realmGet$crslink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, crslinkIndex, rowIndex, false);
        }
        String realmGet$crllink = object.realmGet$crllink();
        long crllinkIndex = columnInfo.crllinkIndex;
        if (realmGet$crllink != null) {
            Table.nativeSetString(tableNativePtr, crllinkIndex, rowIndex, realmGet$crllink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, crllinkIndex, rowIndex, false);
        }
        String realmGet$provcity = object.realmGet$provcity();
        long provcityIndex = columnInfo.provcityIndex;
        if (realmGet$provcity != null) {
            Table.nativeSetString(tableNativePtr, provcityIndex, rowIndex, realmGet$provcity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, provcityIndex, rowIndex, false);
        }
        String realmGet$shopTitle = object.realmGet$shopTitle();
        long shopTitleIndex = columnInfo.shopTitleIndex;
        if (realmGet$shopTitle != null) {
            Table.nativeSetString(tableNativePtr, shopTitleIndex, rowIndex, realmGet$shopTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, shopTitleIndex, rowIndex, false);
        }
        String realmGet$date = object.realmGet$date();
        long dateIndex = columnInfo.dateIndex;
        if (realmGet$date != null) {
            Table.nativeSetString(tableNativePtr, dateIndex, rowIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, dateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stateIndex, rowIndex, object.realmGet$state(), false);
        // Returns the row index whether the row was found or newly created.
        return rowIndex;
    }

    // Copies the object into the realm, updating the existing row with the same primary key when update is set.
    @SuppressWarnings("cast")
    public static MessageBean copyOrUpdate(Realm realm, MessageBeanColumnInfo columnInfo, MessageBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> imports) {
        // An object not bound to any realm, either a plain MessageBean or a proxy with a null
        // realm, skips these checks and is copied.
        if (object instanceof RealmObjectProxy) {
            if (((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
                // Proxies whose realm has a different threadId than the target's are refused
                // outright rather than copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                            + " threads cannot be copied into this Realm instance.");
                }
                // When the object already lives in a realm with the same canonical path, it is
                // returned unchanged and nothing is written.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        // The thread's object context is taken now and filled only when a proxy is about to be
        // built below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied with this cache is answered from it, giving one proxy per source
        // object; the same map is filled below each time a row is bound or created.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MessageBean) cachedRealmObject;
        }

        MessageBean realmObject = null;
        // With update set, the row is looked up by 'sid' the same way as in insert, a null key
        // included.
        if (update) {
            Table table = realm.schema.getTable(MessageBean.class);
            long primaryKey = columnInfo.sidIndex;
            String sid = object.realmGet$sid();
            long rowIndex = -1;
            if (sid == null) {
                rowIndex = table.findFirstNull(primaryKey);
            } else {
                rowIndex = table.findFirstString(primaryKey, sid);
            }
            if (rowIndex != -1) {
                try {
                    // The proxy for the found row is built while the context holds this realm,
                    // that row and the given column info; acceptDefaultValue false makes any
                    // setter called during construction drop its value.
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.<String> emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new MessageBeanProxy();
                    // The proxy enters the cache before its columns are overwritten below.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Runs even if construction throws, so the context does not carry this row
                    // into a later proxy construction on this thread.
                    objectContext.clear();
                }
            } else {
                // No row has this key, so update is turned off and the method falls through to
                // creating a new row.
                update = false;
            }
        }

        // In this branch realmObject stays the proxy bound above. builder.updateExistingObject()
        // overwrites every column of the matching row with the source object's values, including
        // nulls.
        if (update) {
            Table table = realm.schema.getTable(MessageBean.class);
            // The builder is created from the table, maxColumnIndex and the caller's import flags,
            // and collects every column value before a single write.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, imports);

            // The key is added again although it located the row; findFirstString matched it
            // exactly, so the key column is rewritten with the same value.
            builder.addString(columnInfo.sidIndex, object.realmGet$sid());
            builder.addString(columnInfo.siconIndex, object.realmGet$sicon());
            builder.addString(columnInfo.simgsIndex, object.realmGet$simgs());
            builder.addString(columnInfo.snameIndex, object.realmGet$sname());
            builder.addString(columnInfo.sllinkIndex, object.realmGet$sllink());
            builder.addString(columnInfo.cllinkIndex, object.realmGet$cllink());
            builder.addFloat(columnInfo.sypriceIndex, object.realmGet$syprice());
            builder.addFloat(columnInfo.spriceIndex, object.realmGet$sprice());
            builder.addFloat(columnInfo.couponIndex, object.realmGet$coupon());
            builder.addInteger(columnInfo.mtypeIndex, object.realmGet$mtype());
            builder.addInteger(columnInfo.salesIndex, object.realmGet$sales());
            builder.addString(columnInfo.crtokenIndex, object.realmGet$crtoken());
            builder.addString(columnInfo.crslinkIndex, object.realmGet$crslink());
            builder.addString(columnInfo.crllinkIndex, object.realmGet$crllink());
            builder.addString(columnInfo.provcityIndex, object.realmGet$provcity());
            builder.addString(columnInfo.shopTitleIndex, object.realmGet$shopTitle());
            builder.addString(columnInfo.dateIndex, object.realmGet$date());
            builder.addInteger(columnInfo.stateIndex, object.realmGet$state());

            // realmObject already points at the matched row, so reads through the returned proxy
            // see the values written here.
            builder.updateExistingObject();
        } else {
            // The cache is checked again before creating, and a new row is made only when the
            // source has no proxy yet.
            cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                realmObject = (MessageBean) cachedRealmObject;
            } else {
                Table table = realm.schema.getTable(MessageBean.class);
                // The same 18 values as in the update branch are collected here, in column order.
                OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, imports);

                builder.addString(columnInfo.sidIndex, object.realmGet$sid());
                builder.addString(columnInfo.siconIndex, object.realmGet$sicon());
                builder.addString(columnInfo.simgsIndex, object.realmGet$simgs());
                builder.addString(columnInfo.snameIndex, object.realmGet$sname());
                builder.addString(columnInfo.sllinkIndex, object.realmGet$sllink());
                builder.addString(columnInfo.cllinkIndex, object.realmGet$cllink());
                builder.addFloat(columnInfo.sypriceIndex, object.realmGet$syprice());
                builder.addFloat(columnInfo.spriceIndex, object.realmGet$sprice());
                builder.addFloat(columnInfo.couponIndex, object.realmGet$coupon());
                builder.addInteger(columnInfo.mtypeIndex, object.realmGet$mtype());
                builder.addInteger(columnInfo.salesIndex, object.realmGet$sales());
                builder.addString(columnInfo.crtokenIndex, object.realmGet$crtoken());
                builder.addString(columnInfo.crslinkIndex, object.realmGet$crslink());
                builder.addString(columnInfo.crllinkIndex, object.realmGet$crllink());
                builder.addString(columnInfo.provcityIndex, object.realmGet$provcity());
                builder.addString(columnInfo.shopTitleIndex, object.realmGet$shopTitle());
                builder.addString(columnInfo.dateIndex, object.realmGet$date());
                builder.addInteger(columnInfo.stateIndex, object.realmGet$state());

                // builder.createNewObject() here creates the new row and returns it. The proxy is then
                // bound to that row through the thread context.
                UncheckedRow row = builder.createNewObject();

                // The context is refilled for the new row; the column info used here is fetched
                // from the realm's schema after checkIndices rather than taken from the columnInfo
                // argument.
                final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                RealmSchema schema = realm.getSchema();
                schema.checkIndices();
                ColumnInfo columnInfo1 = schema.columnIndices.getColumnInfo(MessageBean.class);
                List<String> excludeFields = Collections.<String> emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = columnInfo1;
                // acceptDefaultValue false again, so any setter called while the proxy is under
                // construction leaves the new row's values untouched.
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludeFields = excludeFields;
                MessageBeanProxy realmObjectProxy = new MessageBeanProxy();
                // Clears the per-thread context once the proxy has copied what it needs from it.
                newObjectContext.clear();
                // The new proxy is cached against the source, so repeated calls with the same
                // cache return it instead of creating another row.
                cache.put(object, realmObjectProxy);
                realmObject = realmObjectProxy;
            }
        }
        // Result is one of: the unchanged source, a cached proxy, the proxy on the updated row, or
        // the proxy on the new row.
        return realmObject;
    }

    // Builds an unmanaged copy, reusing copies already made at the same or a shallower depth.
    public static MessageBean createDetachedCopy(MessageBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null input, no copy is made; for example currentDepth 2 with
        // maxDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and the smallest depth at which
        // that copy was filled.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MessageBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MessageBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a smaller depth is reused as it is. If the object was
            // first reached at depth 3 and now at depth 1, the same copy is refilled and minDepth
            // drops to 1, so a later visit at depth 2 returns it.
            if (currentDepth >= cachedObject.minDepth) {
                return (MessageBean) cachedObject.object;
            }
            // The existing copy is kept, so references to it handed out earlier stay the same
            // object.
            unmanagedObject = (MessageBean) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Every persisted field is copied through the source's getters, so when the source is a
        // proxy each read runs checkIfValid on its realm; the values land on a plain MessageBean.
        unmanagedObject.realmSet$sid(realmObject.realmGet$sid());
        unmanagedObject.realmSet$sicon(realmObject.realmGet$sicon());
        unmanagedObject.realmSet$simgs(realmObject.realmGet$simgs());
        unmanagedObject.realmSet$sname(realmObject.realmGet$sname());
        unmanagedObject.realmSet$sllink(realmObject.realmGet$sllink());
        unmanagedObject.realmSet$cllink(realmObject.realmGet$cllink());
        unmanagedObject.realmSet$syprice(realmObject.realmGet$syprice());
        unmanagedObject.realmSet$sprice(realmObject.realmGet$sprice());
        unmanagedObject.realmSet$coupon(realmObject.realmGet$coupon());
        unmanagedObject.realmSet$mtype(realmObject.realmGet$mtype());
        unmanagedObject.realmSet$sales(realmObject.realmGet$sales());
        unmanagedObject.realmSet$crtoken(realmObject.realmGet$crtoken());
        unmanagedObject.realmSet$crslink(realmObject.realmGet$crslink());
        unmanagedObject.realmSet$crllink(realmObject.realmGet$crllink());
        unmanagedObject.realmSet$provcity(realmObject.realmGet$provcity());
        unmanagedObject.realmSet$shopTitle(realmObject.realmGet$shopTitle());
        unmanagedObject.realmSet$date(realmObject.realmGet$date());
        unmanagedObject.realmSet$state(realmObject.realmGet$state());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A proxy whose object is no longer valid prints this marker instead of reading any
        // column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // String fields are each read twice, once for the null test and once for the value, and a
        // null field is passed on as the text "null".
        StringBuilder stringBuilder = LayoutParamsUtil.newBuilder("MessageBean = proxy[", "{sid:");
        LayoutParamsUtil.append(stringBuilder, realmGet$sid() != null ? realmGet$sid() : "null", "}", ",", "{sicon:");
        LayoutParamsUtil.append(stringBuilder, realmGet$sicon() != null ? realmGet$sicon() : "null", "}", ",", "{simgs:");
        LayoutParamsUtil.append(stringBuilder, realmGet$simgs() != null ? realmGet$simgs() : "null", "}", ",", "{sname:");
        LayoutParamsUtil.append(stringBuilder, realmGet$sname() != null ? realmGet$sname() : "null", "}", ",", "{sllink:");
        LayoutParamsUtil.append(stringBuilder, realmGet$sllink() != null ? realmGet$sllink() : "null", "}", ",", "{cllink:");
        LayoutParamsUtil.append(stringBuilder, realmGet$cllink() != null ? realmGet$cllink() : "null", "}", ",", "{syprice:");
        // Float and int fields are appended directly, each as the value followed by a closing
        // brace and a comma, after the label passed in the preceding call.
        stringBuilder.append(realmGet$syprice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sprice:");
        stringBuilder.append(realmGet$sprice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coupon:");
        stringBuilder.append(realmGet$coupon());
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
        // The crtoken label is appended here because the int block above ends with a comma rather
        // than the next label.
        stringBuilder.append("{crtoken:");
        LayoutParamsUtil.append(stringBuilder, realmGet$crtoken() != null ? realmGet$crtoken() : "null", "}", ",", "{crslink:");
        LayoutParamsUtil.append(stringBuilder, realmGet$crslink() != null ? realmGet$crslink() : "null", "}", ",", "{crllink:");
        LayoutParamsUtil.append(stringBuilder, realmGet$crllink() != null ? realmGet$crllink() : "null", "}", ",", "{provcity:");
        LayoutParamsUtil.append(stringBuilder, realmGet$provcity() != null ? realmGet$provcity() : "null", "}", ",", "{shopTitle:");
        LayoutParamsUtil.append(stringBuilder, realmGet$shopTitle() != null ? realmGet$shopTitle() : "null", "}", ",", "{date:");
        LayoutParamsUtil.append(stringBuilder, realmGet$date() != null ? realmGet$date() : "null", "}", ",", "{state:");
        // Closes the last field and then the bracket opened after "proxy" in the first label.
        return stringBuilder.append(realmGet$state()).append("}").append("]").toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null on a proxy that has not been injected; insert and copyOrUpdate read the
        // realm through this to spot objects that are already managed.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses only the realm path, table name and row index, the same three values
        // equals compares, so equal proxies always hash alike; the proxy must be bound or this
        // throws NullPointerException.
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index by XOR of its high and low halves; for row 5 this adds 5, giving
        // 31 * (31 * (31 * 17 + hash(path)) + hash(table)) + 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain MessageBean with the same field values is
        // never equal to a proxy.
        if (o == null || MessageBeanProxy.class != o.getClass()) return false;
        MessageBeanProxy aMessageBean = (MessageBeanProxy)o;
        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aMessageBean.proxyState.realm.configuration.canonicalPath;
        // Paths are compared null-safely: two null paths count as equal, and a null against a
        // non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aMessageBean.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Proxies on the same row of the same table in the same realm file are equal even when
        // they are separate instances, whatever their field values.
        if (proxyState.row.getIndex() != aMessageBean.proxyState.row.getIndex()) return false;
        return true;
    }
}
