/*
 * Lets a signed-in user change one account value, chosen by the integer "type" extra: 0 is the
 * login password, 1 is the second value the labels name. readScreenSize reads the type, pid and
 * utoken extras, and setupViews sizes and labels the form from them using iconSize and
 * screenWidth. The SMS button starts a 59-step countdown and requests a code. The submit button
 * checks the phone, the code and the new value, then builds a signed parameter map and posts it to
 * one of two endpoints, with SettingSaveCallback handling the reply. Back press returns result
 * code 999 carrying changed and newValue.
 */
package com.solrero.coupon.main.activity;

import app.api.ApiClient;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrero.core.CoreApplication;
import app.storage.UserStore;
import app.support.AppUtil;
import com.solrero.coupon.R;
import app.callback.SettingSaveCallback;
import app.callback.SmsCountdownListener;
import app.callback.SmsSendCallback;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class SettingChangeActivity extends BaseActivity {

    public ImageView back;
    public TextView title;
    public TextView phoneText;
    public EditText phoneEdit;
    public TextView smsText;
    public EditText smsEdit;
    public TextView smsSend;
    public TextView newText;
    public EditText newEdit;
    public TextView altText;
    public TextView subtn;

    public UserStore presenter;

    /**
     * Stays -1 when the extra is missing. Only 0 and 1 get a title and a value parameter; any
     * other value uses the non-password wording and posts to the second URL with no value
     * parameter.
     */
    public int type;
    /**
     * Starts false and is only read in this class, in onBackPressed, where it decides whether
     * type, reqcode and the new value are returned.
     */
    public boolean changed = false;
    public String pid;
    public String userToken;
    /**
     * Set from newEdit on every submit attempt, even when a later check fails. For type 0, once
     * all checks pass, it is overwritten by the double hash, so onBackPressed returns the hashed
     * form rather than the typed text.
     */
    public String newValue;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_change;
    }

    @Override
    public void afterInit() {

    }

    @Override
    public void checkClipboardOnResume() {

    }

    /**
     * The extras read here decide the labels, hints and request choices in setupViews and onClick,
     * so they must be in place before either runs. presenter is created here so onDestroy has
     * tasks to cancel.
     */
    @Override
    public void readScreenSize() {
        super.readScreenSize();
        Intent data = getIntent();
        if (data != null) {
            type = data.getIntExtra("type", -1);
            pid = data.getStringExtra("pid");
            userToken = data.getStringExtra("utoken");
        }
        presenter = new UserStore();
    }

    @Override
    public void setupViews() {
        // The back icon gets a square iconSize box with a third of iconSize as padding on each
        // side. For example, iconSize 120 gives a 120x120 view with 40px padding and a 40px
        // drawable area.
        int small = iconSize / 3;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, iconSize);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        back.setLayoutParams(params);
        back.setPadding(small, small, small, small);
        switch (type) {
            case 0:
                title.setText("修改登录密码");
                break;
            case 1:
                title.setText("修改微信号");
                break;
        }

        // One params object is shared by all three labels. At width 1080, each label is 270px, the
        // phone and new-value fields are 540px, and the code field and send button are 360px each.
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(screenWidth / 4, iconSize);
        labelParams.setMargins(iconSize / 2, 0, 0, 0);
        phoneText.setLayoutParams(labelParams);
        phoneText.setText("手机号");
        phoneEdit.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 2, iconSize));
        smsText.setLayoutParams(labelParams);
        smsText.setText("验证码");
        smsEdit.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 3, iconSize));
        smsSend.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 3, iconSize));
        // The send button starts enabled; setSmsSendState keeps its clickability and color in
        // step.
        setSmsSendState(true, "获取验证码");

        String attr = type == 0 ? "密码" : "微信";
        newText.setLayoutParams(labelParams);
        newText.setText("设置新" + attr);
        newEdit.setHint("输入新的" + attr);
        newEdit.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 2, iconSize));
        if (type == 0) {
            altText.setText("提示:密码" + getString(R.string.password_hint));
        } else if (type == 1) {
            altText.setText("提示:为保证能够正常提现,请填写真实常用微信号");
        }
        subtn.setText("确认绑定");
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, iconSize);
        buttonParams.setMargins(iconSize, iconSize, iconSize, 0);
        subtn.setLayoutParams(buttonParams);
        // A corner radius equal to the button height gives fully rounded ends. Alpha 200 of 255
        // makes the color slightly translucent.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.colorButton));
        drawable.setCornerRadius(iconSize);
        drawable.setAlpha(200);
        subtn.setBackground(drawable);
    }

    /**
     * Always sets result 999 with "state". Only when changed is true does it add the type, reqcode
     * 3004 or 3005, and the new value under "psw" or "wechat". The title back button calls
     * finish() directly and does not set this result.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("state", changed);
        if (changed) {
            data.putExtra("type", type);
            switch (type) {
                case 0:
                    data.putExtra("reqcode", 3004);
                    data.putExtra("psw", newValue);
                    break;
                case 1:
                    data.putExtra("reqcode", 3005);
                    data.putExtra("wechat", newValue);
                    break;
            }
        }
        setResult(999, data);
        finish();
    }

    /**
     * Static entry point that forwards to setSmsSendState on the given instance.
     */
    public static void updateSmsSend(SettingChangeActivity instance, boolean clickable, String text) {
        instance.setSmsSendState(clickable, text);
    }

    /**
     * Enabled shows colorPrimary and disabled shows colorNormal, so the color always matches
     * whether the button accepts clicks.
     */
    public final void setSmsSendState(boolean clickable, String text) {
        smsSend.setClickable(clickable);
        smsSend.setText(text);
        if (clickable) {
            smsSend.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            smsSend.setTextColor(getResources().getColor(R.color.colorNormal));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter only exists once readScreenSize has run, hence the null check.
        if (presenter != null) {
            presenter.cancelTasks();
        }
    }

    /**
     * Handles the three clickable views wired up by the view binding: back, send code and submit.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.setting_sms_extract:
                String phone = phoneEdit.getText().toString();
                // Only the length is checked: any text of 11 or more characters passes, with no
                // digit or upper-bound check.
                if (!TextUtils.isEmpty(phone) && (phone.length() >= 11)) {
                    // If pid or utoken is empty, nothing happens and no toast is shown.
                    if (!TextUtils.isEmpty(pid) && !TextUtils.isEmpty(userToken)) {
                        // The countdown starts before the send request and runs whatever the
                        // request's outcome. bindUntilEvent(DESTROY) ends it when the activity is
                        // destroyed, so listener updates stop reaching dead views.
                        AppUtil.startCountdown(59, new SmsCountdownListener(this))
                                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribe();
                        ApiClient.sendSmsCode(
                                phone,
                                getApplicationContext().getString(R.string.app_name),
                                new SmsSendCallback(this));
                    }
                } else {
                    AppUtil.showToast("请正确填写手机号");
                }
                break;
            case R.id.setting_bind_btn:
                phone = phoneEdit.getText().toString();
                if (!TextUtils.isEmpty(phone) && (phone.length() >= 11)) {
                    String smsCode = smsEdit.getText().toString();
                    // The code must be at least four characters; no other format is checked.
                    if (!TextUtils.isEmpty(smsCode) && smsCode.length() >= 4) {
                        newValue = newEdit.getText().toString();
                        if (TextUtils.isEmpty(newValue)) {
                            AppUtil.showToast("请填写" + ((type == 0) ? "密码" : "微信号"));
                        } else if (type != 0 || AppUtil.matchesPattern("(?=^.{6,16}$)(?=.*\\d)(?=.*[A-Za-z]).*$", newValue)) {
                            // Missing pid or utoken ends the submit silently, with no toast.
                            if (!TextUtils.isEmpty(pid) && !TextUtils.isEmpty(userToken)) {
                                if (type == 0) {
                                    // md5 of the reversed md5 of the password
                                    String hash = AppUtil.md5(newValue);
                                    char[] chars = hash.toCharArray();
                                    // Builds the hash string back to front one character at a
                                    // time, so "ab12" becomes "21ba".
                                    String reversed = "";
                                    for (int i = chars.length - 1; i >= 0; i--) {
                                        reversed = reversed + chars[i];
                                    }
                                    newValue = AppUtil.md5(reversed);
                                }
                                SettingSaveCallback callback = new SettingSaveCallback(this, phone, smsCode);
                                String cid = AppUtil.getChannel();
                                String imei = AppUtil.getDeviceId2(CoreApplication.appContext);
                                String imsi = AppUtil.getSubscriberId2(CoreApplication.appContext);
                                // The same fixed string feeds both the signature input and the
                                // "vscode" parameter, so the two always agree.
                                String versionCode = 1005 + "";
                                // The signature covers version, channel, imei, imsi, pid, new
                                // value, phone, code and user token in this order, plus today's
                                // date. The date is not sent as a parameter. Any change to a sent
                                // value or to the order must be made in both places.
                                String token = ApiClient.sign(new String[]{versionCode, cid, imei, imsi,
                                        pid, newValue, phone, smsCode, userToken,
                                        AppUtil.formatDate("yyyy-MM-dd")});
                                Map<String, String> params = new HashMap<>();
                                params.put("cid", cid);
                                params.put("imei", imei);
                                params.put("imsi", imsi);
                                params.put("phone", phone);
                                params.put("code", smsCode);
                                params.put("pid", pid);
                                params.put("token", token);
                                params.put("utoken", userToken);
                                params.put("vscode", versionCode);
                                if (type == 0) {
                                    params.put("pwd", newValue);
                                } else if (type == 1) {
                                    params.put("wechat", newValue);
                                }
                                // Type 0 posts to the password endpoint; every other type posts to
                                // the second one.
                                String url = type == 0 ? "https://api.backend.example/svc/api/v2/app/user/updpwd"
                                        : "https://api.backend.example/svc/api/v2/app/user/updwe";
                                // The request runs asynchronously, and its result is reported only
                                // through SettingSaveCallback.
                                OkHttpUtils.post().url(url).params(params).build().execute(callback);
                            }
                        } else {
                            AppUtil.showToast("密码格式不正确");
                        }
                    } else {
                        AppUtil.showToast("请正确填写验证码");
                    }
                } else {
                    AppUtil.showToast("请正确填写手机号");
                }
                break;
        }
    }
}
