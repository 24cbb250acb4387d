package app.support;

import com.solrero.coupon.main.activity.DetailActivity;

import io.reactivex.functions.Consumer;

/**
 * Casts the result to a Subscription and the holder to DetailActivity.ResultHolder. A mismatched type
 * throws ClassCastException.
 */
public final class ObjectConsumer implements Consumer {
    private final DetailHolder holder;

    public ObjectConsumer(DetailHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object result) {
        org.reactivestreams.Subscription value = (org.reactivestreams.Subscription) result;
        if (holder != null) {
            DetailActivity.ResultHolder resultHolder = (DetailActivity.ResultHolder) holder;
        }
    }
}
