/*
 * Forwards a successful Realm transaction to QueryCallback.onFinished. It does nothing when no
 * callback was given.
 */
package app.storage;

public final class ActionCompleteHandler implements io.realm.Realm.Transaction.OnSuccess {
    private final QueryCallback listener;

    public ActionCompleteHandler(QueryCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess() {
        if (listener != null) listener.onFinished();
    }
}
