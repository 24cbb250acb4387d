package app.storage;

import io.realm.d0;

/**
 * Transaction that deletes all objects of the given model class from the realm.
 */
public final class DeleteAllTransaction implements d0.b_2 {

    private final Class modelClass;

    @Override
    public final void a(d0 realm) {
        // Deletes every object of the class; the class is fixed once at construction.
        realm.a(modelClass);
    }

    public DeleteAllTransaction(Class modelClass) {
        this.modelClass = modelClass;
    }
}
