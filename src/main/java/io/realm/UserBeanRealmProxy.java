/*
 * Maps UserBean objects onto rows of the "UserBean" table of a Realm database, keyed by the string
 * primary key pid. UserBeanColumnInfo looks up the 14 column indices by name in the schema. Each
 * proxy holds that info and a ProxyState, and every realmGet$/realmSet$ accessor reads or writes
 * the ProxyState row at those indices. The static methods copy plain objects into a realm
 * (copyOrUpdate through OsObjectBuilder, insertOrUpdate through native Table calls) and copy
 * managed objects out (createDetachedCopy). A proxy takes its realm, row and column info from the
 * thread's BaseRealm.objectContext, so that context is filled just before each new
 * UserBeanRealmProxy() and cleared after. equals and hashCode compare realm path, table name and
 * row index, not field values.
 */
package io.realm;

import com.solrero.core.bean.user.UserBean;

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
 * Managed form of UserBean: the same properties, read from and written to one table row instead of
 * Java fields, plus the proxy-state access that RealmObjectProxy requires.
 */
public class UserBeanRealmProxy extends UserBean
    implements RealmObjectProxy, UserBeanRealmProxyInterface {

    /**
     * Holds the column index of each UserBean property in the open file's schema. Proxies read
     * these indices on every get and set, so a wrong entry makes an accessor use another column.
     */
    public static final class UserBeanColumnInfo extends ColumnInfo {
        public long pidIndex;
        public long nickIndex;
        public long pswIndex;
        public long phoneIndex;
        public long utokenIndex;
        public long wechatIndex;
        public long zwechatIndex;
        public long pointsIndex;
        public long infoIndex;
        public long sexIndex;
        public long coinsIndex;
        public long loginTimeIndex;
        public long logoutTimeIndex;
        public long createTimeIndex;
        /**
         * Highest column index in the object schema; copyOrUpdate hands it to OsObjectBuilder to
         * size the values it collects.
         */
        public long maxColumnIndexValue;

        public UserBeanColumnInfo(OsSchemaInfo schemaInfo) {
            // 14 is the number of columns registered below; adding a property means raising this
            // count and adding one addColumnDetails call.
            super(14, true);
            // All indices come from the "UserBean" object schema of the schema actually opened,
            // not from fixed numbers, so they follow the file's column order.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserBean");
            this.pidIndex = this.addColumnDetails("pid", "pid", objectSchemaInfo);
            this.nickIndex = this.addColumnDetails("nick", "nick", objectSchemaInfo);
            this.pswIndex = this.addColumnDetails("psw", "psw", objectSchemaInfo);
            this.phoneIndex = this.addColumnDetails("phone", "phone", objectSchemaInfo);
            this.utokenIndex = this.addColumnDetails("utoken", "utoken", objectSchemaInfo);
            this.wechatIndex = this.addColumnDetails("wechat", "wechat", objectSchemaInfo);
            this.zwechatIndex = this.addColumnDetails("zwechat", "zwechat", objectSchemaInfo);
            this.pointsIndex = this.addColumnDetails("points", "points", objectSchemaInfo);
            this.infoIndex = this.addColumnDetails("info", "info", objectSchemaInfo);
            this.sexIndex = this.addColumnDetails("sex", "sex", objectSchemaInfo);
            this.coinsIndex = this.addColumnDetails("coins", "coins", objectSchemaInfo);
            this.loginTimeIndex = this.addColumnDetails("loginTime", "loginTime", objectSchemaInfo);
            this.logoutTimeIndex = this.addColumnDetails("logoutTime", "logoutTime", objectSchemaInfo);
            this.createTimeIndex = this.addColumnDetails("createTime", "createTime", objectSchemaInfo);
            // Read after all columns are registered, straight from the object schema rather than
            // from the largest of the fields above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every index of dst with the one in src, maxColumnIndexValue included. Both
         * arguments are cast to UserBeanColumnInfo, so passing any other ColumnInfo subclass
         * throws ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            UserBeanColumnInfo srcInfo = (UserBeanColumnInfo)src;
            UserBeanColumnInfo dstInfo = (UserBeanColumnInfo)dst;
            dstInfo.pidIndex = srcInfo.pidIndex;
            dstInfo.nickIndex = srcInfo.nickIndex;
            dstInfo.pswIndex = srcInfo.pswIndex;
            dstInfo.phoneIndex = srcInfo.phoneIndex;
            dstInfo.utokenIndex = srcInfo.utokenIndex;
            dstInfo.wechatIndex = srcInfo.wechatIndex;
            dstInfo.zwechatIndex = srcInfo.zwechatIndex;
            dstInfo.pointsIndex = srcInfo.pointsIndex;
            dstInfo.infoIndex = srcInfo.infoIndex;
            dstInfo.sexIndex = srcInfo.sexIndex;
            dstInfo.coinsIndex = srcInfo.coinsIndex;
            dstInfo.loginTimeIndex = srcInfo.loginTimeIndex;
            dstInfo.logoutTimeIndex = srcInfo.logoutTimeIndex;
            dstInfo.createTimeIndex = srcInfo.createTimeIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * Set by realm$injectObjectContext from the context's column info and used by every accessor
     * for its column index.
     */
    public UserBeanColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; carries the realm, row, construction flag and
     * default-value flag that all accessors consult.
     */
    public ProxyState<UserBean> proxyState;
    /**
     * Built once when the class loads, by createExpectedObjectSchemaInfo; describes the table
     * layout this proxy expects.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    public UserBeanRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    // Binds this proxy to the row and column info of the current object context.
    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per proxy: a proxy that already has a ProxyState keeps its first realm
        // and row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the realm, row and column info that copyOrUpdate places in the shared context just
        // before constructing UserBeanRealmProxy. A proxy constructed while that context is empty
        // or stale gets the wrong row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserBeanColumnInfo)context.columnInfo;
        // The new ProxyState takes its realm, row, default-value flag and excluded fields from the
        // context in the lines below, so a context missing one of them gives the proxy a missing
        // value too.
        this.proxyState = new ProxyState<UserBean>(this);
        this.proxyState.realm = context.realm;
        this.proxyState.row = context.row;
        this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
        this.proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public String realmGet$pid() {
        // checkIfValid runs before each row read and write in this class, so a realm that is no
        // longer usable stops the call before the row is touched.
        this.proxyState.realm.checkIfValid();
        // pid is nullable in the schema, so this can return null.
        return this.proxyState.row.getString(this.columnInfo.pidIndex);
    }

    @Override
    public void realmSet$pid(String value) {
        // The primary key can be set only on the path guarded by proxyState.underConstruction. On the
        // other path this setter always throws after checkIfValid(), so pid is fixed once the row
        // exists.
        if (this.proxyState.underConstruction) {
            // Returns without writing, whatever the value: the pid already in the row is kept.
            return;
        }
        this.proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'pid' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$nick() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.nickIndex);
    }

    @Override
    public void realmSet$nick(String value) {
        // Two write paths. The guarded one writes only when proxyState.acceptDefaultValue is set,
        // goes through the row's table and passes true. The other runs checkIfValid() first and
        // writes through the row. The same pattern is repeated for every String property below.
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                // The trailing true tags the write as a default value, unlike insertOrUpdate,
                // which passes false.
                row.getTable().setNull(this.columnInfo.nickIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.nickIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            // A null value clears the column; the schema marks nick as nullable, so no exception
            // is expected here.
            this.proxyState.row.setNull(this.columnInfo.nickIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.nickIndex, value);
    }

    @Override
    public String realmGet$psw() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.pswIndex);
    }

    @Override
    public void realmSet$psw(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.pswIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.pswIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.pswIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.pswIndex, value);
    }

    @Override
    public String realmGet$phone() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.phoneIndex);
    }

    @Override
    public void realmSet$phone(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.phoneIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.phoneIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.phoneIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.phoneIndex, value);
    }

    @Override
    public String realmGet$utoken() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.utokenIndex);
    }

    @Override
    public void realmSet$utoken(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.utokenIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.utokenIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.utokenIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.utokenIndex, value);
    }

    @Override
    public String realmGet$wechat() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.wechatIndex);
    }

    @Override
    public void realmSet$wechat(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.wechatIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.wechatIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.wechatIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.wechatIndex, value);
    }

    @Override
    public String realmGet$zwechat() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.zwechatIndex);
    }

    @Override
    public void realmSet$zwechat(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.zwechatIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.zwechatIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.zwechatIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.zwechatIndex, value);
    }

    @Override
    public long realmGet$points() {
        this.proxyState.realm.checkIfValid();
        // points is a required INTEGER column, so the row always holds a number and the getter
        // cannot return null.
        return this.proxyState.row.getLong(this.columnInfo.pointsIndex);
    }

    @Override
    public void realmSet$points(long value) {
        // Primitive long input has no null case, so both paths write the value directly with
        // setLong.
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.pointsIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.pointsIndex, value);
    }

    @Override
    public String realmGet$info() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(this.columnInfo.infoIndex);
    }

    @Override
    public void realmSet$info(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.infoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.infoIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.infoIndex);
            return;
        }
        this.proxyState.row.setString(this.columnInfo.infoIndex, value);
    }

    @Override
    public int realmGet$sex() {
        this.proxyState.realm.checkIfValid();
        // The column holds a 64-bit integer; the (int) cast keeps only the low 32 bits, so a
        // stored 4294967297 (2^32 + 1) reads back as 1.
        return (int)this.proxyState.row.getLong(this.columnInfo.sexIndex);
    }

    @Override
    public void realmSet$sex(int value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            // The int argument widens to long for storage; any int round-trips unchanged through
            // the getter.
            row.getTable().setLong(this.columnInfo.sexIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.sexIndex, value);
    }

    @Override
    public int realmGet$coins() {
        this.proxyState.realm.checkIfValid();
        // Same narrowing as sex: a stored value outside the int range reads back as its low 32
        // bits.
        return (int)this.proxyState.row.getLong(this.columnInfo.coinsIndex);
    }

    @Override
    public void realmSet$coins(int value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.coinsIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.coinsIndex, value);
    }

    @Override
    public long realmGet$loginTime() {
        this.proxyState.realm.checkIfValid();
        // loginTime, logoutTime and createTime are stored and returned as full longs, with no
        // narrowing.
        return this.proxyState.row.getLong(this.columnInfo.loginTimeIndex);
    }

    @Override
    public void realmSet$loginTime(long value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.loginTimeIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.loginTimeIndex, value);
    }

    @Override
    public long realmGet$logoutTime() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getLong(this.columnInfo.logoutTimeIndex);
    }

    @Override
    public void realmSet$logoutTime(long value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.logoutTimeIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.logoutTimeIndex, value);
    }

    @Override
    public long realmGet$createTime() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getLong(this.columnInfo.createTimeIndex);
    }

    @Override
    public void realmSet$createTime(long value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.createTimeIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.createTimeIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 14 persisted properties and 0 computed ones; the count must match the
        // addPersistedProperty calls below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserBean", 14, 0);
        // The flags are isPrimaryKey, isIndexed and isRequired: pid is primary key and indexed but
        // not required, so a null pid is a valid key.
        builder.addPersistedProperty("pid", RealmFieldType.STRING, true, true, false);
        // All other String columns are neither key nor indexed and are nullable, which is why
        // their setters have a setNull branch.
        builder.addPersistedProperty("nick", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("psw", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("phone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("utoken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("wechat", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("zwechat", RealmFieldType.STRING, false, false, false);
        // Integer columns are required (last flag true): they cannot hold null, matching the
        // primitive fields.
        builder.addPersistedProperty("points", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("info", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("coins", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("loginTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("logoutTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("createTime", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Each call builds a new UserBeanColumnInfo from the given schema; the returned indices are
     * valid only for that schema.
     */
    public static UserBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserBeanColumnInfo(schemaInfo);
    }

    /**
     * Returns the managed UserBean for object. A proxy already in this realm file comes back as
     * is, and one already in cache is returned from there. With update true and a row holding the
     * same pid, that row is overwritten with all 14 fields; otherwise a new row is created. For
     * example, with update true and pid "u1" at row 5, the result is bound to row 5; with pid "u2"
     * absent, a new row is made.
     */
    public static UserBean copyOrUpdate(Realm realm, UserBeanColumnInfo columnInfo, UserBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> ignore) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy)object;
            // A proxy whose realm is null is treated as an unmanaged object and copied like any
            // plain UserBean.
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // A proxy owned by a realm instance whose threadId differs from this one is rejected
                // outright rather than copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file: the object already lives here, so nothing is copied
                // or written.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy within one copy run, so an object
        // seen twice yields one row and one proxy.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserBean)cachedRealmObject;
        }
        UserBean realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.schema.getTable(UserBean.class);
            final long pkColumnIndex = columnInfo.pidIndex;
            final String value = object.realmGet$pid();
            long rowIndex;
            // A null pid is looked up with findFirstNull, because the key column is nullable and
            // null is a legal key.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // -1 means no row has this pid; the call then falls through to creating a new row even
            // though update was requested.
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                // The proxy is built while the context holds this row; finally clears the context
                // even if construction throws, so a later proxy on this thread does not pick up
                // this row.
                try {
                    final UncheckedRow row = table.getUncheckedRow(rowIndex);
                    final List<String> excludeFields = Collections.<String>emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    // false here makes realmSet$ calls during construction return without writing,
                    // so the row keeps its stored values until the builder below overwrites them.
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new UserBeanRealmProxy();
                    // Cached before the row is overwritten, so a repeated reference to object
                    // resolves to this same proxy.
                    cache.put(object, (RealmObjectProxy)realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (canUpdate) {
            // Overwrite the existing row with the values of the given object.
            final Table table = realm.schema.getTable(UserBean.class);
            // The builder collects the 14 values keyed by column index and writes them in one step
            // at updateExistingObject; ignore is passed through to it.
            final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, ignore);
            builder.addString(columnInfo.pidIndex, object.realmGet$pid());
            builder.addString(columnInfo.nickIndex, object.realmGet$nick());
            builder.addString(columnInfo.pswIndex, object.realmGet$psw());
            builder.addString(columnInfo.phoneIndex, object.realmGet$phone());
            builder.addString(columnInfo.utokenIndex, object.realmGet$utoken());
            builder.addString(columnInfo.wechatIndex, object.realmGet$wechat());
            builder.addString(columnInfo.zwechatIndex, object.realmGet$zwechat());
            builder.addInteger(columnInfo.pointsIndex, Long.valueOf(object.realmGet$points()));
            builder.addString(columnInfo.infoIndex, object.realmGet$info());
            // sex and coins are boxed as Integer, the long-valued fields as Long; each matches the
            // Java type of its getter.
            builder.addInteger(columnInfo.sexIndex, Integer.valueOf(object.realmGet$sex()));
            builder.addInteger(columnInfo.coinsIndex, Integer.valueOf(object.realmGet$coins()));
            builder.addInteger(columnInfo.loginTimeIndex, Long.valueOf(object.realmGet$loginTime()));
            builder.addInteger(columnInfo.logoutTimeIndex, Long.valueOf(object.realmGet$logoutTime()));
            builder.addInteger(columnInfo.createTimeIndex, Long.valueOf(object.realmGet$createTime()));
            // Writes into the row whose pid equals the one just added, the row found above.
            builder.updateExistingObject();
        } else {
            // Checked again because object may have been added to the cache between the first
            // lookup and here.
            final RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (UserBean)cachedCopy;
            } else {
                // Create a new row and a proxy bound to it.
                final Table table = realm.schema.getTable(UserBean.class);
                final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, ignore);
                builder.addString(columnInfo.pidIndex, object.realmGet$pid());
                builder.addString(columnInfo.nickIndex, object.realmGet$nick());
                builder.addString(columnInfo.pswIndex, object.realmGet$psw());
                builder.addString(columnInfo.phoneIndex, object.realmGet$phone());
                builder.addString(columnInfo.utokenIndex, object.realmGet$utoken());
                builder.addString(columnInfo.wechatIndex, object.realmGet$wechat());
                builder.addString(columnInfo.zwechatIndex, object.realmGet$zwechat());
                builder.addInteger(columnInfo.pointsIndex, Long.valueOf(object.realmGet$points()));
                builder.addString(columnInfo.infoIndex, object.realmGet$info());
                builder.addInteger(columnInfo.sexIndex, Integer.valueOf(object.realmGet$sex()));
                builder.addInteger(columnInfo.coinsIndex, Integer.valueOf(object.realmGet$coins()));
                builder.addInteger(columnInfo.loginTimeIndex, Long.valueOf(object.realmGet$loginTime()));
                builder.addInteger(columnInfo.logoutTimeIndex, Long.valueOf(object.realmGet$logoutTime()));
                builder.addInteger(columnInfo.createTimeIndex, Long.valueOf(object.realmGet$createTime()));
                // Creates the row with all collected values at once, including the pid key, and
                // returns it for binding.
                final UncheckedRow row = builder.createNewObject();
                final BaseRealm.RealmObjectContext copyContext = BaseRealm.objectContext.get();
                final RealmSchema schema = realm.getSchema();
                schema.checkIndices();
                // Column info is read again from the realm's own schema after checkIndices, not
                // taken from the columnInfo argument, for binding the new proxy.
                final ColumnInfo copyColumnInfo = schema.columnIndices.getColumnInfo(UserBean.class);
                final List<String> excludeFields = Collections.<String>emptyList();
                copyContext.realm = realm;
                copyContext.row = row;
                copyContext.columnInfo = copyColumnInfo;
                copyContext.acceptDefaultValue = false;
                copyContext.excludeFields = excludeFields;
                final UserBeanRealmProxy realmObjectCopy = new UserBeanRealmProxy();
                // Cleared right after construction so the next proxy made on this thread does not
                // reuse this row.
                copyContext.clear();
                cache.put(object, realmObjectCopy);
                realmObject = realmObjectCopy;
            }
        }
        return realmObject;
    }

    /**
     * Makes an unmanaged UserBean holding the current values of realmObject. currentDepth counts
     * levels below the top copy; beyond maxDepth, or for null input, the result is null. cache
     * lets each managed object map to one detached copy, recorded with the smallest depth it was
     * reached at.
     */
    public static UserBean createDetachedCopy(UserBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, maxDepth 0 and currentDepth 1 returns null without touching the cache.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserBean unmanagedObject;
        // First visit: the new copy is cached before its fields are filled, so a repeated
        // reference during filling finds it.
        if (cachedObject == null) {
            unmanagedObject = new UserBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        }
        else {
            // Already copied at the same or a shallower depth: that copy is returned without
            // re-reading the row.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserBean)cachedObject.object;
            }
            unmanagedObject = (UserBean)cachedObject.object;
            // Reached now at a shallower depth than before, for example 1 after 2, so the same
            // copy is refilled and its minDepth lowered to 1.
            cachedObject.minDepth = currentDepth;
        }
        // Each getter on realmObject checks the realm and reads the row; the setters write to the
        // unmanaged copy.
        unmanagedObject.realmSet$pid(realmObject.realmGet$pid());
        unmanagedObject.realmSet$nick(realmObject.realmGet$nick());
        unmanagedObject.realmSet$psw(realmObject.realmGet$psw());
        unmanagedObject.realmSet$phone(realmObject.realmGet$phone());
        unmanagedObject.realmSet$utoken(realmObject.realmGet$utoken());
        unmanagedObject.realmSet$wechat(realmObject.realmGet$wechat());
        unmanagedObject.realmSet$zwechat(realmObject.realmGet$zwechat());
        unmanagedObject.realmSet$points(realmObject.realmGet$points());
        unmanagedObject.realmSet$info(realmObject.realmGet$info());
        unmanagedObject.realmSet$sex(realmObject.realmGet$sex());
        unmanagedObject.realmSet$coins(realmObject.realmGet$coins());
        unmanagedObject.realmSet$loginTime(realmObject.realmGet$loginTime());
        unmanagedObject.realmSet$logoutTime(realmObject.realmGet$logoutTime());
        unmanagedObject.realmSet$createTime(realmObject.realmGet$createTime());
        return unmanagedObject;
    }

    /**
     * Writes object into the UserBean table keyed by pid and returns the row index, without
     * building a proxy. A missing pid creates a row with that key; an existing one is overwritten
     * field by field. cache records the row index for each object written.
     */
    public static long insertOrUpdate(Realm realm, UserBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            // A proxy already stored in this realm file is not written again; its own row index is
            // returned.
            if (objectProxy.realmGet$proxyState().realm != null && objectProxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return objectProxy.realmGet$proxyState().row.getIndex();
            }
        }
        final Table table = realm.schema.getTable(UserBean.class);
        final long tableNativePtr = table.getNativePtr();
        final RealmSchema schema = realm.schema;
        // checkIndices runs before column info is read from the schema, so the indices below come
        // from the realm's current schema.
        schema.checkIndices();
        final UserBeanColumnInfo columnInfo = (UserBeanColumnInfo)schema.columnIndices.getColumnInfo(UserBean.class);
        final long pkColumnIndex = columnInfo.pidIndex;
        final String primaryKeyValue = object.realmGet$pid();
        long rowIndex;
        // A null pid is searched with nativeFindFirstNull, so at most one row can hold the null
        // key and it is reused.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        }
        else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means no row with this key; createRowWithPrimaryKey makes one and returns its index,
        // so rowIndex is a real row from here on.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the fields are written, so the row index is known for object even while
        // its other columns are being set.
        cache.put(object, rowIndex);
        final String realmGet$nick = object.realmGet$nick();
        if (realmGet$nick != null) {
            // Every nullable String column is written either way: a null field stores null, so an
            // existing value in the row is cleared, not kept.
            Table.nativeSetString(tableNativePtr, columnInfo.nickIndex, rowIndex, realmGet$nick, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nickIndex, rowIndex, false);
        }
        final String realmGet$psw = object.realmGet$psw();
        if (realmGet$psw != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pswIndex, rowIndex, realmGet$psw, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pswIndex, rowIndex, false);
        }
        final String realmGet$phone = object.realmGet$phone();
        if (realmGet$phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneIndex, rowIndex, realmGet$phone, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneIndex, rowIndex, false);
        }
        final String realmGet$utoken = object.realmGet$utoken();
        if (realmGet$utoken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.utokenIndex, rowIndex, realmGet$utoken, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.utokenIndex, rowIndex, false);
        }
        final String realmGet$wechat = object.realmGet$wechat();
        if (realmGet$wechat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wechatIndex, rowIndex, realmGet$wechat, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.wechatIndex, rowIndex, false);
        }
        final String realmGet$zwechat = object.realmGet$zwechat();
        if (realmGet$zwechat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zwechatIndex, rowIndex, realmGet$zwechat, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.zwechatIndex, rowIndex, false);
        }
        // The integer columns are required and taken from primitives, so they are always written
        // with no null branch.
        Table.nativeSetLong(tableNativePtr, columnInfo.pointsIndex, rowIndex, object.realmGet$points(), false);
        final String realmGet$info = object.realmGet$info();
        if (realmGet$info != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.infoIndex, rowIndex, realmGet$info, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.infoIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sexIndex, rowIndex, object.realmGet$sex(), false);
        // sex and coins return int and widen to long for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.coinsIndex, rowIndex, object.realmGet$coins(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.loginTimeIndex, rowIndex, object.realmGet$loginTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.logoutTimeIndex, rowIndex, object.realmGet$logoutTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, object.realmGet$createTime(), false);
        // The same index is returned whether the row was found or created, so callers cannot tell
        // the two apart from the result.
        return rowIndex;
    }

    /**
     * Two proxies are equal when they point at the same row: same realm file path, same table name
     * and same row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only exact UserBeanRealmProxy instances can match; a plain UserBean or another subclass
        // is never equal to a proxy.
        if (o == null || UserBeanRealmProxy.class != o.getClass()) {
            return false;
        }
        final UserBeanRealmProxy other = (UserBeanRealmProxy)o;
        final String path = this.proxyState.realm.configuration.canonicalPath;
        final String otherPath = other.proxyState.realm.configuration.canonicalPath;
        // Null-safe path comparison: two null paths count as equal, and one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        final String tableName = this.proxyState.row.getTable().getName();
        final String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // Compared last, after path and table agree; row index alone is not enough, since
        // different tables reuse the same indices.
        return this.proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }

    /**
     * Combines the same three parts as equals (path, table name, row index), so equal proxies
     * always give equal hash codes.
     */
    @Override
    public int hashCode() {
        final String realmName = this.proxyState.realm.configuration.canonicalPath;
        final String tableName = this.proxyState.row.getTable().getName();
        final long rowIndex = this.proxyState.row.getIndex();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its halves; row index 5 contributes 5, and
        // (1L<<32)+5 contributes 1 XOR 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An object that is not valid is reported without reading any column, so toString does not
        // throw for it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Builds text such as UserBean = proxy[{pid:u1},{nick:null},...,{createTime:0}] with
        // properties in schema order.
        final StringBuilder stringBuilder = new StringBuilder("UserBean = proxy[");
        stringBuilder.append("{pid:");
        // Each String getter runs twice here, once for the null test and once for the value, and
        // "null" is printed for a null column.
        stringBuilder.append(realmGet$pid() != null ? realmGet$pid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nick:");
        stringBuilder.append(realmGet$nick() != null ? realmGet$nick() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{psw:");
        stringBuilder.append(realmGet$psw() != null ? realmGet$psw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{utoken:");
        stringBuilder.append(realmGet$utoken() != null ? realmGet$utoken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wechat:");
        stringBuilder.append(realmGet$wechat() != null ? realmGet$wechat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zwechat:");
        stringBuilder.append(realmGet$zwechat() != null ? realmGet$zwechat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{points:");
        // Numeric properties are appended directly; their columns are required, so no null case is
        // needed.
        stringBuilder.append(realmGet$points());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{info:");
        stringBuilder.append(realmGet$info() != null ? realmGet$info() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sex:");
        stringBuilder.append(realmGet$sex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coins:");
        stringBuilder.append(realmGet$coins());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loginTime:");
        stringBuilder.append(realmGet$loginTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoutTime:");
        stringBuilder.append(realmGet$logoutTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
