// Stand-in for io.realm.Realm: one open handle on the process-wide in-memory store. Transactions
// run on the calling thread.
package io.realm;

import java.util.ArrayList;
import java.util.List;

import io.realm.exceptions.RealmException;
import io.realm.internal.MemoryStore;
import io.realm.internal.Table;
import io.realm.internal.async.RealmAsyncTaskImpl;

public class Realm extends BaseRealm {

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    protected Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    /** A new open handle on the process-wide store. */
    public static Realm getDefaultInstance() {
        // Each call makes a separate handle, so closing one leaves the others open. Realm returns
        // the calling thread's cached instance and raises its reference count.
        return new Realm(RealmConfiguration.getDefault());
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    /**
     * Runs the transaction on the calling thread and commits it, then calls onSuccess; on a failure
     * the writes are rolled back and onError gets the exception (without onError it is thrown).
     */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        RealmAsyncTaskImpl task = new RealmAsyncTaskImpl();
        MemoryStore.beginTransaction();
        try {
            transaction.execute(this);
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
            onSuccess.onSuccess();
        }
        return task;
    }

    public Table getTable(Class<?> clazz) {
        return schema.getTable(clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        // The flags are ignored, and the stub makes no primary-key check. Realm throws when a
        // class without a primary key is copied with update.
        return copy(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        List<E> out = new ArrayList<>();
        if (objects == null) {
            return out;
        }
        for (E object : objects) {
            out.add(copy(object, true));
        }
        return out;
    }

    /** Detached copies of managed objects. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkIfValid();
        List<E> out = new ArrayList<>();
        if (objects == null) {
            return out;
        }
        for (E object : objects) {
            if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            out.add(configuration.schemaMediator.createDetachedCopy(object, Integer.MAX_VALUE));
        }
        return out;
    }

    /** Removes every object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        // No transaction is needed here. In Realm, clearing a class's table outside a write
        // transaction throws.
        schema.getTable(clazz).clear();
    }

    <E extends RealmModel> E copy(E object, boolean update) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        return configuration.schemaMediator.copyOrUpdate(this, object, update);
    }
}
