/*
 * Countdown hooks for CollectActivity: each tick only casts the remaining seconds to Long, and the
 * end of the countdown dismisses the share loader.
 */
package app.callback;

import com.solrero.coupon.main.activity.CollectActivity;

import app.support.TickCallback;

public class CollectCountdownCallback extends TickCallback {
    private final CollectActivity activity;

    public CollectCountdownCallback(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(Object secondsLeft) {
        Long now = (Long) secondsLeft;
    }

    @Override
    public void onFinish() {
        CollectActivity.dismissShareLoader(activity);
    }
}
