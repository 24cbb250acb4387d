/*
 * Extends the base tab with a points line and three more entries. initViews finds them from the
 * header's root view, shows them and routes their clicks here. refreshUser adds the points to the
 * base user display, and onClick handles the three entries and passes every other id to the base
 * class.
 */
package com.solrero.coupon.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solrero.coupon.R;
import com.solrero.coupon.main.activity.ExchangeActivity;
import com.solrero.coupon.main.activity.OrderCommitActivity;
import com.solrero.coupon.main.activity.OrderListActivity;

/**
 * The "me" tab in rebate mode: the entries of {@link CenterNoFanliFragment}, the user's points,
 * and the points exchange and order entries, which need a logged-in user.
 */
public class CenterFanliFragment extends CenterNoFanliFragment {

    public TextView userPoints;

    @Override
    public void initViews() {
        View root = headerLayout.getRootView();
        userPoints = root.findViewById(R.id.user_points);
        // These entries are shown only in this subclass and share this onClick.
        for (int id : new int[]{R.id.user_exchange, R.id.user_order_commit, R.id.user_order_list}) {
            View entry = root.findViewById(id);
            entry.setVisibility(View.VISIBLE);
            entry.setOnClickListener(this::onClick);
        }
        // Called last because the base initViews calls refreshUser, which needs userPoints to be
        // found already.
        super.initViews();
    }

    @Override
    public void refreshUser() {
        super.refreshUser();
        if (userPoints != null) {
            // Blank with no stored user; otherwise the label followed by the user's points.
            userPoints.setText(user == null ? "" : "积分: " + user.getPoints());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids other than the three go to the base handling; for the three, a missing user opens
        // the login screen instead.
        if (id != R.id.user_exchange && id != R.id.user_order_commit && id != R.id.user_order_list) {
            super.onClick(v);
        } else if (user == null) {
            openLogin();
        } else if (id == R.id.user_exchange) {
            startActivity(new Intent(getContext(), ExchangeActivity.class));
        } else if (id == R.id.user_order_commit) {
            startActivity(new Intent(getContext(), OrderCommitActivity.class));
        } else {
            startActivity(new Intent(getContext(), OrderListActivity.class));
        }
    }
}
