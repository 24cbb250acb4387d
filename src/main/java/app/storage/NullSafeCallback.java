package app.storage;

import io.realm.d0;

/**
 * Wraps a completion callback so that a null delegate becomes a no-op instead of failing.
 */
public final class NullSafeCallback implements d0.b_2.b_3 {
    private final d0.b_2.b_3 delegate;

    public NullSafeCallback(d0.b_2.b_3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a() {
        if (delegate != null) {
            delegate.a();
        }
    }

}
