// Stand-in for Realm's ColumnIndices: the column info of each model class, made once per process
// by the mediator.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

import io.realm.RealmModel;

public class ColumnIndices {

    private final RealmProxyMediator mediator;
    private final OsSchemaInfo schemaInfo;
    private final Map<Class<?>, ColumnInfo> infos = new HashMap<>();

    public ColumnIndices(RealmProxyMediator mediator) {
        this.mediator = mediator;
        // The schema is built from the mediator's expected classes, whereas Realm's ColumnIndices
        // is handed the schema of the opened store.
        this.schemaInfo = new OsSchemaInfo(mediator.getExpectedObjectSchemaInfoMap().values());
    }

    public OsObjectSchemaInfo schemaInfo(Class<? extends RealmModel> clazz) {
        OsObjectSchemaInfo info = mediator.getExpectedObjectSchemaInfoMap().get(clazz);
        if (info == null) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        }
        return info;
    }

    @SuppressWarnings("unchecked")
    public synchronized ColumnInfo getColumnInfo(Class<?> clazz) {
        ColumnInfo info = infos.get(clazz);
        if (info == null) {
            schemaInfo((Class<? extends RealmModel>) clazz);
            info = mediator.createColumnInfo((Class<? extends RealmModel>) clazz, schemaInfo);
            infos.put(clazz, info);
        }
        return info;
    }
}
