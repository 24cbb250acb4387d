/*
 * Wires ShareBaobeiActivity to its layout. The constructor looks up each required view by id,
 * casts it into the matching activity field, sends back-arrow clicks through a debouncing listener
 * to onClick, and sends every touch on the button layout to onTouch. The back and button views are
 * kept in view1 and view2 so that unbind can remove those listeners after clearing every field.
 */
package com.solrero.coupon.main.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrero.core.view.slider.LoopViewPager;
import com.solrero.coupon.R;

public class ShareBaobeiActivity_ViewBinding implements Unbinder {
    public ShareBaobeiActivity target;

    @SuppressLint({"ClickableViewAccessibility"})
    @UiThread
    public ShareBaobeiActivity_ViewBinding(ShareBaobeiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // so a renamed or removed view shows up at bind time.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view1 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
        // the back arrow calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imageLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imageLayout'", LinearLayout.class);
        target.plachHolder = Utils.findRequiredView(source, R.id.place_holder, "field 'plachHolder'");
        target.loopViewPager = Utils.findRequiredViewAsType(source, R.id.img_slider, "field 'loopViewPager'", LoopViewPager.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", RelativeLayout.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.sprice = Utils.findRequiredViewAsType(source, R.id.sprice, "field 'sprice'", TextView.class);
        target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
        target.sales = Utils.findRequiredViewAsType(source, R.id.sales, "field 'sales'", TextView.class);
        target.ewmLayout = Utils.findRequiredViewAsType(source, R.id.ewm_layout, "field 'ewmLayout'", RelativeLayout.class);
        target.erweima = Utils.findRequiredViewAsType(source, R.id.ewm, "field 'erweima'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.btn_layout, "field 'btnLayout' and method 'onTouch'");
        target.btnLayout = Utils.castView(view, R.id.btn_layout, "field 'btnLayout'", FrameLayout.class);
        view2 = view;
        // The touch listener returns whatever onTouch returns. Because onTouch returns true, the
        // whole gesture is consumed here.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });

        target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", TextView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.img_ind, "field 'indicator'", FrameLayout.class);
        target.indText = Utils.findRequiredViewAsType(source, R.id.ind_text, "field 'indText'", TextView.class);
    }

    /**
     * Kept only so unbind can detach the listeners that were set on these views.
     */
    public View view1;
    public View view2;

    @CallSuper
    @Override
    public void unbind() {
        ShareBaobeiActivity target = this.target;
        // unbind may run only once. A second call finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.imageLayout = null;
        target.plachHolder = null;
        target.loopViewPager = null;
        target.title = null;
        target.priceLayout = null;
        target.price = null;
        target.sprice = null;
        target.coupon = null;
        target.sales = null;
        target.ewmLayout = null;
        target.erweima = null;
        target.btnLayout = null;
        target.shareBtn = null;
        target.indicator = null;
        target.indText = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnTouchListener(null);
        view2 = null;
    }
}
