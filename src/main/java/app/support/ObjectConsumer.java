package app.support;

import com.solrero.coupon.main.activity.DetailActivity;

import io.reactivex.functions.Consumer;

/**
 * Casts the result to f.a.d_2 and the holder to DetailActivity.ResultHolder. A mismatched type
 * throws ClassCastException.
 */
public final class ObjectConsumer implements Consumer {
    private final DetailHolder holder;

    public ObjectConsumer(DetailHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object result) {
        f.a.d_2 value = (f.a.d_2) result;
        if (holder != null) {
            DetailActivity.ResultHolder resultHolder = (DetailActivity.ResultHolder) holder;
        }
    }
}
