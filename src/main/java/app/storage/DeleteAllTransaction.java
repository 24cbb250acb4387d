package app.storage;

import io.realm.Realm;

/**
 * Transaction that deletes all objects of the given model class from the realm.
 */
public final class DeleteAllTransaction implements Realm.Transaction {

    private final Class modelClass;

    @Override
    public final void execute(Realm realm) {
        // Deletes every object of the class; the class is fixed once at construction.
        realm.delete(modelClass);
    }

    public DeleteAllTransaction(Class modelClass) {
        this.modelClass = modelClass;
    }
}
