// Stand-in for Realm's proxy mediator base: maps each model class to its generated proxy (the
// app's generated DefaultRealmModuleMediator fills it in).
package io.realm.internal;

import java.util.Collections;
import java.util.Map;

import io.realm.BaseRealm;
import io.realm.b_2;
import io.realm.d0;
import io.realm.k0;

public abstract class RealmProxyMediator {

    public abstract Map<Class<? extends k0>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap();

    public abstract ColumnInfo createColumnInfo(Class<? extends k0> clazz, OsSchemaInfo schemaInfo);

    /** Constructs the proxy of the class; the object context is already filled. */
    protected abstract <E extends k0> E newProxy(Class<E> clazz);

    public abstract <E extends k0> E copyOrUpdate(d0 realm, E object, boolean update);

    public abstract void insertOrUpdate(d0 realm, k0 object, Map<k0, Long> cache);

    public abstract <E extends k0> E createDetachedCopy(E object, int maxDepth);

    /** insert, under the name UserStore calls. */
    public final void a(d0 realm, k0 object, Map<k0, Long> cache) {
        insertOrUpdate(realm, object, cache);
    }

    /** A proxy bound to the row. */
    public final <E extends k0> E newInstance(Class<E> clazz, BaseRealm realm, Row row, ColumnInfo columnInfo) {
        b_2.c_2 context = (b_2.c_2) BaseRealm.objectContext.get();
        try {
            context.set(realm, row, columnInfo, false, Collections.<String>emptyList());
            return newProxy(clazz);
        } finally {
            context.a();
        }
    }

    /** The model class of a bean or of its proxy. */
    @SuppressWarnings("unchecked")
    public static Class<? extends k0> modelClass(Object object) {
        Class<?> c = object.getClass();
        return (Class<? extends k0>) (object instanceof RealmObjectProxy ? c.getSuperclass() : c);
    }

    public Class<? extends k0> classOf(String className) {
        for (Map.Entry<Class<? extends k0>, OsObjectSchemaInfo> e : getExpectedObjectSchemaInfoMap().entrySet()) {
            if (e.getValue().className.equals(className)) return e.getKey();
        }
        throw new IllegalArgumentException("Class '" + className + "' is not part of the schema.");
    }
}
