/*
 * RegisterActivity.startRegister receives the phone, password and SMS code unchanged. It also
 * receives a city: an empty string for an empty body, the "cname" value (null if the key is
 * missing) for a parsed body, or "none" when the request fails.
 */
package app.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solrero.coupon.main.activity.RegisterActivity;

import app.http.HttpCallback;

/**
 * Takes the user's city (the "cname" key) and then continues registration.
 */
public class RegisterCityCallback extends HttpCallback {

    private final RegisterActivity activity;
    private final String phone;
    private final String password;
    private final String smsCode;

    public RegisterCityCallback(RegisterActivity activity, String phone, String password, String smsCode) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
        this.smsCode = smsCode;
    }

    @Override
    public void onResponse(String result) {
        String city = "";
        if (!TextUtils.isEmpty(result)) {
            JSONObject jsonObj = JSON.parseObject(result);
            city = jsonObj.getString("cname");
        }
        RegisterActivity.startRegister(activity, phone, password, smsCode, city);
    }

    @Override
    public void onFailure(Exception e) {
        // Passing "none" rather than an empty string marks that the lookup request itself failed.
        RegisterActivity.startRegister(activity, phone, password, smsCode, "none");
    }
}
