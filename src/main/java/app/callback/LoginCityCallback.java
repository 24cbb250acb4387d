/*
 * The city passed to LoginActivity.requestLogin is one of three kinds: an empty string when the
 * body is empty, the "cname" value (null if the key is absent) when the body parses, or "none"
 * when the request fails. Phone, login type and code pass through unchanged.
 */
package app.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solrero.coupon.main.activity.LoginActivity;

import app.http.HttpCallback;

/**
 * Takes the user's city (the "cname" key) and then continues the login.
 */
public class LoginCityCallback extends HttpCallback {

    private final LoginActivity activity;
    private final String phone;
    private final int type;
    private final String code;

    public LoginCityCallback(LoginActivity activity, String phone, int type, String code) {
        this.activity = activity;
        this.phone = phone;
        this.type = type;
        this.code = code;
    }

    @Override
    public void onResponse(String result) {
        String city = "";
        if (!TextUtils.isEmpty(result)) {
            JSONObject jsonObj = JSON.parseObject(result);
            city = jsonObj.getString("cname");
        }
        LoginActivity.requestLogin(activity, phone, type, city, code);
    }

    @Override
    public void onFailure(Exception e) {
        LoginActivity.requestLogin(activity, phone, type, "none", code);
    }
}
