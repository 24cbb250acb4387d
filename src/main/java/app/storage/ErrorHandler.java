/*
 * Reports a failed Realm transaction as QueryCallback.onEmpty and drops the Throwable. A null
 * callback is ignored.
 */
package app.storage;

public final class ErrorHandler implements io.realm.Realm.Transaction.OnError {
    private final QueryCallback listener;

    public ErrorHandler(QueryCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onError(Throwable error) {
        if (listener != null) listener.onEmpty();
    }
}
