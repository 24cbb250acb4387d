/*
 * Binds the detail screen's views to a DetailActivity. The constructor finds each required view in
 * the source root by id, casts it to the field's type and stores it on the activity. For six
 * clickable views (back, backb, up_iv, collect, share, purchase) it also keeps the view in a field
 * of this binding and installs a debounced listener that forwards to onClicked. All six share that
 * one handler, so onClicked must tell them apart by the view it receives. unbind may run only
 * once: it nulls every bound field, then removes the six listeners.
 */
package com.solrero.coupon.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrero.coupon.R;
import com.solrero.core.view.obredor.ParentRecyclerView;

public class DetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind nulls it, and a null value marks the binding as already cleared.
     */
    public DetailActivity target;
    /**
     * This and the next five fields hold the clickable views so unbind can remove their listeners.
     * All of them are null after unbind.
     */
    public View backView;
    public View backbView;
    public View moveTopView;
    public View collectView;
    public View shareView;
    public View purchaseView;

    @UiThread
    public DetailActivity_ViewBinding(DetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn. Each value is copied into its matching View
        // field before the variable is reassigned.
        View view;

        //监听控件
        view = Utils.findRequiredView(source, R.id.detail_back, "field 'back' and method 'onClicked'");
        target.back = Utils.castView(view, R.id.detail_back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the clicked view, here the back image. Every listener below passes its own
                // view the same way.
                target.onClicked(v);
            }
        });

        // Views without a listener use findRequiredViewAsType, which finds and casts in one step.
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.detail_bb_head, "field 'headLayout'", LinearLayout.class);

        //占位控件
        target.placeholdView = Utils.findRequiredView(source, R.id.detail_bb_placehold, "field 'placeholdView'");

        view = Utils.findRequiredView(source, R.id.detail_backb, "field 'backb' and method 'onClicked'");
        target.backb = Utils.castView(view, R.id.detail_backb, "field 'backb'", ImageView.class);
        backbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });

        // These three radio buttons are bound without any listener here.
        target.bbRb = Utils.findRequiredViewAsType(source, R.id.rb_bb, "field 'bbRb'", RadioButton.class);
        target.xqRb = Utils.findRequiredViewAsType(source, R.id.rb_xq, "field 'xqRb'", RadioButton.class);
        target.tjRb = Utils.findRequiredViewAsType(source, R.id.rb_tj, "field 'tjRb'", RadioButton.class);

        target.parentRecyclerView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentRecyclerView'", ParentRecyclerView.class);

        // up_iv is cast to FrameLayout, so the layout's view must be a FrameLayout or subclass, or
        // the cast fails.
        view = Utils.findRequiredView(source, R.id.up_iv, "field 'moveTop' and method 'onClicked'");
        target.moveTop = Utils.castView(view, R.id.up_iv, "field 'moveTop'", FrameLayout.class);
        moveTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });

        //底部栏与收藏
        target.btmLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'btmLayout'", FrameLayout.class);
        // The collect, share and purchase texts sit in the bottom bar and each gets the same
        // debounced forwarding to onClicked.
        view = Utils.findRequiredView(source, R.id.collect, "field 'mCollect' and method 'onClicked'");
        target.mCollect = Utils.castView(view, R.id.collect, "field 'mCollect'", TextView.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });

        //转发
        view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'onClicked'");
        target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });

        //购买
        view = Utils.findRequiredView(source, R.id.purchase, "field 'mPurchase' and method 'onClicked'");
        target.mPurchase = Utils.castView(view, R.id.purchase, "field 'mPurchase'", TextView.class);
        purchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailActivity target = this.target;
        // The first call nulls target, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.headLayout = null;
        target.placeholdView = null;
        target.backb = null;
        target.bbRb = null;
        target.xqRb = null;
        target.tjRb = null;
        target.parentRecyclerView = null;
        target.moveTop = null;
        target.btmLayout = null;
        target.mCollect = null;
        target.mShare = null;
        target.mPurchase = null;

        // Each listener captures the activity. Clearing them removes the views' reference back to
        // it, and the views are then dropped from this binding.
        backView.setOnClickListener(null);
        backView = null;
        backbView.setOnClickListener(null);
        backbView = null;
        moveTopView.setOnClickListener(null);
        moveTopView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        purchaseView.setOnClickListener(null);
        purchaseView = null;
    }
}
