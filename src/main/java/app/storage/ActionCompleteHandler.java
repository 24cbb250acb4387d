package app.storage;

/**
 * Forwards completion to onFinished. When the listener is null, completion does nothing.
 */
public final class ActionCompleteHandler implements io.realm.d0.b_2.b_3 {
    private final QueryCallback listener;

    public ActionCompleteHandler(QueryCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void a() {
        if (listener != null) listener.onFinished();
    }
}
