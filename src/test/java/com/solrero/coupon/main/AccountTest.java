/*
 * Drives the account screens from end to end under Robolectric against the local BackendServer.
 * Helper methods register and log in users over plain HTTP with OkHttp and fastjson, and each test
 * then builds activities, types into their fields, clicks, and waits for background work before it
 * checks views, toasts and the user stored in Realm. Robolectric records a screen started for a
 * result rather than launching it, so a test takes that intent from the shadow, builds the
 * activity itself, and hands its result code and intent back with receiveResult. The tests
 * register distinct phone numbers.
 */
package com.solrero.coupon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solrero.core.bean.MessageBean;
import com.solrero.core.bean.user.UserBean;
import com.solrero.coupon.AppTestCase;
import com.solrero.coupon.main.activity.HomeActivity;
import com.solrero.coupon.main.activity.LoginActivity;
import com.solrero.coupon.main.activity.RegisterActivity;
import com.solrero.coupon.main.activity.SettingActivity;
import com.solrero.coupon.main.activity.SettingChangeActivity;
import com.solrero.coupon.main.fragment.CenterFanliFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import io.realm.Realm;
import app.storage.UserStore;
import app.support.AppUtil;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.BackendServer;

public class AccountTest extends AppTestCase {

    /** The password hash the app sends: md5 of the reversed md5. */
    static String hash(String password) {
        return AppUtil.md5(new StringBuilder(AppUtil.md5(password)).reverse().toString());
    }

    /**
     * Takes params as alternating name and value pairs. For example, ("phone", "1", "pwd", "x")
     * adds two form fields. An odd count throws ArrayIndexOutOfBoundsException on the last name.
     * The host is the loopback address on the port the shared server field reports.
     */
    static JSONObject post(String path, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.getPort() + path).post(form.build()).build();
        // The try-with-resources block closes the response once its body has been read into the
        // parsed JSON object.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    /** Registers a user with the backend stand-in (password "abc123"), claims the orders, logs in; not stored. */
    static UserBean signUp(String phone, String... orders) throws IOException {
        // The SMS request must come first, because register needs the code the backend recorded
        // for this phone, which lastSmsCode reads back.
        post("/svc/api/v2/app/user/sms", "phone", phone);
        JSONObject user = post("/svc/api/v2/app/user/register", "phone", phone, "pwd", hash("abc123"),
                "code", BackendServer.lastSmsCode(phone)).getJSONObject("data");
        // Each order id is claimed with the pid and utoken from the register reply, so the orders
        // are on the account before login returns its data.
        for (String oid : orders) {
            post("/svc/api/v2/app/user/order/add", "pid", user.getString("pid"), "utoken", user.getString("utoken"), "oid", oid);
        }
        // Login sends the same double hash in its code field, with dtype 1. The reply's data
        // object is mapped onto a UserBean.
        return post("/svc/api/v2/app/user/login", "phone", phone, "dtype", "1", "code", hash("abc123"))
                .getJSONObject("data").toJavaObject(UserBean.class);
    }

    /**
     * executeTransactionAsync runs the copy on a Realm background thread, so the write may not
     * have landed when this returns. Callers that read afterwards wait for it.
     */
    static void store(UserBean user) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(r -> r.copyToRealmOrUpdate(user));
        realm.close();
    }

    /**
     * Tests treat a null result as logged out.
     */
    static UserBean storedUser() {
        return new UserStore().findCurrentUser();
    }

    /**
     * Builds a fresh login screen each call. It asserts that the password field is showing, since
     * that is the field this helper types into. The click only starts the login, so callers wait
     * for the screen to finish or for a toast.
     */
    LoginActivity typeLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.psw.isShown());
        login.phone.setText(phone);
        login.psw.setText(password);
        login.login.performClick();
        return login;
    }

    @Test
    public void meTabLogsInShowsTheUserAndTheUnreadBadgeAndLogsOut() throws IOException {
        // The user is registered but not stored, so the Me tab starts in its logged-out layout.
        signUp("13800000001", "1208800001");
        MessageBean unread = new MessageBean();
        unread.setSid("5870010003");
        unread.setDate("2024-05-02 10:12:00");
        // One stored MessageBean is what the badge is expected to count, which is why it must read
        // "1" below.
        Realm.getDefaultInstance().executeTransactionAsync(r -> r.copyToRealmOrUpdate(unread));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("home_askey", "1505,1506,1507")).setup().get();
        home.msgBtn.performClick();
        CenterFanliFragment me = home.centerFanliFragment;
        // The badge is filled asynchronously and may be null until then, so the wait checks for
        // null before it checks visibility.
        waitFor("the unread badge", () -> me.unreadBadge != null && me.unreadBadge.getVisibility() == View.VISIBLE);
        assertEquals("1", me.unreadBadge.getText().toString());
        assertEquals(View.VISIBLE, me.unloginLayout.getVisibility());

        me.loginBtn.performClick();
        // The login screen is recorded, not launched, so the test builds its own LoginActivity and
        // later feeds that screen's result back to home.
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());
        LoginActivity login = typeLogin("13800000001", "abc123");
        waitFor("the login", login::isFinishing);
        // The home screen only switches the Me tab to its logged-in layout after it receives this
        // result.
        shadowOf(home).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals(View.VISIBLE, me.loginedLayout.getVisibility());
        assertEquals("13800000001", me.userPhone.getText().toString());
        assertEquals("积分: 600", me.userPoints.getText().toString());

        me.settingBtn.performClick();
        asked = shadowOf(home).getNextStartedActivityForResult();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, asked.intent).setup().get();
        settings.btn.performClick();
        // The wait is on the stored user becoming null, so the layout checks do not run before the
        // logout's Realm change.
        waitFor("the logout", () -> storedUser() == null);
        shadowOf(home).receiveResult(asked.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertEquals(View.VISIBLE, me.unloginLayout.getVisibility());
        assertEquals(View.GONE, me.loginedLayout.getVisibility());
    }

    @Test
    public void loginWithAWrongPasswordToastsAndStoresNothing() throws IOException {
        signUp("13800000003");
        // The account was registered with abc123, so abc999 must fail.
        typeLogin("13800000003", "abc999");
        waitFor("the failure toast", () -> "登录失败,用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(storedUser());
    }

    @Test
    public void loginWithAnSmsCode() throws IOException {
        signUp("13800000004");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // cbox switches the form to the SMS-code mode that sendSmsBtn and smscode belong to.
        login.cbox.performClick();
        login.phone.setText("13800000004");
        // The code left from signUp is kept so the wait can tell when a new code has been issued.
        // A null check would pass at once, because a code already exists.
        String used = BackendServer.lastSmsCode("13800000004");
        login.sendSmsBtn.performClick();
        waitFor("the SMS code", () -> !used.equals(BackendServer.lastSmsCode("13800000004")));
        login.smscode.setText(BackendServer.lastSmsCode("13800000004"));
        login.login.performClick();
        waitFor("the login", login::isFinishing);
        assertEquals("13800000004", storedUser().getPhone());
    }

    @Test
    public void registerWithTheTextedCodeStoresTheNewUser() {
        // No signUp is done here, so this phone is new to the backend.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.phone.setText("13800000005");
        register.sendSmsBtn.performClick();
        // lastSmsCode stays null for this phone until the screen's send request reaches the
        // backend.
        waitFor("the SMS code", () -> BackendServer.lastSmsCode("13800000005") != null);
        register.smscode.setText(BackendServer.lastSmsCode("13800000005"));
        register.psw.setText("abc123");
        assertTrue(register.reg.isClickable());
        register.reg.performClick();
        waitFor("the registration", register::isFinishing);
        // 890 is the result code RegisterActivity is expected to set after a successful
        // registration.
        assertEquals(890, shadowOf(register).getResultCode());
        assertEquals("13800000005", storedUser().getPhone());
    }

    @Test
    public void registerButtonFollowsTheLastEditAndAnExistingPhoneIsRefused() throws IOException {
        signUp("13800000006");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The phone is typed last, after the code and the password, so the clickability check
        // shows that the button reacts to the final edit.
        register.smscode.setText("123456");
        register.psw.setText("abc123");
        register.phone.setText("13800000006");
        assertTrue(register.reg.isClickable());
        register.reg.performClick();
        waitFor("the refusal", () -> "用户已存在,请直接登录".equals(ShadowToast.getTextOfLatestToast()));
        // A refused registration must leave no user in Realm.
        assertNull(storedUser());
    }

    @Test
    public void settingsChangeTheWechatIdWithAnSmsCode() throws IOException {
        UserBean user = signUp("13800000007");
        // The user is stored first, so the settings and change screens act on a logged-in account.
        store(user);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.wechatLayout.performClick();
        ShadowActivity.IntentForResult change = shadowOf(settings).getNextStartedActivityForResult();
        // The change screen is built from the intent that settings recorded, so it gets the same
        // extras that settings put in.
        SettingChangeActivity wechat = Robolectric.buildActivity(SettingChangeActivity.class, change.intent).setup().get();
        wechat.phoneEdit.setText("13800000007");
        String used = BackendServer.lastSmsCode("13800000007");
        wechat.smsSend.performClick();
        waitFor("the SMS code", () -> !used.equals(BackendServer.lastSmsCode("13800000007")));
        wechat.smsEdit.setText(BackendServer.lastSmsCode("13800000007"));
        wechat.newEdit.setText("wx_new");
        wechat.subtn.performClick();
        waitFor("the change", wechat::isFinishing);
        // The stored user already holds the new id here. The settings label only changes once the
        // result is handed back below.
        assertEquals("wx_new", storedUser().getWechat());
        shadowOf(settings).receiveResult(change.intent, shadowOf(wechat).getResultCode(), shadowOf(wechat).getResultIntent());
        assertTrue(settings.wechatTextb.getText().toString().contains("wx_new"));
        settings.back.performClick(); // the on-screen back icon reports the change as back does
        // 900 and a true "state" extra are what settings returns after a change.
        assertEquals(900, shadowOf(settings).getResultCode());
        assertTrue(shadowOf(settings).getResultIntent().getBooleanExtra("state", false));
    }
}
