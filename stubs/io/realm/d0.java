// Stand-in for Realm's Realm under its obfuscated name: the one concrete handle on the process-wide
// in-memory store. b(E) = copyToRealmOrUpdate, a(Iterable, q...) = copyToRealmOrUpdate(list),
// a(Iterable) = copyFromRealm, a(Class) = delete, a(tx[, ok[, err]]) = executeTransactionAsync,
// e() = isInTransaction.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class d0 extends DefaultRealm {

    /** Realm.Transaction */
    public interface b_2 {
        void a(d0 realm);

        /** Realm.Transaction.OnSuccess */
        interface b_3 {
            void a();
        }

        /** Realm.Transaction.OnError */
        interface a_2 {
            void onError(Throwable error);
        }
    }

    protected d0(RealmConfiguration configuration) {
        super(configuration);
    }

    /** A new open handle on the process-wide store. */
    public static d0 getDefaultInstance() {
        return new d0(RealmConfiguration.getDefault());
    }

    public <E extends k0> E b(E object, q... flags) {
        return copy(object, true);
    }

    public <E extends k0> List<E> a(Iterable<E> objects, q... flags) {
        List<E> out = new ArrayList<>();
        if (objects == null) {
            return out;
        }
        for (E object : objects) {
            out.add(copy(object, true));
        }
        return out;
    }

    /** copyFromRealm: detached copies of managed objects. */
    public <E extends k0> List<E> a(Iterable<E> objects) {
        checkIfValid();
        List<E> out = new ArrayList<>();
        if (objects == null) {
            return out;
        }
        for (E object : objects) {
            if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            out.add(configuration.i.createDetachedCopy(object, Integer.MAX_VALUE));
        }
        return out;
    }

    /** delete(Class): removes every object of the class. */
    public void a(Class<? extends k0> clazz) {
        checkIfValid();
        schema.getTable(clazz).clear();
    }

    public e0 a(b_2 transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public e0 a(b_2 transaction, b_2.b_3 onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public e0 a(b_2 transaction, b_2.b_3 onSuccess, b_2.a_2 onError) {
        return executeTransactionAsync(transaction, onSuccess, onError);
    }

    public boolean e() {
        return isInTransaction();
    }
}
