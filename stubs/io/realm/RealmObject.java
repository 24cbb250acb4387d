// Stand-in for Realm's RealmObject: the static checks the proxies call, and the instance members
// UserBean's callers use (deleteFromRealm, addChangeListener).
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.MemoryStore;
import io.realm.internal.RealmProxyMediator;

public abstract class RealmObject implements RealmModel {

    /** The proxy state of a managed object, or null for a plain bean. */
    public static ProxyState<?> stateOf(Object object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState<?> state = ((RealmObjectProxy) object).getProxyState();
            if (state != null && state.getRealm$realm() != null) return state;
        }
        return null;
    }

    /** The row of a managed object. */
    public static Row rowOf(Object object) {
        ProxyState<?> state = stateOf(object);
        if (state == null) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        return state.getRow$realm();
    }

    public static boolean isManaged(RealmModel object) {
        return stateOf(object) != null;
    }

    /** A plain bean is always valid; a managed one while its handle is open and its row exists. */
    public static boolean isValid(RealmModel object) {
        ProxyState<?> state = stateOf(object);
        if (state == null) return true;
        return !state.getRealm$realm().isClosed() && state.getRow$realm().isValid();
    }

    public static void deleteFromRealm(RealmModel object) {
        ProxyState<?> state = stateOf(object);
        if (state == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        state.getRealm$realm().checkIfValid();
        Row row = state.getRow$realm();
        if (!row.isValid()) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        row.getTable().removeRow(row.getIndex());
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    /**
     * Calls the listener with this object on the main looper once, and again after every committed
     * write to its class while its handle is open and the object still exists.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void addChangeListener(RealmChangeListener listener) {
        ProxyState<?> state = stateOf(this);
        if (state == null) {
            throw new IllegalArgumentException("Only managed objects can register a listener.");
        }
        // A null listener is accepted here and fails only when it is called, while Realm throws at
        // once.
        BaseRealm realm = state.getRealm$realm();
        realm.checkIfValid();
        final RealmObject self = this;
        String className = realm.schema.getTable(RealmProxyMediator.modelClass(this)).getClassName();
        Runnable deliver = () -> {
            if (isValid(self)) listener.onChange(self);
        };
        MemoryStore.addListener(realm, className, deliver);
        // Realm does not call an object listener when it is registered, but this stub calls it
        // once.
        MemoryStore.post(deliver);
    }
}
