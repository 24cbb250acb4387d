/*
 * Shows an information screen with the app icon, the installed version name and texts from string
 * resources, sized from the base class's iconSize; tapping the back view finishes the activity.
 */
package com.solrero.coupon.main.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrero.coupon.R;
import com.solrero.core.CoreApplication;

import app.support.util.layout.LayoutParamsUtil;

public class InfoActivity extends BaseActivity {
    public ImageView mBack;
    public ImageView mIcon;
    public TextView mVersion;
    public TextView mTitle;
    public TextView mPhone;
    public TextView mEmail;
    public TextView mBeian;

    /**
     * Overridden without calling super, so the base clipboard check does not run on this screen.
     */
    @Override
    public void checkClipboardOnResume() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    public void readScreenSize() {
        super.readScreenSize();
    }

    @Override
    public void setupViews() {
        RelativeLayout.LayoutParams params1;

        // The back button is an iconSize square padded by a third of it on each side, and the app
        // icon is 1.5 times iconSize; e.g. iconSize 120 gives 40 px padding and a 180 px icon.
        int barSize = iconSize / 3;
        params1 = new RelativeLayout.LayoutParams(iconSize, iconSize);
        mBack.setLayoutParams(params1);
        mBack.setPadding((barSize), (barSize), (barSize), (barSize));

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(iconSize * 3 / 2, iconSize * 3 / 2);
        mIcon.setLayoutParams(params2);

        StringBuilder sb = LayoutParamsUtil.newBuilder("Ver:");
        String versionName = "";
        // If the package lookup fails, versionName stays empty and the label shows just "Ver:".
        try {
            Context context = CoreApplication.appContext;
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0); //Context.getPackageName()即包名
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        mVersion.setText(sb.append(versionName).toString());
        mTitle.setText(getString(R.string.info_title));
        mPhone.setText(getString(R.string.info_phone));
        mBeian.setText(getString(R.string.info_beian));
    }

    /**
     * Bound to the back view; any click ends the activity.
     */
    public void onClick(View view) {
        finish();
    }
}
