/*
 * Ignores both results of a register-screen request; the constructor accepts the activity but
 * stores nothing.
 */
package app.callback;

import com.solrero.coupon.main.activity.RegisterActivity;

import app.http.HttpCallback;

public class RegisterNoopCallback extends HttpCallback {

    public RegisterNoopCallback(RegisterActivity activity) {
    }

    @Override
    public void onSuccess(String body) {

    }

    @Override
    public void onFailure(Exception e) {

    }
}
