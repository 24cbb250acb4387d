// Stand-in for Realm's RealmObjectProxy. Each generated proxy overrides one name of each pair
// (getProxyState / realmGet$proxyState; injectObjectContext / realm$injectObjectContext /
// injectContext), so the others lead to it.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy {

    /**
     * Realm declares these without bodies. Here a proxy that overrides neither name recurses until
     * the stack overflows.
     */
    default ProxyState<?> getProxyState() {
        return realmGet$proxyState();
    }

    default ProxyState<?> realmGet$proxyState() {
        return getProxyState();
    }

    default void injectObjectContext() {
        realm$injectObjectContext();
    }

    default void realm$injectObjectContext() {
        injectContext();
    }

    default void injectContext() {
        injectObjectContext();
    }

    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
