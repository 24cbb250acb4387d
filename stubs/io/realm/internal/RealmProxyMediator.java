// Stand-in for Realm's proxy mediator base: maps each model class to its generated proxy (the
// app's generated DefaultRealmModuleMediator fills it in).
package io.realm.internal;

import java.util.Collections;
import java.util.Map;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmModel;

public abstract class RealmProxyMediator {

    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap();

    public abstract ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    /** Constructs the proxy of the class; the object context is already filled. */
    protected abstract <E extends RealmModel> E newProxy(Class<E> clazz);

    public abstract <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update);

    public abstract void insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache);

    public abstract <E extends RealmModel> E createDetachedCopy(E object, int maxDepth);

    /** Inserts the object, or updates the stored one with its primary key. */
    public final void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Realm's insert throws when the primary key is already taken, rather than updating the
        // stored object.
        insertOrUpdate(realm, object, cache);
    }

    /** A proxy bound to the row. */
    public final <E extends RealmModel> E newInstance(Class<E> clazz, BaseRealm realm, Row row, ColumnInfo columnInfo) {
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        try {
            context.set(realm, row, columnInfo, false, Collections.<String>emptyList());
            return newProxy(clazz);
        } finally {
            context.clear();
        }
    }

    /** The model class of a bean or of its proxy. */
    @SuppressWarnings("unchecked")
    public static Class<? extends RealmModel> modelClass(Object object) {
        Class<?> c = object.getClass();
        return (Class<? extends RealmModel>) (object instanceof RealmObjectProxy ? c.getSuperclass() : c);
    }

    public Class<? extends RealmModel> classOf(String className) {
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> e : getExpectedObjectSchemaInfoMap().entrySet()) {
            if (e.getValue().className.equals(className)) return e.getKey();
        }
        throw new IllegalArgumentException("Class '" + className + "' is not part of the schema.");
    }
}
