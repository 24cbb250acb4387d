/*
 * Signs a user in with a phone number plus either a password or an SMS code, and returns the
 * result to the calling screen. Three text watchers keep phoneValid, pswChanged and smsValid
 * current, and updateLoginButton enables login only when the phone is valid and the current mode's
 * field is filled. Pressing login shows a loading dialog, works out the login type and code, and
 * asks ApiClient for a city through LoginCityCallback. requestLogin posts the credentials, and on
 * success saveUser stores the user and onBackPressed hands it back with result code 789. The check
 * box switches between password mode (checked) and SMS mode.
 */
package com.solrero.coupon.main.activity;

import app.api.ApiClient;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.callback.LoginCityCallback;
import app.callback.LoginCountdownCallback;
import app.callback.LoginNoopCallback;
import app.dialog.LoadingDialog;
import app.dialog.ModalDialog;
import app.http.HttpCallback;
import app.storage.QueryCallback;
import app.storage.UserStore;
import app.support.AppUtil;
import app.support.util.layout.LayoutParamsUtil;

import com.alibaba.fastjson.JSON;
import com.solrero.core.CoreApplication;
import com.solrero.core.bean.user.UserBean;
import com.solrero.coupon.R;
import com.zhy.http.okhttp.OkHttpUtils;

import com.trello.rxlifecycle3.android.ActivityEvent;

public class LoginActivity extends BaseActivity implements TextWatcher ,View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public ImageView back;

    public EditText phone;

    public ImageView phoneClear;

    public CheckBox cbox;

    public EditText psw;

    public ImageView pswClear;

    public RelativeLayout pswLayout;

    public RelativeLayout smsLayout;

    public EditText smscode;

    public TextView sendSmsBtn;

    public Button login;

    public TextView reg;

    public TextView argument;
    /**
     * Set only by requestLogin's callbacks; onBackPressed reports it as "state" and adds the user
     * as JSON when it is true.
     */
    public boolean loggedIn = false;
    public LoadingDialog loadingDialog;
    public UserStore presenter;
    public UserBean user;
    /**
     * True when the password field is not empty; together with phoneValid it gates login in
     * password mode.
     */
    public boolean pswChanged;
    /**
     * True only when the phone field holds exactly 11 characters; it also decides whether the
     * send-SMS button is enabled.
     */
    public boolean phoneValid;


    /**
     * True when the SMS code has at least 4 characters: with a valid phone, "123" keeps login
     * disabled and "1234" enables it.
     */
    public boolean smsValid;

    @Override
    public void checkClipboardOnResume() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * The flag is set in onTextChanged before afterTextChanged refreshes the button, so the
     * refresh sees the new value.
     */
    public TextWatcher pswWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            pswChanged = charSequence.length() > 0;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateLoginButton();
        }
    };

    public TextWatcher smsWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            smsValid = charSequence.length() >= 4 ;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateLoginButton();
        }
    };

    /**
     * Handles the views that LoginActivity_ViewBinding wires (back, both clear icons, register,
     * agreement); the login and send-SMS buttons go to onClick instead.
     */
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.login_phone_clear:
                this.phone.setText("");
                return;

            case R.id.login_psw_clear:
                this.psw.setText("");
                return;

            case R.id.login_back:
                finish();
                return;
            case R.id.login_register:
                // The register screen's result arrives in onActivityResult, which checks only the
                // response code, not this request code.
                startActivityForResult(new Intent(this, RegisterActivity.class), 3002);
                return;
            case R.id.login_agreement:
                Intent intent = new Intent(this, LocalHtmlActivity.class);
                // Opens the user agreement from the app's assets in LocalHtmlActivity, which reads
                // these two extras.
                intent.putExtra("title", "用户协议");
                intent.putExtra("link", "file:////android_asset/announce.html");
                startActivity(intent);
                return;
            default:
                return;
        }
    }

    /**
     * These static forwarders let code outside the class call the instance methods with an
     * explicit activity.
     */
    public static void requestLogin(LoginActivity activity, String phone, int type, String city, String code) {
        activity.requestLogin(phone, type, city, code);
    }

    public static void setSmsButtonState(LoginActivity activity, boolean clickable, String btnText) {
        activity.setSmsButtonState(clickable, btnText);
    }

    public final void requestLogin(String phoneStr, int type, String city, String code) {
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                String msg;
                LoginActivity.this.loggedIn = false;
                LoginActivity.this.hideLoading();
                // Only error code -1 together with one of the two not-registered messages gets the
                // prompt to register first. Any other failure shows a wrong-credentials message in
                // password mode, or the numeric code in SMS mode; for example, code 500 in SMS
                // mode shows a message ending in "code=500".
                if (errorCode != -1 || !(errorMsg.contains("此用户不存在") || errorMsg.contains("注册后重试"))) {
                    if (LoginActivity.this.cbox.isChecked()) {
                        msg = "登录失败,用户名或密码错误";
                    } else {
                        msg = "登录失败:code=" + errorCode;
                    }
                    AppUtil.showToast(msg);
                    return;
                }
                AppUtil.showToast("用户不存在,请先注册");
            }

            @Override
            public void onSuccess(String result) {
                UserBean tmpUser = JSON.parseObject(result, UserBean.class);
                if (tmpUser == null) {
                    // A null parse result goes to the failure overload that takes an exception,
                    // not the code-and-message one above.
                    onFailure(new Exception("user object is null."));
                    return;
                }
                LoginActivity.this.loggedIn = true;
                LoginActivity.this.user = tmpUser;
                // saveUser ends by leaving the screen, so a successful login closes it once the
                // user is stored.
                LoginActivity.this.saveUser(LoginActivity.this.user);
            }
        };
        String channel = AppUtil.getChannel();
        String imei = AppUtil.getDeviceId2(CoreApplication.instance);
        String imsi = AppUtil.getSubscriberId2(CoreApplication.instance);
        // vscode is the string "1005"; it is sent as a parameter and also fed into the token.
        String vscode = 1005 + "";
        // The date string only feeds the token; it is not sent as a parameter of its own.
        String timestamp = AppUtil.formatDate("yyyy-MM-dd");
        // The token is computed by ApiClient.sign from seven values in this order, and utoken is a
        // new random UUID on each request.
        OkHttpUtils.post().url("https://api.shop.example/svc/api/v2/app/user/login").addParams("cid", channel).addParams("imei", imei).addParams("imsi", imsi).addParams("phone", phoneStr).addParams("dtype", "" + type).addParams("city", city).addParams("code", code).addParams("token", ApiClient.sign(new String[]{vscode, channel, imei, imsi, phoneStr, code, timestamp})).addParams("utoken", AppUtil.randomUuid()).addParams("vscode", vscode).build().execute(callback);
    }

    public final void hideLoading() {
        // loadingDialog is null until the first login press and may already be dismissed, so both
        // cases are checked; the ModalDialog variable gives access to the dialog field.
        ModalDialog popup = this.loadingDialog;
        if (popup != null) {
            Dialog dialog = popup.dialog;
            if (dialog != null && dialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked means password mode; the label names the other mode, the one the user can switch
        // to.
        String modeText = "使用短信验证码登录";
        if (isChecked) {
            this.smsLayout.setVisibility(View.GONE);
            this.pswLayout.setVisibility(View.VISIBLE);
        } else {
            this.pswLayout.setVisibility(View.GONE);
            this.smsLayout.setVisibility(View.VISIBLE);
            modeText = "使用密码登录";
        }
        this.cbox.setText(modeText);
        updateLoginButton();
    }

    public final void setSmsButtonState(boolean clickable, String btnText) {
        // Empty text keeps the current label, so a caller can change only the colour and
        // clickability, as onTextChanged does.
        if (!TextUtils.isEmpty(btnText)) {
            this.sendSmsBtn.setText(btnText);
        }
        this.sendSmsBtn.setTextColor(getResources().getColor(clickable ? R.color.color_2694ff : R.color.color_D5DAE2));
        this.sendSmsBtn.setClickable(clickable);
    }

    public final void saveUser(UserBean user) {
        // The login time is stamped before the save. Both the empty and the finished outcome leave
        // the screen, so the screen closes whichever way the save reports.
        user.setLoginTime(System.currentTimeMillis());
        this.presenter.saveUserAsync(user, new QueryCallback<UserBean>() {
            @Override
            public void onEmpty() {
                LoginActivity.this.onBackPressed();
            }

            @Override
            public void onFinished() {
                LoginActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void afterTextChanged(Editable editable) {
        updateLoginButton();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_btn) {
            this.phone.clearFocus();
            this.smscode.clearFocus();
            // A new dialog is made on each press; hideLoading, called on failure or from
            // onBackPressed, dismisses it.
            this.loadingDialog = new LoadingDialog(this);
            this.loadingDialog.show();
            String mobile = this.phone.getText().toString();

            final String smsCode;
            int type;
            if (cbox.isChecked()) {
                // Type 1 is sent for password login and 0 for SMS login; smsCode then holds the
                // hashed password or the typed code.
                type = 1;
                String mobilePsw = psw.getText().toString();
                // The password is hashed, reversed and hashed again
                char[] chars = AppUtil.md5(mobilePsw).toCharArray();
                String tmp = "";
                // Reverses the digest string one character at a time, so "abc" would become "cba"
                // before the second hash.
                for (int i = chars.length - 1; i >= 0; i--) {
                    tmp = tmp + chars[i];
                }
                smsCode = AppUtil.md5(tmp);
            } else {
                type=0;
                smsCode = this.smscode.getText().toString();
            }

            // The login request is not sent here; LoginCityCallback receives the city lookup
            // result together with the phone, type and code.
            ApiClient.requestCity(new LoginCityCallback(this, mobile, type, smsCode));
        } else if (v.getId() == R.id.login_sms_send) {

            this.smscode.requestFocus();
            // The 59-step countdown is bound to the activity's DESTROY event, so its subscription
            // ends when the screen is destroyed.
            AppUtil.startCountdown(59, new LoginCountdownCallback(this)).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe();
            // The SMS request is sent at once while the countdown runs, with the app name from
            // resources alongside the phone number.
            ApiClient.sendSmsCode(this.phone.getText().toString(), getApplicationContext().getString(R.string.app_name), new LoginNoopCallback(this));
        }
    }

    @Override
    public void afterInit() {
    }

    @Override
    public void readScreenSize() {
        super.readScreenSize();
        this.presenter = new UserStore();
    }

    @Override
    public void setupViews() {

        int padding = iconSize / 3;
        back.setLayoutParams(LayoutParamsUtil.create(iconSize, iconSize, RelativeLayout.CENTER_VERTICAL));
        back.setPadding(padding,padding,padding,padding);
        // One params object is shared by both clear icons: a square of iconSize/3 pinned right and
        // centred vertically, so iconSize 90 makes each 30x30.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.iconSize / 3, this.iconSize / 3);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        phone.requestFocus();
        phone.addTextChangedListener(this);

        phoneClear.setLayoutParams(params);

        psw.addTextChangedListener(this.pswWatcher);
        pswClear.setLayoutParams(params);


        smscode.addTextChangedListener(this.smsWatcher);
        RelativeLayout.LayoutParams smsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, this.iconSize / 2);
        smsParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        smsParams.addRule(RelativeLayout.CENTER_VERTICAL);
        this.sendSmsBtn.setLayoutParams(smsParams);
        this.sendSmsBtn.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so disabling has to come after it; the button
        // stays off until an 11-character phone is typed.
        this.sendSmsBtn.setClickable(false);


        this.cbox.setText("使用短信验证码登录");
        // Password mode is set before the listener is attached, so onCheckedChanged does not run
        // for this first state and the label is set by hand above.
        this.cbox.setChecked(true);
        this.cbox.setOnCheckedChangeListener(this);

        // For iconSize 90 the login button is 81 px tall, with 45 px side margins and a 90 px top
        // margin; register gets the same height with a 30 px top margin.
        int buttonHeight = (int) (this.iconSize * 0.9d);
        LinearLayout.LayoutParams loginParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, buttonHeight);
        loginParams.setMargins(this.iconSize/2, this.iconSize,this.iconSize/2, 0);
        this.login.setLayoutParams(loginParams);
        this.login.setOnClickListener(this);
        // Same order as the send-SMS button: clickable is cleared after the listener is set, and
        // updateLoginButton turns it back on.
        login.setClickable(false);

        LinearLayout.LayoutParams regParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,buttonHeight);
         regParams.setMargins(this.iconSize/2, this.iconSize/3,this.iconSize/2, 0);
        this.reg.setLayoutParams(regParams);
        GradientDrawable gd = new GradientDrawable();
        // A corner radius equal to the full height rounds both ends completely; the 3 px stroke
        // draws the outline in the theme colour.
        gd.setCornerRadius((float) buttonHeight);
        gd.setStroke(3, getResources().getColor(R.color.themecolor));

        reg.setBackground(gd);

        this.argument.setText(getString(R.string.format_reg, getString(R.string.app_name)));
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // Response 890 with "state" true is passed straight to this screen's caller, in place of
        // the 789 result that onBackPressed would send.
        if (responseCode == 890) {
            if (data == null) {
                return;
            }
            if (data.getBooleanExtra("state", false)) {
                setResult(890, data);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        hideLoading();
        Intent intent = new Intent();
        intent.putExtra("requestCode",  3001);
        intent.putExtra("state", this.loggedIn);
        if (this.loggedIn) {
            intent.putExtra("bean", JSON.toJSONString(this.user));
        }
        setResult(789, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null only when readScreenSize never ran.
        if (this.presenter != null) {
            this.presenter.cancelTasks();
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Exactly 11 characters counts as valid; the code makes no digit check here.
        this.phoneValid = charSequence.length() == 11;
        setSmsButtonState(this.phoneValid, "");
    }

    public final void updateLoginButton() {
        // Login is enabled only with a valid phone plus a non-empty password in password mode, or
        // a code of at least 4 characters in SMS mode. Otherwise the button is dimmed to 60% alpha
        // and not clickable.
        if (!this.phoneValid || !(this.cbox.isChecked() ? this.pswChanged : this.smsValid)) {
            this.login.setClickable(false);
            this.login.setAlpha(0.6f);
            return;
        }
        this.login.setClickable(true);
        this.login.setAlpha(1.0f);
    }

}
