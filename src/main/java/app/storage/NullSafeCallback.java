/*
 * Wraps a Realm success callback so callers can pass null; onSuccess forwards to the delegate only
 * when one was given.
 */
package app.storage;

import io.realm.Realm;

public final class NullSafeCallback implements Realm.Transaction.OnSuccess {
    private final Realm.Transaction.OnSuccess delegate;

    public NullSafeCallback(Realm.Transaction.OnSuccess delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess() {
        if (delegate != null) {
            delegate.onSuccess();
        }
    }

}
