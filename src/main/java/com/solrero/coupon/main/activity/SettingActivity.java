/*
 * Shows the account settings screen: it loads the current user from UserStore, sizes the rows and
 * button from iconSize, and reports back to the caller with result code 900. Depending on
 * isLoggedIn, the bottom button either logs out, deleting the stored user, or asks the caller to
 * start login. The password and wechat rows open SettingChangeActivity with the user's pid and
 * utoken. Changes confirmed by that screen set stateChanged, which onBackPressed returns as the
 * 'state' extra.
 */
package com.solrero.coupon.main.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solrero.coupon.R;
import com.solrero.core.bean.user.UserBean;

import app.support.util.layout.LayoutParamsUtil;
import app.storage.UserStore;
import app.support.AppUtil;

public class SettingActivity extends BaseActivity {

    /**
     * Filled in by SettingActivity_ViewBinding from the layout and set back to null when it
     * unbinds.
     */
    public ImageView back;
    public RelativeLayout pswLayout;
    public TextView pswText;
    public ImageView pswArrow;
    public RelativeLayout wechatLayout;
    public TextView wechatTexta;
    public TextView wechatTextb;
    public ImageView wechatArrow;
    public TextView btn;

    public UserBean user;

    public UserStore presenter;

    /**
     * Overwritten by the child screen's 'state' extra on each result 999, so a later result
     * carrying false resets it; returned to the caller on back.
     */
    public boolean stateChanged = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void afterInit() {

    }

    @Override
    public void checkClipboardOnResume() {

    }

    /**
     * The store and current user are created here, alongside the screen-size read; setupViews,
     * isLoggedIn and onClick all read user and treat null as logged out.
     */
    @Override
    public void readScreenSize() {
        super.readScreenSize();
        presenter = new UserStore();
        user = presenter.findCurrentUser();
    }

    @Override
    public void setupViews() {
        // Worked example with iconSize 120: back padding 40, small icons and arrows 48 square,
        // arrow right margin 60, text left margin 60.
        int padding = iconSize/3;
        back.setLayoutParams(LayoutParamsUtil.create(iconSize, iconSize, RelativeLayout.CENTER_VERTICAL));
        back.setPadding(padding,padding,padding,padding);

        int smallIconSize = (int)(0.4 * iconSize);
        // Both arrows are given this same params instance, so any later change to it affects both.
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(smallIconSize,smallIconSize);
        arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        arrowParams.setMargins(0,0,iconSize/2,0);

        pswText.setText("修改密码");
        RelativeLayout.LayoutParams pswParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, iconSize);
        pswParams.setMargins(iconSize/2,0,0,0);
        pswText.setLayoutParams(pswParams);

        Drawable drawable = getResources().getDrawable(R.drawable.person_psw);
        drawable.setBounds(0,0,smallIconSize,smallIconSize);
        pswText.setCompoundDrawables(drawable,null,null,null);
        pswText.setCompoundDrawablePadding(20);
        pswArrow.setLayoutParams(arrowParams);

        wechatTexta.setText("修改微信号");
        LinearLayout.LayoutParams wechatParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, iconSize);
        wechatParams.setMargins(iconSize/2,0, 20,0);
        wechatTexta.setLayoutParams(wechatParams);
        Drawable drawable2 = getResources().getDrawable(R.drawable.person_wechat);
        drawable2.setBounds(0,0,smallIconSize,smallIconSize);
        wechatTexta.setCompoundDrawables(drawable2,null,null,null);
        wechatTexta.setCompoundDrawablePadding(20);

        // The stored wechat value is shown only when present; otherwise the text from the layout
        // stays.
        if (user != null && !TextUtils.isEmpty(user.getWechat())) {
            wechatTextb.setText(getString(R.string.wechat_value, user.getWechat()));
        }
        wechatArrow.setLayoutParams(arrowParams);

        // The label follows isLoggedIn: logout text when pid and utoken are both present, login
        // text otherwise.
        if (isLoggedIn()) {
            btn.setText("退出当前账号");
        } else {
            btn.setText(getString(R.string.bt_text_login));
        }
        int margin = iconSize/2;
        FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, iconSize);
        // The bottom margin is half the others, for example 60, 60, 60, 30 for iconSize 120.
        btnParams.setMargins(margin,margin, margin, margin/2);
        btn.setLayoutParams(btnParams);

        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(15);
        d.setColor(getResources().getColor(R.color.colorTextThird));
        d.setAlpha(200);
        btn.setBackground(d);

    }

    /**
     * Logged in needs a loaded user with a non-empty pid and a non-empty utoken; a null user or
     * either empty value counts as logged out.
     */
    public final boolean isLoggedIn() {
        if (user == null) {
            return false;
        }
        if (TextUtils.isEmpty(user.getPid())) {
            return false;
        }
        if (TextUtils.isEmpty(user.getUtoken())) {
            return false;
        }
        return true;
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.person_back) {
            onBackPressed();
        } else if (id == R.id.person_btn) {
            // Logout clears the local user and returns 'logout' true with reqcode 3003. finish is
            // outside the try, so the screen closes even if the delete or the result building
            // throws.
            if (isLoggedIn()) {
                try {
                    if (presenter != null) {
                        String pid = user.getPid();
                        // removes the stored user in the background; the task is not kept, so
                        // onDestroy, which follows finish() at once, cannot cancel it
                        presenter.realm.executeTransactionAsync(realm -> UserStore.deleteUser(pid, realm));
                    }
                    user = null;
                    btn.setText(getString(R.string.bt_text_login));
                    Intent intent = new Intent();
                    intent.putExtra("reqcode", 3003);
                    intent.putExtra("logout", true);
                    setResult(900, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            } else {
                // When logged out, the button only asks the caller to start login through the
                // 'login' extra; this screen does not log in itself.
                Intent intent = new Intent();
                intent.putExtra("state", false);
                intent.putExtra("login", true);
                setResult(900, intent);
                finish();
            }
        } else if (id == R.id.person_psw_layout) {
            // Type 0 selects the password form and type 1 the wechat form. Request codes 3004 and
            // 3005 are sent, but onActivityResult ignores them and relies on the returned 'type'
            // instead.
            if (isLoggedIn()) {
                Intent intent = new Intent(this, SettingChangeActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("pid", user.getPid());
                intent.putExtra("utoken", user.getUtoken());
                startActivityForResult(intent, 3004);
            } else {
                AppUtil.showToast("登录已失效,请重新登录");
            }
        } else if (id == R.id.person_wechat_layout) {
            if (isLoggedIn()) {
                Intent intent = new Intent(this, SettingChangeActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("pid", user.getPid());
                intent.putExtra("utoken", user.getUtoken());
                startActivityForResult(intent, 3005);
            } else {
                AppUtil.showToast("登录已失效,请重新登录");
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 999 is handled. Any confirmed change shows a success toast, and when 'type'
        // is 1 the returned wechat value also replaces the one shown.
        if (resultCode == 999) {
            stateChanged = data.getBooleanExtra("state", false);
            if (stateChanged) {
                int type = data.getIntExtra("type", -1);
                if (type == 1) {
                    String wechat = data.getStringExtra("wechat");
                    wechatTextb.setText(getString(R.string.wechat_value, wechat));
                }
                AppUtil.showToast("修改成功");
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("reqcode", 3003);
        intent.putExtra("state", stateChanged);
        setResult(900, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending store work so it does not outlive the activity; the logout delete is not
        // kept as a task and so still runs.
        if (presenter != null) {
            presenter.cancelTasks();
        }
    }
}
