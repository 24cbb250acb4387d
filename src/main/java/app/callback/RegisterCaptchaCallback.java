package app.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solrero.coupon.main.activity.RegisterActivity;

import app.http.HttpCallback;

/**
 * Fetches a value for the "cname" key and then continues registration.
 */
public class RegisterCaptchaCallback extends HttpCallback {

    private final RegisterActivity activity;
    private final String phone;
    private final String code;
    private final String inviteCode;

    public RegisterCaptchaCallback(RegisterActivity activity, String phone, String pass, String inviteCode) {
        this.activity = activity;
        this.phone = phone;
        this.code = pass;
        this.inviteCode = inviteCode;
    }

    @Override
    public void onResponse(String result) {
        String imei = "";
        if (!TextUtils.isEmpty(result)) {
            JSONObject jsonObj = JSON.parseObject(result);
            // Throws if the body is not a JSON object; registration is skipped in that case.
            imei = jsonObj.getString("cname");
        }
        RegisterActivity.startRegister(activity, phone, code, inviteCode, imei);
    }

    @Override
    public void onFailure(Exception e) {
        // Registration still goes ahead on failure, with "none" as the value.
        RegisterActivity.startRegister(activity, phone, code, inviteCode, "none");
    }
}
