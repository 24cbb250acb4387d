/*
 * RxJava consumer that casts each item to Integer and its holder, when present, to
 * DetailActivity.ResultHolder. A mismatched type throws ClassCastException.
 */
package app.support;

import com.solrero.coupon.main.activity.DetailActivity;

import io.reactivex.functions.Consumer;

public final class IntegerConsumer implements Consumer {
    private final DetailHolder holder;

    public IntegerConsumer(DetailHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object result) {
        Integer value = (Integer) result;
        if (holder != null) {
            DetailActivity.ResultHolder resultHolder = (DetailActivity.ResultHolder) holder;
        }
    }
}
