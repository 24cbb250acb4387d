// Stand-in for Realm's RealmResults under its obfuscated name (b() = where, a(listener) =
// addChangeListener): live results over a table of the in-memory store.
package io.realm;

import io.realm.internal.OsResults;

public class p0<E> extends RealmResults<E> {

    public p0(BaseRealm realm, OsResults results, Class<E> clazz) {
        super(realm, results, clazz);
    }

    p0(BaseRealm realm, OsResults results, Class<E> clazz, String className) {
        super(realm, results, clazz != null ? clazz : classOf(realm, className));
    }

    @SuppressWarnings("unchecked")
    private static <E> Class<E> classOf(BaseRealm realm, String className) {
        return (Class<E>) realm.configuration.i.classOf(className);
    }

    /** where() on these results. */
    public RealmQuery<E> b() {
        realm.checkIfValid();
        return new RealmQuery<>(realm, clazz, results);
    }

    /**
     * addChangeListener: the listener gets these results on the main looper once, then after every
     * committed write to the class, until removed or the handle is closed.
     */
    public void a(h0<p0<E>> listener) {
        realm.checkIfValid();
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        results.addListener(realm, () -> listener.a(this));
    }
}
