/*
 * Discards both outcomes of a login-screen request; the activity passed to the constructor is not
 * kept.
 */
package app.callback;

import com.solrero.coupon.main.activity.LoginActivity;

import app.http.HttpCallback;

public class LoginNoopCallback extends HttpCallback {

    public LoginNoopCallback(LoginActivity activity) {
    }

    @Override
    public void onSuccess(String body) {

    }

    @Override
    public void onFailure(Exception e) {

    }
}
