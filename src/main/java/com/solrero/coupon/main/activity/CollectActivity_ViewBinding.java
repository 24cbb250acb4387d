/*
 * Wires the collect screen's views into a CollectActivity. The constructor finds four required
 * views in the source root by id and stores them on the activity. It sends clicks on the back and
 * menu images to the activity's shared onClick. unbind undoes this once, clearing the fields and
 * both listeners.
 */
package com.solrero.coupon.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrero.coupon.R;
import com.solrero.core.view.recycler.EasyRefreshLayout;

/**
 * 收藏界面绑定的类
 *
 */
public class CollectActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which also marks the binding as cleared.
     */
    public CollectActivity target;
    /**
     * Kept only so unbind can detach the back listener.
     */
    public View backView;
    public View menuView;

    @UiThread
    public CollectActivity_ViewBinding(CollectActivity target, View source) {
        this.target = target;

        //返回监听
        View view;
        // If the id is missing from the layout, the lookup fails with an error that uses this
        // description to name the field and method.
        view = Utils.findRequiredView(source, R.id.fragment_collect_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.fragment_collect_back, "field 'mBack'", ImageView.class);
        backView = view;
        // Debounced, so a rapid repeat tap is dropped instead of calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        //btn监听
        view = Utils.findRequiredView(source, R.id.fragment_collect_menu, "field 'mMenu' and method 'onClick'");
        target.mMenu = Utils.castView(view, R.id.fragment_collect_menu, "field 'mMenu'", ImageView.class);
        menuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        //滑动控件
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_collect_swipeRefresh, "field 'mRefreshLayout'", EasyRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_collect_swipe_content, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mMenu = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        // The anonymous listener captures the activity, so removing it drops the view's path back
        // to the activity.
        backView.setOnClickListener(null);
        backView = null;
        menuView.setOnClickListener(null);
        menuView = null;
    }
}
