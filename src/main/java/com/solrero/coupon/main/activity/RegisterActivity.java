/*
 * Drives a phone-number sign-up screen. Three text watchers turn the phone, password and SMS code
 * fields into validity flags, and updateRegisterButton enables the register button only when all
 * three hold. Tapping the code button starts a 59-step countdown and asks ApiClient to send a
 * code. Tapping register shows a loading dialog, hashes the password twice and asks ApiClient for
 * the city through RegisterCityCallback. register posts the sign-up form; on success the parsed
 * user is stored through UserStore, and onBackPressed closes the screen, handing back the
 * registered flag and the user as JSON.
 */
package com.solrero.coupon.main.activity;

import app.api.ApiClient;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solrero.core.CoreApplication;
import com.solrero.core.bean.user.UserBean;
import com.solrero.coupon.R;
import app.dialog.LoadingDialog;
import com.shop.core.http.ErrorCodeCallback;
import app.storage.QueryCallback;
import app.storage.UserStore;
import app.support.AppUtil;
import app.callback.RegisterCityCallback;
import app.callback.RegisterCountdownCallback;
import app.callback.RegisterNoopCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    /**
     * Set by the phone watcher in onTextChanged below; updateRegisterButton reads it together with
     * smsCodeValid and pswValid.
     */
    public boolean phoneValid;
    /**
     * Stays false until a register response parses into a user; onBackPressed copies it into the
     * result and attaches the user only when it is true.
     */
    public boolean registered = false;
    /**
     * Created anew on each register tap; dismissLoading closes it on an error or when the screen
     * is left.
     */
    public LoadingDialog loadingDialog;
    /**
     * Created in readScreenSize; onDestroy cancels its pending tasks, and its null check covers a
     * destroy before the store was made.
     */
    public UserStore userRepository;
    public UserBean user;
    public boolean smsCodeValid;
    public boolean pswValid;

    /**
     * 注册信息
     */

    public ImageView back;
    public EditText phone;
    public ImageView phoneClear;

    public EditText psw;
    public ImageView pswClear;

    public EditText smscode;

    public TextView sendSmsBtn;

    public Button reg;
    public TextView argument;

    public TextWatcher smsCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only the length is checked, so any four or more characters count as a valid code:
            // "12ab" passes and "123" does not.
            smsCodeValid = s.length() >= 4;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit so the button follows the current value of all three flags.
            updateRegisterButton(RegisterActivity.this);
        }
    };

    public TextWatcher pswWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String str = s.toString();
            // The lookaheads require 6 to 16 characters in total, at least one digit and at least
            // one ASCII letter: "abc123" passes, "abcdef" fails for lack of a digit, and "a1b2"
            // fails on length.
            String regex = "(?=^.{6,16}$)(?=.*\\d)(?=.*[A-Za-z]).*$";
            Matcher matcher = Pattern.compile(regex).matcher(str);
            pswValid = matcher.matches();
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateRegisterButton(RegisterActivity.this);
        }
    };

    /**
     * A dimmed, unclickable button is what keeps invalid input from being submitted, because
     * onClick does not re-check the flags itself.
     */
    public static void updateRegisterButton(RegisterActivity activity) {
        //当手机号, 密码, 验证码, 都有效的时候才能注册
        if (activity.phoneValid && activity.smsCodeValid && activity.pswValid) {
            activity.reg.setClickable(true);
            activity.reg.setAlpha(1);
        } else {
            activity.reg.setClickable(false);
            activity.reg.setAlpha(0.6f);
        }

    }

    /**
     * Forwards its arguments unchanged to register.
     */
    public static void startRegister(RegisterActivity activity, String phoneValue, String pswEncryptValue, String captchaCode, String currentCity) {
        activity.register(phoneValue, pswEncryptValue, captchaCode, currentCity);
    }

    /**
     * Forwards to setSmsButtonState, where an empty text keeps the current label.
     */
    public static void updateSmsButton(RegisterActivity activity, boolean enabled, String text) {
        activity.setSmsButtonState(enabled, text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_layout;
    }

    @Override
    public void readScreenSize() {
        super.readScreenSize();
        userRepository = new UserStore();
    }

    @Override
    public void checkClipboardOnResume() {

    }

    @Override
    public void setupViews() {
        // Sizes derive from iconSize. With iconSize 90, the back icon is 90 by 90 with 30 padding
        // and the clear icons are 30 by 30. The code button is 45 high, and the register button is
        // 81 high with 45 side margins and 90 top and bottom margins.
        int iconPadding = iconSize / 3;
        int size = iconSize / 3;
        RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        backLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        back.setLayoutParams(backLayoutParams);
        back.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        // One LayoutParams object is shared by phoneClear and pswClear, so changing it changes
        // both icons.
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(size, size);
        iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

        phone.requestFocus();
        // The activity itself is the phone watcher; its onTextChanged and afterTextChanged below
        // handle phone edits.
        phone.addTextChangedListener(this);
        phoneClear.setLayoutParams(iconLayoutParams);

        psw.addTextChangedListener(pswWatcher);
        pswClear.setLayoutParams(iconLayoutParams);

        smscode.addTextChangedListener(smsCodeWatcher);
        RelativeLayout.LayoutParams smsIconLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, iconSize / 2);
        smsIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        smsIconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        sendSmsBtn.setLayoutParams(smsIconLayoutParams);
        sendSmsBtn.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so the disabling call has to come after it;
        // the code button stays off until an 11-character phone number is typed.
        sendSmsBtn.setClickable(false);

        LinearLayout.LayoutParams signButtonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (iconSize * 0.9));
        signButtonParams.setMargins(iconSize / 2, iconSize, iconSize / 2, iconSize);
        reg.setLayoutParams(signButtonParams);
        reg.setOnClickListener(this);
        // Same order as above: the register button starts disabled until updateRegisterButton sees
        // all three fields valid.
        reg.setClickable(false);
        argument.setText(getString(R.string.format_reg, getString(R.string.with_name)));
    }

    @Override
    public void afterInit() {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //如果手机号的长度等于11位，就代表是 中国的手机号码
        phoneValid = s.length() == 11;
        // Any 11 characters count, since digits are not checked. The empty text leaves the label
        // alone while the colour and clickability follow phoneValid: 10 characters disable the
        // code button and 11 enable it.
        setSmsButtonState(phoneValid, "");

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.reg_bt: {
                phone.clearFocus();
                smscode.clearFocus();
                // A new dialog is made on each tap. After a successful sign-up it stays up until
                // saveUser leads to onBackPressed, which dismisses it.
                loadingDialog = new LoadingDialog(RegisterActivity.this);
                loadingDialog.show();

                String userPhone = phone.getText().toString();
                String pswEdit = psw.getText().toString();

                // 密码先做 md5, 倒序后再做一次 md5
                char[] pswChars = AppUtil.md5(pswEdit).toCharArray();
                // Reverses the first digest one character at a time, so "a1f" becomes "f1a", and
                // that reversed string is hashed again into pswMD5.
                String reversed = "";
                for (int index = pswChars.length - 1; index >= 0; index--) {
                    reversed = new StringBuilder().append(reversed).append(pswChars[index]).toString();
                }
                String pswMD5 = AppUtil.md5(reversed);

                String code = smscode.getText().toString();
                // The phone, the twice-hashed password and the code travel with
                // RegisterCityCallback; register takes the city as its last argument.
                ApiClient.requestCity(new RegisterCityCallback(this, userPhone, pswMD5, code));
                break;
            }

            case R.id.get_smscode: {
                smscode.requestFocus();
                // Counts down from 59 with RegisterCountdownCallback as the receiver;
                // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed.
                AppUtil.startCountdown(59, new RegisterCountdownCallback(this))
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe();
                String phoneNumber = phone.getText().toString();
                // The app name string is sent along with the phone number, and the reply goes to
                // RegisterNoopCallback.
                ApiClient.sendSmsCode(phoneNumber, getApplicationContext().getString(R.string.with_name), new RegisterNoopCallback(this));
                break;
            }

            default: {
                break;
            }
        }
    }

    /**
     * Builds a response callback, signs the request and posts the form; the outcome arrives in
     * that callback, not as a return value.
     */
    public final void register(String phoneValue, String pswEncryptValue, String captchaCode, String currentCity) {


        ErrorCodeCallback httpCallback = new ErrorCodeCallback() {

            @Override
            public void onSuccess(String response) {
                UserBean responseUser = JSON.parseObject(response, UserBean.class);
                // A response that parses to null is routed to onFailure instead of being treated
                // as a registered user.
                if (responseUser == null) {
                    // user object is null
                    onFailure(new Exception("user object is null."));
                    return;
                }

                // Set before saveUser so that the result built later in onBackPressed carries
                // state true and the user.
                registered = true;

                RegisterActivity.this.user = responseUser;
                saveUser(user);
            }

            @Override
            public void onError(int code, String message) {
                //失败
                registered = false;
                // Dismissed here because no screen close follows an error, and the user stays on
                // the form.
                dismissLoading();
                // Code -4 gets a message saying the user already exists and should log in; any
                // other code is shown inside the failure message.
                if (code == -4) {
                    AppUtil.showToast("用户已存在,请直接登录");
                } else {
                    AppUtil.showToast("注册失败:code=" + code);
                }
            }
        };

        String cid = AppUtil.getChannel();
        String imei = AppUtil.getDeviceId2(CoreApplication.appContext);
        String imsi = AppUtil.getSubscriberId2(CoreApplication.appContext);
        String vscode = 1005 + "";
        // The token is signed over the version code, channel, device and subscriber ids, phone,
        // SMS code and today's date as yyyy-MM-dd. All of these except the date are also sent as
        // separate parameters.
        String token = ApiClient.sign(new String[]{vscode, cid, imei, imsi, phoneValue, captchaCode, AppUtil.formatDate("yyyy-MM-dd")});
        String api = "https://api.coupon.example/svc/api/v2/app/user/register";
        // utoken is a fresh random UUID on every call, and the password goes out only in its
        // twice-hashed form.
        OkHttpUtils.post()
                .url(api)
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("phone", phoneValue)
                .addParams("pwd", pswEncryptValue)
                .addParams("city", currentCity)
                .addParams("code", captchaCode)
                .addParams("token", token)
                .addParams("utoken", AppUtil.randomUuid()).addParams("vscode", vscode)
                .build()
                .execute(httpCallback);
    }

    public final void saveUser(UserBean user) {
        // Stamps the current time as the login time before the user is saved.
        user.setLoginTime(System.currentTimeMillis());
        // Both callbacks close the screen through onBackPressed, so it closes whether the store
        // reports an empty result or a finished save.
        userRepository.saveUserAsync(user, new QueryCallback<UserBean>() {
            @Override
            public void onEmpty() {
                RegisterActivity.this.onBackPressed();
            }

            @Override
            public void onFinished() {
                RegisterActivity.this.onBackPressed();
            }
        });
    }

    public final void setSmsButtonState(boolean enabled, String text) {
        // TextUtils.isEmpty treats null and "" alike, so either one keeps the existing label.
        if (!TextUtils.isEmpty(text)) {
            sendSmsBtn.setText(text);
        }
        // Picks one of two colour resources by enabled and sets clickability to match.
        sendSmsBtn.setTextColor(getResources().getColor(
                enabled ? R.color.color_2694ff : R.color.color_D5DAE2));
        sendSmsBtn.setClickable(enabled);
    }

    public final void dismissLoading() {
        // Checks the dialog, its inner dialog and whether it is showing, so a second call, or a
        // call before any dialog exists, does nothing.
        if (loadingDialog != null && loadingDialog.dialog != null
                && loadingDialog.dialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        dismissLoading();

        // The result carries requestCode 3002 and the registered flag; the user is added as JSON
        // only after a successful registration.
        Intent intent = new Intent();
        intent.putExtra("requestCode", 3002);
        intent.putExtra("state", registered);
        if (registered) {
            intent.putExtra("bean", JSON.toJSONString(user));
        }
        // Sets result code 890 and finishes directly without calling super.onBackPressed.
        setResult(890, intent);
        finish();
    }

    /**
     * Click handler for the views that RegisterActivity_ViewBinding wires to it.
     */
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back: {
                onBackPressed();
                break;
            }
            case R.id.phone_clear: {
                phone.setText("");
                break;
            }

            case R.id.psw_clear: {
                psw.setText("");
                break;
            }


            // Opens the login screen and finishes without the result that onBackPressed would set.
            case R.id.register_to_login: {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            }
            case R.id.argument: {
                // Opens the user agreement page bundled in the app assets, titled "用户协议".
                Intent mIntent = new Intent(this, LocalHtmlActivity.class);
                mIntent.putExtra("title", "用户协议");
                mIntent.putExtra("link", "file:////android_asset/announce.html");
                startActivity(mIntent);
                break;
            }
            default: {

            }
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-evaluates the register button after each phone edit; by then onTextChanged has
        // already updated phoneValid.
        updateRegisterButton(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (userRepository != null) {
            userRepository.cancelTasks();
        }
    }
}
