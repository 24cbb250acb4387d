/*
 * Placeholder page that shows "Page " followed by its "page" argument, or -1 when the argument is
 * absent; textView is set by PageFragment_ViewBinding.
 */
package com.solrero.coupon.main.fragment;

import android.widget.TextView;

import app.support.util.layout.LayoutParamsUtil;

public class PageFragment extends BaseFragment {

    public TextView textView;

    @Override
    public int getLayoutId() {
        return 2131427416;
    }

    @Override
    public void initLists() {

    }

    @Override
    public void initScreenSize() {
        super.initScreenSize();
    }

    @Override
    public void initViews() {
        // Arguments must be set here, or getArguments() returns null and this line throws.
        textView.setText(LayoutParamsUtil.newBuilder("Page ").append(getArguments().getInt("page",-1)).toString());
    }

}
