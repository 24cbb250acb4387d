/*
 * Lets a signed-in user submit an order number. readScreenSize reads the current user's pid and
 * utoken from UserStore. setupViews sizes the header, the input frame and the submit button, and
 * places an inline icon in the explanation text. onClick either validates the input, signs the
 * request and posts it with OrderSubmitCallback, or opens the explanation page. The focus listener
 * swaps the input's hint.
 */
package com.solrero.coupon.main.activity;

import app.api.ApiClient;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrero.core.CoreApplication;
import com.solrero.core.bean.user.UserBean;
import com.solrero.coupon.R;
import com.zhy.http.okhttp.OkHttpUtils;

import app.support.util.layout.LayoutParamsUtil;
import app.storage.UserStore;
import app.support.AppUtil;
import app.support.core.widget.span.CenteredImageSpan;
import app.callback.OrderSubmitCallback;

public class OrderCommitActivity extends BaseActivity implements View.OnFocusChangeListener {

    public InputMethodManager inputMethodManager;

    public ImageView back;
    public RelativeLayout oidLayout;
    public EditText oidEdtxt;
    public TextView alt;
    public Button subBtn;
    public TextView expa;
    public TextView expd;

    public UserStore userPresenter;
    /**
     * Both stay null when no current user is found, and onClick reports that as an expired login.
     */
    public String utoken,pid;


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_commit;
    }

    @Override
    public void readScreenSize() {
        super.readScreenSize();
        // Fetched here so onClick can hide the keyboard; onClick fetches it again if it is null.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        userPresenter = new UserStore();
        UserBean userInfo = userPresenter.findCurrentUser();
        if(userInfo!=null){
            pid=userInfo.getPid();
            utoken=userInfo.getUtoken();
        }
    }

    @Override
    public void afterInit() {
    }

    @Override
    public void checkClipboardOnResume() {
    }

    @Override
    public void setupViews() {
        int padding = iconSize / 3;

        RelativeLayout.LayoutParams backRp = LayoutParamsUtil.create(iconSize, iconSize, RelativeLayout.CENTER_VERTICAL);
        back.setLayoutParams(backRp);
        back.setPadding(padding, padding, padding, padding);

        // The frame is 70% of the screen wide and one icon tall; for example, a 1080 px screen
        // gives 756 px.
        LinearLayout.LayoutParams frameRp = new LinearLayout.LayoutParams((int) (screenWidth*0.7), iconSize);
        frameRp.gravity = Gravity.CENTER_HORIZONTAL;
        frameRp.setMargins(0, iconSize,0, 0);
        oidLayout.setLayoutParams(frameRp);
        GradientDrawable roundedDrawable = new GradientDrawable();
        roundedDrawable.setCornerRadius(20.0f);
        roundedDrawable.setStroke(3, this.getResources().getColor(R.color.colorPrimary));
        oidLayout.setBackground(roundedDrawable);
        oidEdtxt.setOnFocusChangeListener(this);

        // The button is a third of the screen wide and 0.8 of an icon tall. A corner radius equal
        // to that height gives it fully rounded ends.
        LinearLayout.LayoutParams subBtnRp = new LinearLayout.LayoutParams(screenWidth /3, (int) (iconSize*0.8));
        subBtnRp.gravity = Gravity.CENTER_HORIZONTAL;
        subBtnRp.setMargins(0, iconSize,0, iconSize);
        subBtn.setLayoutParams(subBtnRp);
        GradientDrawable roundedDrawable2 = new GradientDrawable();
        roundedDrawable2.setCornerRadius((float) (iconSize*0.8));
        roundedDrawable2.setColor(this.getResources().getColor(R.color.colorPrimary));
        subBtn.setBackground(roundedDrawable2);

        // The leading "icon" placeholder is four characters long, matching the 0 to 4 range the
        // image span covers.
        String s = "icon " + getString(R.string.explanation);
        SpannableString ss = new SpannableString(s);
        Drawable d = getResources().getDrawable(R.drawable.icon_request_order_number);
        // The inline icon is a third of the header icon size.
        int spanIconSize=this.iconSize/3;
        d.setBounds(0,0,spanIconSize,spanIconSize);
        CenteredImageSpan span = new CenteredImageSpan(d);
        ss.setSpan(span, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//用这个span替换文本
        expa.setText(ss);
        // setFlags replaces all paint flags, so anti-aliasing is set again alongside the
        // underline.
        expd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(userPresenter!=null) {
            // Tells the user store to cancel its tasks when the screen is destroyed.
            userPresenter.cancelTasks();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The hint is cleared while the field has focus and restored when focus leaves.
        oidEdtxt.setHint(hasFocus ?
                "" : getString(R.string.order_commit_oid_hint));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.explanation_detail:
                AppUtil.startWebActivity(OrderCommitActivity.this,H5PageActivity.class,
                        "获取订单号",AppUtil.getTimestampedStringVariant(),true);
                break;
            case R.id.order_commit_sub_btn:
                String oid=oidEdtxt.getText().toString();
                // The order number is checked before the login, so an empty field is reported even
                // when the session has also expired.
                if(TextUtils.isEmpty(oid)){
                    AppUtil.showToast("请填写订单号");
                } else if(TextUtils.isEmpty(pid)||TextUtils.isEmpty(utoken)){
                    AppUtil.showToast("登录已失效,请重新登录");
                } else{
                    OrderSubmitCallback callback=new OrderSubmitCallback(this);
                    String cid= AppUtil.getChannel();
                    String device_id=AppUtil.getDeviceId2(CoreApplication.instance);
                    String imsi=AppUtil.getSubscriberId2(CoreApplication.instance);
                    String vscode=1005+"";
                    // The signature covers the same values as the form plus today's date, which is
                    // not sent as a parameter. The order of the array is part of what gets signed.
                    String token=ApiClient.sign(new String[]{vscode,cid,device_id,imsi,pid,oid,utoken, AppUtil.formatDate("yyyy-MM-dd")});
                    OkHttpUtils.post().url("https://api.shop.example/svc/api/v2/app/user/order/add")
                            .addParams("cid",cid)
                            .addParams("imei",device_id)
                            .addParams("imsi",imsi)
                            .addParams("oid",oid)
                            .addParams("pid",pid)
                            .addParams("token",token)
                            .addParams("utoken",utoken)
                            .addParams("vscode",vscode).build().execute(callback);
                }
                // Runs after every submit tap, whether or not the request was sent, so the
                // keyboard closes in every case.
                if(inputMethodManager==null){
                    inputMethodManager=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                inputMethodManager.hideSoftInputFromWindow(oidEdtxt.getWindowToken(), 0);
                break;
            case R.id.order_commit_back_btn:
                // Back only closes the screen and sets no result.
                finish();
                break;
            default:
                break;
        }
    }
}
