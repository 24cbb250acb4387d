// Stand-in for Realm's Realm under the name the generated proxies use (copyToRealm,
// copyToRealmOrUpdate, getTable); the concrete handle is d0.
package app.realm.message;

import java.util.HashMap;

import io.realm.RealmConfiguration;
import io.realm.internal.Table;

public abstract class Realm extends io.realm.Realm {

    protected Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public Table getTable(Class<?> clazz) {
        return schema.getTable(clazz);
    }

    public <E extends k0> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        return copy(object, true);
    }

    public <E extends k0> E copyToRealm(E object) {
        return copy(object, false);
    }

    <E extends k0> E copy(E object, boolean update) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        return configuration.i.copyOrUpdate((d0) this, object, update);
    }
}
