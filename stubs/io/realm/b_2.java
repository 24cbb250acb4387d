// Stand-in for Realm's BaseRealm under its obfuscated names (a = threadId, b = configuration,
// j = schema, i = the object context, b() = checkIfValid, c() = getSchema, d() = isClosed).
package io.realm;

import java.util.List;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

public abstract class b_2 extends BaseRealm {

    public static final ThreadLocal<BaseRealm.RealmObjectContext> i = objectContext;

    public final long a;
    public final RealmConfiguration b;
    public final q0 j;

    protected b_2(RealmConfiguration configuration) {
        super(configuration);
        this.a = threadId;
        this.b = configuration;
        this.j = schema;
    }

    public void b() {
        checkIfValid();
    }

    public q0 c() {
        return schema;
    }

    public boolean d() {
        return isClosed();
    }

    /** The object context under its obfuscated field names; set() fills both name sets. */
    public static class c_2 extends BaseRealm.RealmObjectContext {
        public b_2 a;
        public e.a.r1.q b;
        public e.a.r1.c_2 c;
        public boolean d;
        public List<String> e;

        @Override
        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            super.set(realm, row, columnInfo, acceptDefaultValue, excludeFields);
            this.a = (b_2) realm;
            this.b = (e.a.r1.q) row;
            this.c = columnInfo instanceof e.a.r1.c_2 ? (e.a.r1.c_2) columnInfo : null;
            this.d = acceptDefaultValue;
            this.e = excludeFields;
        }

        @Override
        public void clear() {
            super.clear();
            a = null;
            b = null;
            c = null;
            d = false;
            e = null;
        }

        public void a() {
            clear();
        }
    }
}
