// Stand-in for io.realm.RealmResults: live results over a table of the in-memory store.
package io.realm;

import io.realm.internal.OsResults;

public class RealmResults<E> extends OrderedRealmCollectionImpl<E> {

    public RealmResults(BaseRealm realm, OsResults results, String className) {
        super(realm, results, classOf(realm, className), className);
    }

    public RealmResults(BaseRealm realm, OsResults results, Class<E> clazz) {
        super(realm, results, clazz, null);
    }

    @SuppressWarnings("unchecked")
    private static <E> Class<E> classOf(BaseRealm realm, String className) {
        return (Class<E>) realm.configuration.schemaMediator.classOf(className);
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    /** Results here are evaluated on access, so loading only checks the handle. */
    public boolean load() {
        realm.checkIfValid();
        return true;
    }

    public RealmQuery<E> where() {
        realm.checkIfValid();
        return new RealmQuery<>(realm, clazz, results);
    }

    /**
     * The listener gets these results on the main looper once, then after every committed write to
     * the class, until removed or the handle is closed.
     */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.checkIfValid();
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        results.addListener(realm, () -> listener.onChange(this));
    }
}
