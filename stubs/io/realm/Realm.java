// Stand-in for io.realm.Realm: where, executeTransactionAsync, copyToRealm, copyToRealmOrUpdate,
// getTable; the concrete handle is d0.
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.MemoryStore;
import io.realm.internal.Table;

public abstract class Realm extends b_2 {

    protected Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public <E extends k0> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public e0 executeTransactionAsync(d0.b_2 transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    /**
     * Runs the transaction on the calling thread and commits it, then calls onSuccess; on a failure
     * the writes are rolled back and onError gets the exception (without onError it is thrown).
     */
    public e0 executeTransactionAsync(d0.b_2 transaction, d0.b_2.b_3 onSuccess, d0.b_2.a_2 onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        e.a.r1.t.b_2 task = new e.a.r1.t.b_2();
        MemoryStore.beginTransaction();
        try {
            transaction.a((d0) this);
        } catch (Throwable e) {
            MemoryStore.cancelTransaction();
            if (onError == null) {
                throw new RealmException("Async transaction failed", e);
            }
            onError.onError(e);
            return task;
        }
        MemoryStore.commitTransaction();
        if (onSuccess != null) {
            onSuccess.a();
        }
        return task;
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
