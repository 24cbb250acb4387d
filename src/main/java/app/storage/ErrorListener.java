/*
 * Maps a Realm transaction error to QueryCallback.onEmpty without passing the error on. A null
 * callback is skipped.
 */
package app.storage;

public final class ErrorListener implements io.realm.Realm.Transaction.OnError {
    private final QueryCallback listener;

    public ErrorListener(QueryCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onError(Throwable error) {
        if (listener != null) listener.onEmpty();
    }
}
