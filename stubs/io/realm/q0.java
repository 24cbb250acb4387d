// Stand-in for Realm's RealmSchema under its obfuscated names (c = getTable, a = checkIndices,
// f = the column indices).
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.Table;

public class q0 extends RealmSchema {

    public final ColumnIndices f;

    q0(BaseRealm realm) {
        super(realm);
        this.f = columnIndices;
    }

    public Table c(Class<?> clazz) {
        return getTable(clazz);
    }

    public void a() {
        checkIndices();
    }
}
