/*
 * Provides the shared setup sequence, screen metrics, load-status display, list footer and
 * back-to-top tracking for the app's fragments. onCreateView inflates getLayoutId and binds views,
 * then calls initScreenSize, initViews and initLists in that order, so subclasses can use
 * screenWidth, screenHeight and density while building views. scrollListener keeps a running
 * scrollOffset, which onResume resets, and calls the hideBackTop and showBackTop hooks that
 * subclasses override. showStatus maps a status code to a label and draws it into statusText and
 * loadingView, which subclasses assign.
 */
package com.solrero.coupon.main.fragment;

import app.api.ApiClient;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.solrero.core.CoreApplication;
import com.solrero.coupon.main.activity.H5PageActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;

import app.support.AppUtil;

public abstract class BaseFragment extends RxFragment {

    public Unbinder unbinder;
    public TextView statusText;
    public SpinKitView loadingView;
    public int screenWidth;
    public int screenHeight;
    public int density;
    /**
     * Running sum of dy from onScrolled, reset to 0 in onResume.
     */
    public int scrollOffset;

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Checked only when the scroll state changes. Beyond two screen heights (3840 pixels
            // on a 1920-pixel screen) the back-to-top hook is shown; otherwise it is hidden.
            if (scrollOffset < screenHeight * 2) {
                hideBackTop();
            } else {
                showBackTop();
            }
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            scrollOffset += dy;
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    public abstract int getLayoutId();

    public void initScreenSize() {
        screenWidth = CoreApplication.screenWidth;
        screenHeight = CoreApplication.screenHeight;
        // density holds AppUtil's icon size in pixels, and subclasses use it as the base unit for
        // layout sizes.
        density = AppUtil.getIconSize(getContext());
    }

    public void initViews() {

    }

    public void initLists() {

    }

    public void hideBackTop() {

    }

    public void showBackTop() {

    }

    // 0: no data, 1: network error, 2: loading
    public void showStatus(int status) {
        // Any other code gets an empty label and is drawn like a network error.
        String name = "";
        switch (status) {
            case 0:
                name = "暂无数据";
                break;
            case 1:
                name = "网络出错了";
                break;
            case 2:
                name = "数据加载中";
                break;
        }
        showStatusText(status, name);
    }

    public void showStatusText(int status, String name) {
        // Any exception here is printed and swallowed, so a status update never passes an error to
        // its caller.
        try {
            if (statusText != null) {
                statusText.setText(name);
                statusText.setTextColor(Color.parseColor("#c8c8c8"));
                Context context = null;
                // Falls back to the activity's application context when the fragment has none;
                // with neither, only the text and colour change.
                if (getContext() != null) context = getContext();
                else if (getActivity() != null) context = getActivity().getApplicationContext();
                if (context != null) {
                    // Loading shows the spinner with no icon. Other codes hide the spinner and put
                    // a density-sized icon above the text, 10 pixels apart.
                    if (status == 2) {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.VISIBLE);
                        }
                        statusText.setCompoundDrawables(null, null, null, null);
                    } else {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                        Drawable drawable;
                        if (status == 0) {
                            drawable = context.getResources().getDrawable(2131558415);
                        } else {
                            drawable = context.getResources().getDrawable(2131558414);
                        }
                        drawable.setBounds(0, 0, density, density);
                        statusText.setCompoundDrawablePadding(10);
                        statusText.setCompoundDrawables(null, drawable, null, null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a footer with an icon a third of the icon size, above a gray text and a coloured link
     * text. The whole footer is the click target.
     */
    public View createFooterView() {
        RelativeLayout footerView = new RelativeLayout(getContext());
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        footerView.addView(linearLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int size = AppUtil.getIconSize(getContext()) / 3;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.setMargins(0, 10, 0, 5);
        ImageView dv = new ImageView(getContext());
        dv.setImageResource(2131558432);
        linearLayout.addView(dv, lp);

        LinearLayout tipLayout = new LinearLayout(getContext());
        tipLayout.setOrientation(LinearLayout.HORIZONTAL);
        tipLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(tipLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.setMargins(0, 5, 0, 10);
        TextView normal = new TextView(getContext());
        normal.setText("我是有底线的 ");
        normal.setTextColor(Color.LTGRAY);
        normal.setTextSize(12.0f);
        tipLayout.addView(normal, llp);

        TextView link = new TextView(getContext());
        link.setText(" [查看省钱攻略]");
        link.setTextColor(getResources().getColor(2131034293));
        link.setTextSize(12.0f);
        tipLayout.addView(link, llp);

        // Opens H5PageActivity titled 省钱攻略 with the string from AppUtil.getDecodedString, then
        // reports the page event.
        footerView.setOnClickListener((view) -> {
            AppUtil.startWebActivity(getContext(), H5PageActivity.class, "省钱攻略", AppUtil.getDecodedString(), true);
            ApiClient.reportPageEvent(0, "BaseFragment");
        });
        return footerView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: views are bound first so subclasses see bound fields, and screen metrics
        // come before initViews and initLists, which size views from them.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initScreenSize();
        initViews();
        initLists();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null only if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeHook();
        // The offset restarts at 0 on each resume, so back-to-top stays hidden until two more
        // screen heights are scrolled.
        scrollOffset = 0;
    }

    public void onLazyLoad() {

    }

    public void onResumeHook() {

    }
}
