package e.a;

import com.solrero.core.bean.user.UserBean;

import io.realm.*;
import io.realm.RealmFieldType;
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

/**
 * Managed proxy for UserBean. Every accessor reads or writes the bound row through the column
 * indices in columnInfo, never through the fields inherited from UserBean.
 */
public class i1 extends UserBean
    implements e.a.r1.o, j1 {

    /**
     * Column indices for the 14 persisted UserBean properties, each resolved by property name from
     * the "UserBean" object schema. A new property must be added here, in the copy method below
     * and in createExpectedObjectSchemaInfo, or its index stays unset.
     */
    public static final class a_2 extends e.a.r1.c_2 {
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
        public long maxColumnIndexValue;

        public a_2(OsSchemaInfo schemaInfo) {
            // 14 must equal the number of properties looked up below and the count declared in
            // createExpectedObjectSchemaInfo.
            super(14, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UserBean");
            this.pidIndex = this.a("pid", "pid", objectSchemaInfo);
            this.nickIndex = this.a("nick", "nick", objectSchemaInfo);
            this.pswIndex = this.a("psw", "psw", objectSchemaInfo);
            this.phoneIndex = this.a("phone", "phone", objectSchemaInfo);
            this.utokenIndex = this.a("utoken", "utoken", objectSchemaInfo);
            this.wechatIndex = this.a("wechat", "wechat", objectSchemaInfo);
            this.zwechatIndex = this.a("zwechat", "zwechat", objectSchemaInfo);
            this.pointsIndex = this.a("points", "points", objectSchemaInfo);
            this.infoIndex = this.a("info", "info", objectSchemaInfo);
            this.sexIndex = this.a("sex", "sex", objectSchemaInfo);
            this.coinsIndex = this.a("coins", "coins", objectSchemaInfo);
            this.loginTimeIndex = this.a("loginTime", "loginTime", objectSchemaInfo);
            this.logoutTimeIndex = this.a("logoutTime", "logoutTime", objectSchemaInfo);
            this.createTimeIndex = this.a("createTime", "createTime", objectSchemaInfo);
            // Taken from the schema rather than counted here. OsObjectBuilder is sized with it in
            // copyOrUpdate.
            this.maxColumnIndexValue = objectSchemaInfo.a();
        }

        @Override
        public final void a(e.a.r1.c_2 src, e.a.r1.c_2 dst) {
            i1.a_2 srcInfo = (i1.a_2)src;
            i1.a_2 dstInfo = (i1.a_2)dst;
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

    public i1.a_2 columnInfo;
    public c0<UserBean> proxyState;
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    public i1() {
        this.proxyState.b();
    }

    // Binds this proxy to the row and column info of the current object context.
    @Override
    public void k() {
        // Binding happens once. A proxy that already has state keeps its row, so calling this
        // again is a no-op.
        if (this.proxyState != null) {
            return;
        }
        // Reads the realm, row and column info that copyOrUpdate places in the shared context just
        // before constructing i1. A proxy constructed while that context is empty or stale gets
        // the wrong row.
        final b_2.c_2 context = (b_2.c_2) b_2.i.get();
        this.columnInfo = (i1.a_2)context.c;
        this.proxyState = new c0<UserBean>(this);
        this.proxyState.e_4 = context.a;
        this.proxyState.c = context.b;
        this.proxyState.f = context.d;
        this.proxyState.g = context.e;
    }

    @Override
    public c0<?> i() {
        return this.proxyState;
    }

    @Override
    public String realmGet$pid() {
        this.proxyState.e_4.b();
        return this.proxyState.c.i(this.columnInfo.pidIndex);
    }

    @Override
    public void realmSet$pid(String value) {
        // The primary key can be set only on the path guarded by proxyState.b. On the other path
        // this setter always throws after the check on e_4, so pid is fixed once the row exists.
        if (this.proxyState.b) {
            return;
        }
        this.proxyState.e_4.b();
        throw new RealmException("Primary key field 'pid' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$nick() {
        this.proxyState.e_4.b();
        return this.proxyState.c.i(this.columnInfo.nickIndex);
    }

    @Override
    public void realmSet$nick(String value) {
        // Two write paths. The guarded one writes only when proxyState.f is set, goes through the
        // row's table and passes true. The other runs the e_4 check first and writes through the
        // row. The same pattern is repeated for every String property below.
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            final e.a.r1.q row = this.proxyState.c;
            // A null nick clears the column instead of storing a string. The schema declares
            // String columns with the last flag false, so null is accepted.
            if (value == null) {
                row.b().a(this.columnInfo.nickIndex, row.getIndex(), true);
                return;
            }
            row.b().a(this.columnInfo.nickIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.e_4.b();
        if (value == null) {
            this.proxyState.c.b(this.columnInfo.nickIndex);
            return;
        }
        this.proxyState.c.a(this.columnInfo.nickIndex, value);
    }

    @Override
    public String realmGet$psw() {
        this.proxyState.e_4.b();
        return this.proxyState.c.i(this.columnInfo.pswIndex);
    }

    @Override
    public void realmSet$psw(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            final e.a.r1.q row = this.proxyState.c;
            if (value == null) {
                row.b().a(this.columnInfo.pswIndex, row.getIndex(), true);
                return;
            }
            row.b().a(this.columnInfo.pswIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.e_4.b();
        if (value == null) {
            this.proxyState.c.b(this.columnInfo.pswIndex);
            return;
        }
        this.proxyState.c.a(this.columnInfo.pswIndex, value);
    }

    @Override
    public String realmGet$phone() {
        this.proxyState.e_4.b();
        return this.proxyState.c.i(this.columnInfo.phoneIndex);
    }

    @Override
    public void realmSet$phone(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            final e.a.r1.q row = this.proxyState.c;
            if (value == null) {
                row.b().a(this.columnInfo.phoneIndex, row.getIndex(), true);
                return;
            }
            row.b().a(this.columnInfo.phoneIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.e_4.b();
        if (value == null) {
            this.proxyState.c.b(this.columnInfo.phoneIndex);
            return;
        }
        this.proxyState.c.a(this.columnInfo.phoneIndex, value);
    }

    @Override
    public String realmGet$utoken() {
        this.proxyState.e_4.b();
        return this.proxyState.c.i(this.columnInfo.utokenIndex);
    }

    @Override
    public void realmSet$utoken(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            final e.a.r1.q row = this.proxyState.c;
            if (value == null) {
                row.b().a(this.columnInfo.utokenIndex, row.getIndex(), true);
                return;
            }
            row.b().a(this.columnInfo.utokenIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.e_4.b();
        if (value == null) {
            this.proxyState.c.b(this.columnInfo.utokenIndex);
            return;
        }
        this.proxyState.c.a(this.columnInfo.utokenIndex, value);
    }

    @Override
    public String realmGet$wechat() {
        this.proxyState.e_4.b();
        return this.proxyState.c.i(this.columnInfo.wechatIndex);
    }

    @Override
    public void realmSet$wechat(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            final e.a.r1.q row = this.proxyState.c;
            if (value == null) {
                row.b().a(this.columnInfo.wechatIndex, row.getIndex(), true);
                return;
            }
            row.b().a(this.columnInfo.wechatIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.e_4.b();
        if (value == null) {
            this.proxyState.c.b(this.columnInfo.wechatIndex);
            return;
        }
        this.proxyState.c.a(this.columnInfo.wechatIndex, value);
    }

    @Override
    public String realmGet$zwechat() {
        this.proxyState.e_4.b();
        return this.proxyState.c.i(this.columnInfo.zwechatIndex);
    }

    @Override
    public void realmSet$zwechat(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            final e.a.r1.q row = this.proxyState.c;
            if (value == null) {
                row.b().a(this.columnInfo.zwechatIndex, row.getIndex(), true);
                return;
            }
            row.b().a(this.columnInfo.zwechatIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.e_4.b();
        if (value == null) {
            this.proxyState.c.b(this.columnInfo.zwechatIndex);
            return;
        }
        this.proxyState.c.a(this.columnInfo.zwechatIndex, value);
    }

    @Override
    public long realmGet$points() {
        this.proxyState.e_4.b();
        return this.proxyState.c.h(this.columnInfo.pointsIndex);
    }

    /**
     * Integer properties have no null branch, because the Java type is primitive and the schema
     * marks these columns with the last flag true.
     */
    @Override
    public void realmSet$points(long value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            final e.a.r1.q row = this.proxyState.c;
            row.b().b(this.columnInfo.pointsIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.e_4.b();
        this.proxyState.c.b(this.columnInfo.pointsIndex, value);
    }

    @Override
    public String realmGet$info() {
        this.proxyState.e_4.b();
        return this.proxyState.c.i(this.columnInfo.infoIndex);
    }

    @Override
    public void realmSet$info(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            final e.a.r1.q row = this.proxyState.c;
            if (value == null) {
                row.b().a(this.columnInfo.infoIndex, row.getIndex(), true);
                return;
            }
            row.b().a(this.columnInfo.infoIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.e_4.b();
        if (value == null) {
            this.proxyState.c.b(this.columnInfo.infoIndex);
            return;
        }
        this.proxyState.c.a(this.columnInfo.infoIndex, value);
    }

    @Override
    public int realmGet$sex() {
        this.proxyState.e_4.b();
        // The column holds a long. The cast to int keeps only the low 32 bits, so a stored value
        // of 2^32 + 7 reads back as 7. The same holds for coins.
        return (int)this.proxyState.c.h(this.columnInfo.sexIndex);
    }

    @Override
    public void realmSet$sex(int value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            final e.a.r1.q row = this.proxyState.c;
            row.b().b(this.columnInfo.sexIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.e_4.b();
        this.proxyState.c.b(this.columnInfo.sexIndex, value);
    }

    @Override
    public int realmGet$coins() {
        this.proxyState.e_4.b();
        return (int)this.proxyState.c.h(this.columnInfo.coinsIndex);
    }

    @Override
    public void realmSet$coins(int value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            final e.a.r1.q row = this.proxyState.c;
            row.b().b(this.columnInfo.coinsIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.e_4.b();
        this.proxyState.c.b(this.columnInfo.coinsIndex, value);
    }

    @Override
    public long realmGet$loginTime() {
        this.proxyState.e_4.b();
        return this.proxyState.c.h(this.columnInfo.loginTimeIndex);
    }

    @Override
    public void realmSet$loginTime(long value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            final e.a.r1.q row = this.proxyState.c;
            row.b().b(this.columnInfo.loginTimeIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.e_4.b();
        this.proxyState.c.b(this.columnInfo.loginTimeIndex, value);
    }

    @Override
    public long realmGet$logoutTime() {
        this.proxyState.e_4.b();
        return this.proxyState.c.h(this.columnInfo.logoutTimeIndex);
    }

    @Override
    public void realmSet$logoutTime(long value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            final e.a.r1.q row = this.proxyState.c;
            row.b().b(this.columnInfo.logoutTimeIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.e_4.b();
        this.proxyState.c.b(this.columnInfo.logoutTimeIndex, value);
    }

    @Override
    public long realmGet$createTime() {
        this.proxyState.e_4.b();
        return this.proxyState.c.h(this.columnInfo.createTimeIndex);
    }

    @Override
    public void realmSet$createTime(long value) {
        if (this.proxyState.b) {
            if (!this.proxyState.f) {
                return;
            }
            final e.a.r1.q row = this.proxyState.c;
            row.b().b(this.columnInfo.createTimeIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.e_4.b();
        this.proxyState.c.b(this.columnInfo.createTimeIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 14 persisted properties and 0 computed ones. Only pid has its first two flags true. The
        // last flag is true exactly for the INTEGER columns, matching the setters that have no
        // null path.
        final OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("UserBean", 14, 0);
        builder.a("pid", RealmFieldType.STRING, true, true, false);
        builder.a("nick", RealmFieldType.STRING, false, false, false);
        builder.a("psw", RealmFieldType.STRING, false, false, false);
        builder.a("phone", RealmFieldType.STRING, false, false, false);
        builder.a("utoken", RealmFieldType.STRING, false, false, false);
        builder.a("wechat", RealmFieldType.STRING, false, false, false);
        builder.a("zwechat", RealmFieldType.STRING, false, false, false);
        builder.a("points", RealmFieldType.INTEGER, false, false, true);
        builder.a("info", RealmFieldType.STRING, false, false, false);
        builder.a("sex", RealmFieldType.INTEGER, false, false, true);
        builder.a("coins", RealmFieldType.INTEGER, false, false, true);
        builder.a("loginTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("logoutTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("createTime", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static i1.a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new i1.a_2(schemaInfo);
    }

    /**
     * Copies an unmanaged UserBean into realm, or returns the existing managed object. When update
     * is true and a row with the same pid exists, that row is overwritten; otherwise a new row is
     * created. cache maps each source object to its proxy, so the same source is copied only once
     * per call tree.
     */
    public static UserBean copyOrUpdate(Realm realm, i1.a_2 columnInfo, UserBean object, boolean update, Map<k0, e.a.r1.o> cache, Set<q> ignore) {
        if (object instanceof e.a.r1.o) {
            final e.a.r1.o proxy = (e.a.r1.o)object;
            if (proxy.i().e_4 != null) {
                final b_2 otherRealm = proxy.i().e_4;
                // A proxy owned by a realm instance whose a differs from this one is rejected
                // outright rather than copied.
                if (otherRealm.a != realm.a) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by a realm at the same path, so the object is returned as is,
                // with no copy and no write.
                if (otherRealm.b.c.equals(realm.b.c)) {
                    return object;
                }
            }
        }
        final b_2.c_2 objectContext = (b_2.c_2) b_2.i.get();
        final e.a.r1.o cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserBean)cachedRealmObject;
        }
        UserBean realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.j.c(UserBean.class);
            final long pkColumnIndex = columnInfo.pidIndex;
            final String value = object.realmGet$pid();
            long rowIndex;
            // A null pid is looked up with the null search, so a row whose primary key is null can
            // also be matched and updated.
            if (value == null) {
                rowIndex = table.a(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            // -1 means no row has this pid. The call then falls through to the insert branch even
            // though update was requested.
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    final UncheckedRow row = table.f(rowIndex);
                    final List<String> excludeFields = Collections.<String>emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new i1();
                    // Cached before the row is overwritten, so a reference back to this same
                    // source during the copy resolves to this proxy instead of creating a second
                    // row.
                    cache.put(object, (e.a.r1.o)realmObject);
                } finally {
                    // The context is cleared in finally so that a failing construction does not
                    // leave this row behind for the next proxy created on this thread.
                    objectContext.a();
                }
            }
        }
        if (canUpdate) {
            // Overwrite the existing row with the values of the given object.
            final Table table = realm.j.c(UserBean.class);
            // Every column is written, pid included, so fields not set on the source overwrite the
            // row with their default values rather than being skipped.
            final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, ignore);
            builder.a(columnInfo.pidIndex, object.realmGet$pid());
            builder.a(columnInfo.nickIndex, object.realmGet$nick());
            builder.a(columnInfo.pswIndex, object.realmGet$psw());
            builder.a(columnInfo.phoneIndex, object.realmGet$phone());
            builder.a(columnInfo.utokenIndex, object.realmGet$utoken());
            builder.a(columnInfo.wechatIndex, object.realmGet$wechat());
            builder.a(columnInfo.zwechatIndex, object.realmGet$zwechat());
            builder.a(columnInfo.pointsIndex, Long.valueOf(object.realmGet$points()));
            builder.a(columnInfo.infoIndex, object.realmGet$info());
            builder.a(columnInfo.sexIndex, Integer.valueOf(object.realmGet$sex()));
            builder.a(columnInfo.coinsIndex, Integer.valueOf(object.realmGet$coins()));
            builder.a(columnInfo.loginTimeIndex, Long.valueOf(object.realmGet$loginTime()));
            builder.a(columnInfo.logoutTimeIndex, Long.valueOf(object.realmGet$logoutTime()));
            builder.a(columnInfo.createTimeIndex, Long.valueOf(object.realmGet$createTime()));
            // Applies the collected values to the existing row matched by pid. The creating call
            // used in the insert branch is the other builder method.
            builder.b();
        } else {
            // Checked again because the update lookup may have been skipped or found no row. A
            // proxy cached by an earlier step is reused instead of inserting a duplicate row.
            final e.a.r1.o cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (UserBean)cachedCopy;
            } else {
                // Create a new row and a proxy bound to it.
                final Table table = realm.j.c(UserBean.class);
                final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, ignore);
                builder.a(columnInfo.pidIndex, object.realmGet$pid());
                builder.a(columnInfo.nickIndex, object.realmGet$nick());
                builder.a(columnInfo.pswIndex, object.realmGet$psw());
                builder.a(columnInfo.phoneIndex, object.realmGet$phone());
                builder.a(columnInfo.utokenIndex, object.realmGet$utoken());
                builder.a(columnInfo.wechatIndex, object.realmGet$wechat());
                builder.a(columnInfo.zwechatIndex, object.realmGet$zwechat());
                builder.a(columnInfo.pointsIndex, Long.valueOf(object.realmGet$points()));
                builder.a(columnInfo.infoIndex, object.realmGet$info());
                builder.a(columnInfo.sexIndex, Integer.valueOf(object.realmGet$sex()));
                builder.a(columnInfo.coinsIndex, Integer.valueOf(object.realmGet$coins()));
                builder.a(columnInfo.loginTimeIndex, Long.valueOf(object.realmGet$loginTime()));
                builder.a(columnInfo.logoutTimeIndex, Long.valueOf(object.realmGet$logoutTime()));
                builder.a(columnInfo.createTimeIndex, Long.valueOf(object.realmGet$createTime()));
                // Creates the row from the collected values and returns it. If a row with this pid
                // already exists, the failure comes from this call.
                final UncheckedRow row = builder.a();
                final b_2.c_2 copyContext = (b_2.c_2) b_2.i.get();
                final q0 schema = realm.c();
                schema.a();
                // Column info is fetched from the realm's schema cache, not from the columnInfo
                // argument, so the new proxy is bound to the indices that the realm currently
                // holds.
                final e.a.r1.c_2 copyColumnInfo = schema.f.a(UserBean.class);
                final List<String> excludeFields = Collections.<String>emptyList();
                copyContext.a = realm;
                copyContext.b = row;
                copyContext.c = copyColumnInfo;
                copyContext.d = false;
                copyContext.e = excludeFields;
                final i1 realmObjectCopy = new i1();
                // Cleared straight after construction. Unlike the update branch this is not in
                // finally, so an exception in the constructor leaves the context populated.
                copyContext.a();
                cache.put(object, realmObjectCopy);
                realmObject = realmObjectCopy;
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged UserBean holding the current values of realmObject. A null input, or a
     * depth beyond maxDepth, yields null. cache records the depth at which each object was copied,
     * so a shared object is copied once and refreshed only when it is reached at a shallower
     * depth.
     */
    public static UserBean createDetachedCopy(UserBean realmObject, int currentDepth, int maxDepth, Map<k0, e.a.r1.o.a_2<k0>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final e.a.r1.o.a_2<k0> cachedObject = cache.get(realmObject);
        UserBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserBean();
            cache.put(realmObject, new e.a.r1.o.a_2<>(currentDepth, unmanagedObject));
        }
        else {
            // Reached again at the same or a deeper level, so the earlier copy is already complete
            // enough and is returned unchanged.
            if (currentDepth >= cachedObject.a) {
                return (UserBean)cachedObject.b;
            }
            // Reached at a shallower level than before. For example, first copied at depth 3 and
            // now met at depth 1: the same instance is refilled and its recorded depth becomes 1.
            unmanagedObject = (UserBean)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // pid is set on a plain UserBean here, so the primary-key guard in this proxy's setter
        // does not apply.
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
     * Writes object straight into the table without creating a proxy and returns the row index. An
     * existing row with the same pid is overwritten; a missing one is created with that pid. cache
     * maps each object to its row index.
     */
    public static long insertOrUpdate(Realm realm, UserBean object, Map<k0, Long> cache) {
        if (object instanceof e.a.r1.o) {
            final e.a.r1.o objectProxy = (e.a.r1.o)object;
            // Already managed by a realm at the same path, so its own row index is returned and
            // nothing is written.
            if (objectProxy.i().e_4 != null && objectProxy.i().e_4.b.c.equals(realm.b.c)) {
                return objectProxy.i().c.getIndex();
            }
        }
        final Table table = realm.j.c(UserBean.class);
        final long tableNativePtr = table.getNativePtr();
        final q0 schema = realm.j;
        schema.a();
        // Column indices come from the realm's schema cache, so this works without a columnInfo
        // argument.
        final i1.a_2 columnInfo = (i1.a_2)schema.f.a(UserBean.class);
        final long pkColumnIndex = columnInfo.pidIndex;
        final String primaryKeyValue = object.realmGet$pid();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        }
        else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            // The row is created with its primary key already set, so it never exists with an
            // empty pid.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Recorded before the column writes, so the caller's map holds the index even if a later
        // write throws.
        cache.put(object, rowIndex);
        final String realmGet$nick = object.realmGet$nick();
        if (realmGet$nick != null) {
            // Each String column is written on every call, and null is written explicitly. A null
            // field therefore clears a value left by an earlier insert of the same pid instead of
            // leaving it in place.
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
        // Primitive columns are always written. A UserBean whose numeric fields were never set
        // stores 0 over any existing value.
        Table.nativeSetLong(tableNativePtr, columnInfo.pointsIndex, rowIndex, object.realmGet$points(), false);
        final String realmGet$info = object.realmGet$info();
        if (realmGet$info != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.infoIndex, rowIndex, realmGet$info, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.infoIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sexIndex, rowIndex, object.realmGet$sex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.coinsIndex, rowIndex, object.realmGet$coins(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.loginTimeIndex, rowIndex, object.realmGet$loginTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.logoutTimeIndex, rowIndex, object.realmGet$logoutTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, object.realmGet$createTime(), false);
        return rowIndex;
    }

    /**
     * Two proxies are equal when they point to the same row: same realm path, same table name and
     * same row index. Separate proxy instances for one row therefore compare equal. Any other
     * class, including a plain UserBean, is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || i1.class != o.getClass()) {
            return false;
        }
        final i1 other = (i1)o;
        final String path = this.proxyState.e_4.b.c;
        final String otherPath = other.proxyState.e_4.b.c;
        // Null-safe comparison: two null paths match, and a null path never matches a non-null
        // one. The same rule is used for table names.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        final String tableName = this.proxyState.c.b().d();
        final String otherTableName = other.proxyState.c.b().d();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return this.proxyState.c.getIndex() == other.proxyState.c.getIndex();
    }

    /**
     * Built from the same three values as equals, so equal proxies hash alike. The hash follows
     * the row index, so it changes if the row index of this proxy changes.
     */
    @Override
    public int hashCode() {
        final String realmName = this.proxyState.e_4.b.c;
        final String tableName = this.proxyState.c.b().d();
        final long rowIndex = this.proxyState.c.getIndex();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high half into its low half.
        // Index 5 contributes 5; index 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Checked first because every getter below goes through the row. An invalid object prints
        // a fixed text instead of reading columns.
        if (!m0.isValid(this)) {
            return "Invalid object";
        }
        // Each property is printed as {name:value}, joined by commas. Null strings print as the
        // text "null", and every field is printed in full, psw and utoken included.
        final StringBuilder stringBuilder = new StringBuilder("UserBean = proxy[");
        stringBuilder.append("{pid:");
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
