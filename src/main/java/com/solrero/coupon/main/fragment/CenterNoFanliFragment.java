/*
 * Shows the stored user or a login prompt, and opens the user's screens on tap. initViews creates
 * the UserStore, then refreshUser reads the current user into user, which onClick here and in the
 * subclass consult; onResumeHook repeats that read. Screens started for a result report back
 * through onActivityResult, where the result code decides whether to reload the user, reopen login
 * or update the unread count shared with HomeActivity.
 */
package com.solrero.coupon.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solrero.core.bean.user.UserBean;
import com.solrero.coupon.R;
import com.solrero.coupon.main.activity.CollectActivity;
import com.solrero.coupon.main.activity.GonglueActivity;
import com.solrero.coupon.main.activity.H5PageActivity;
import com.solrero.coupon.main.activity.HistoryActivity;
import com.solrero.coupon.main.activity.HomeActivity;
import com.solrero.coupon.main.activity.InfoActivity;
import com.solrero.coupon.main.activity.LocalHtmlActivity;
import com.solrero.coupon.main.activity.LoginActivity;
import com.solrero.coupon.main.activity.MessageActivity;
import com.solrero.coupon.main.activity.SchoolActivity;
import com.solrero.coupon.main.activity.SettingActivity;
import com.solrero.coupon.main.activity.ShareActivity;

import app.storage.UserStore;
import app.support.AppUtil;

/**
 * The "me" tab: the stored user or a login entry, and the entries to the user's screens.
 */
public class CenterNoFanliFragment extends BaseFragment {

    public LinearLayout headerLayout;
    public ImageView userIcon;
    public LinearLayout unloginLayout;
    public TextView loginBtn;
    public LinearLayout loginedLayout;
    public TextView userPhone;
    public ImageView userLevel;
    public ImageView settingBtn;
    public LinearLayout hormenuLayout;
    public TextView mZuji;
    public TextView mShoucang;
    public TextView mXiaoxi;
    public TextView mGonglue;
    public TextView unreadBadge;
    public LinearLayout vermenuLayout;
    public TextView mShareApp;
    public TextView mHelper;
    public TextView mAnnoce;
    public TextView mAbout;
    public ImageView cysImg;

    /**
     * Source of the current user; null until initViews runs, which refreshUser checks.
     */
    public UserStore presenter;
    /**
     * The user read by the last refreshUser, or null when there is none.
     */
    public UserBean user;
    /**
     * Kept so that a count set before the views exist is still shown by initViews.
     */
    public int unreadCount;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_center;
    }

    @Override
    public void initViews() {
        presenter = new UserStore();
        refreshUser();
        // Applies any count set before the views existed.
        setUnreadCount(unreadCount);
    }

    @Override
    public void onResumeHook() {
        // Rereads the user on each resume, so a login or logout on another screen shows on return.
        refreshUser();
    }

    /** Shows the stored user, or the login entry when there is none. */
    public void refreshUser() {
        // Does nothing before initViews has created the store, or while the logged-in layout is
        // unset.
        if (presenter == null || loginedLayout == null) {
            return;
        }
        // Replaced on every call, so user reflects the store as of the last refresh.
        user = presenter.findCurrentUser();
        loginedLayout.setVisibility(user == null ? View.GONE : View.VISIBLE);
        unloginLayout.setVisibility(user == null ? View.VISIBLE : View.GONE);
        if (user != null) {
            userPhone.setText(user.getPhone());
        }
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
        if (unreadBadge != null) {
            unreadBadge.setText(String.valueOf(unreadCount));
            // The badge shows only for a positive count; 0 hides it.
            unreadBadge.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void openLogin() {
        // Request code 3001; the login screen's result comes back through onActivityResult.
        startActivityForResult(new Intent(getContext(), LoginActivity.class), 3001);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.user_icon || id == R.id.user_login) {
            // The icon and login button do nothing while a user is logged in.
            if (user == null) {
                openLogin();
            }
        } else if (id == R.id.setting_btn) {
            // Started for a result, as the message screen is; their result codes are read in
            // onActivityResult.
            startActivityForResult(new Intent(getContext(), SettingActivity.class), 3003);
        } else if (id == R.id.user_center_footprint) {
            startActivity(new Intent(getContext(), HistoryActivity.class));
        } else if (id == R.id.user_center_collect) {
            startActivity(new Intent(getContext(), CollectActivity.class));
        } else if (id == R.id.user_center_msgremind) {
            startActivityForResult(new Intent(getContext(), MessageActivity.class), 3000);
        } else if (id == R.id.user_get_gonglue) {
            startActivity(new Intent(getContext(), SchoolActivity.class));
        } else if (id == R.id.user_share_app) {
            startActivity(new Intent(getContext(), ShareActivity.class));
        } else if (id == R.id.user_help) {
            startActivity(new Intent(getContext(), GonglueActivity.class));
        } else if (id == R.id.user_store_net) {
            Intent intent = new Intent(getContext(), LocalHtmlActivity.class);
            intent.putExtra("title", "用户协议");
            intent.putExtra("link", "file:////android_asset/announce.html");
            startActivity(intent);
        } else if (id == R.id.user_about) {
            startActivity(new Intent(getContext(), InfoActivity.class));
        } else if (id == R.id.cys_img) {
            // Opens an in-app web page whose address comes from AppUtil.getDecodedString.
            AppUtil.startWebActivity(getContext(), H5PageActivity.class, "省钱攻略", AppUtil.getDecodedString(), true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code alone, whichever screen sent it. 789 or 900 reload the user,
        // and a login extra set to true opens login again.
        if (resultCode == 789 || resultCode == 900) {
            refreshUser();
            if (data != null && data.getBooleanExtra("login", false)) {
                openLogin();
            }
        } else if (resultCode == 456 && data != null) {
            // The unread extra defaults to the current count. The new count is then passed to
            // HomeActivity when that is the host.
            setUnreadCount(data.getIntExtra("unread", unreadCount));
            Activity activity = getActivity();
            if (activity instanceof HomeActivity) {
                ((HomeActivity) activity).setUnreadCount(unreadCount);
                ((HomeActivity) activity).refreshUnread();
            }
        }
    }
}
