/*
 * Turns a completed Realm transaction into QueryCallback.onFinished. A null callback makes success
 * a no-op.
 */
package app.storage;

public final class ActionCompleteListener implements io.realm.Realm.Transaction.OnSuccess {
    private final QueryCallback listener;

    public ActionCompleteListener(QueryCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess() {
        if (listener != null) listener.onFinished();
    }
}
