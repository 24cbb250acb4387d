/*
 * Stores the queried UserBean on ExchangeActivity; a null result leaves any earlier user in place,
 * and a result of another type throws ClassCastException at the cast.
 */
package app.callback;

import com.solrero.core.bean.user.UserBean;
import com.solrero.coupon.main.activity.ExchangeActivity;

import app.storage.QueryCallback;

public class ExchangeUserCallback extends QueryCallback {

    private final ExchangeActivity activity;

    public ExchangeUserCallback(ExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        UserBean user = (UserBean) result;
        if (null != user) {
            activity.user = user;
        }
    }
}
