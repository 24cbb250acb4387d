// Stand-in for Realm's RealmObjectProxy under its obfuscated names (k = injectObjectContext,
// i = proxy state, a_2 = CacheData with a = minDepth, b = object).
package e.a.r1;

import io.realm.ProxyState;
import io.realm.c0;
import io.realm.internal.RealmObjectProxy;

public interface o extends RealmObjectProxy {

    void k();

    c0<?> i();

    @Override
    default ProxyState<?> getProxyState() {
        return i();
    }

    @Override
    default void injectObjectContext() {
        k();
    }

    class a_2<E> {
        public int a;
        public final E b;

        public a_2(int a, E b) {
            this.a = a;
            this.b = b;
        }
    }
}
