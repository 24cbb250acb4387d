package app.storage;

/**
 * Forwards completion to onFinished. A null listener makes the completion a no-op.
 */
public final class ActionCompleteListener implements io.realm.d0.b_2.b_3 {
    private final QueryCallback listener;

    public ActionCompleteListener(QueryCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void a() {
        if (listener != null) listener.onFinished();
    }
}
