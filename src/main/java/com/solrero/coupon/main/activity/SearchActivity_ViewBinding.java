/*
 * Binds SearchActivity's views from an inflated layout and routes their events to it, then
 * releases them on unbind. The constructor looks up each required view by id, casts it into the
 * matching field on the target, and attaches listeners. Four views send debounced clicks to
 * onClicked(View), and the search button sends raw touches to onTouched. The view* fields keep the
 * views that got listeners so that unbind can detach them. unbind may run once, after the
 * constructor, and nulls the target's fields before removing the listeners.
 */
package com.solrero.coupon.main.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrero.coupon.R;
import com.solrero.core.view.button.SwitchButton;
import com.solrero.core.view.recycler.EasyRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  /**
   * Views that carry listeners are kept here so unbind can remove those listeners; the other bound
   * views need nothing beyond nulling the target's fields.
   */
  public View viewBack;

  public View viewEditText;

  public View viewSearchBtn;

  public View viewHistoryClear;

  public View viewMoveTop;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method only for error messages; it does not affect what
    // gets bound.
    view = Utils.findRequiredView(source, R.id.search_back, "field 'mBack' and method 'onClicked'");
    target.mBack = Utils.castView(view, R.id.search_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeats, before reaching
    // onClicked with the clicked view, so the target can tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'mEditText' and method 'onClicked'");
    target.mEditText = Utils.castView(view, R.id.search_edit, "field 'mEditText'", EditText.class);
    viewEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // Unlike the others, the search button gets a touch listener, not a debounced click. Whatever
    // onTouched returns tells the framework whether the touch was consumed, so returning true
    // keeps the button's own touch handling from running.
    view = Utils.findRequiredView(source, R.id.search_search_btn, "field 'mSearchBtn' and method 'onTouched'");
    target.mSearchBtn = Utils.castView(view, R.id.search_search_btn, "field 'mSearchBtn'", TextView.class);
    viewSearchBtn = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouched(v, event);
      }
    });
    target.mHistoryText = Utils.findRequiredViewAsType(source, R.id.search_history_text, "field 'mHistoryText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_history, "field 'mHistoryClear' and method 'onClicked'");
    target.mHistoryClear = Utils.castView(view, R.id.search_history, "field 'mHistoryClear'", TextView.class);
    viewHistoryClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // Views without listeners are only found and cast; no reference to them is kept here.
    target.mHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mHistoryLayout'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.search_flow_layout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mSortLayout = Utils.findRequiredViewAsType(source, R.id.search_layout_sort, "field 'mSortLayout'", LinearLayout.class);
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.search_radio_group, "field 'mGroup'", RadioGroup.class);
    target.mRadioBtna = Utils.findRequiredViewAsType(source, R.id.search_rbtn_a, "field 'mRadioBtna'", RadioButton.class);
    target.mRadioBtnb = Utils.findRequiredViewAsType(source, R.id.search_rbtn_b, "field 'mRadioBtnb'", RadioButton.class);
    target.mRadioBtnc = Utils.findRequiredViewAsType(source, R.id.search_rbtn_c, "field 'mRadioBtnc'", RadioButton.class);
    target.mSortText = Utils.findRequiredViewAsType(source, R.id.search_sort_text, "field 'mSortText'", TextView.class);
    target.mSwitchBtn = Utils.findRequiredViewAsType(source, R.id.search_switch, "field 'mSwitchBtn'", SwitchButton.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_easy_layout, "field 'mRefreshLayout'", EasyRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.move_top, "field 'moveTop' and method 'onClicked'");
    target.moveTop = Utils.castView(view, R.id.move_top, "field 'moveTop'", ImageView.class);
    viewMoveTop = view;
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
    SearchActivity target = this.target;
    // A second unbind throws instead of doing nothing. The target reference is cleared before any
    // field is nulled, so the binding counts as released even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.searchIcon = null;
    target.mEditText = null;
    target.mSearchBtn = null;
    target.mHistoryText = null;
    target.mHistoryClear = null;
    target.mHistoryLayout = null;
    target.mFlowLayout = null;
    target.mSortLayout = null;
    target.mGroup = null;
    target.mRadioBtna = null;
    target.mRadioBtnb = null;
    target.mRadioBtnc = null;
    target.mSortText = null;
    target.mSwitchBtn = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.moveTop = null;

    // The anonymous listeners hold the target activity, so they are detached here; left in place,
    // they would keep the activity reachable from these views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEditText.setOnClickListener(null);
    viewEditText = null;
    viewSearchBtn.setOnTouchListener(null);
    viewSearchBtn = null;
    viewHistoryClear.setOnClickListener(null);
    viewHistoryClear = null;
    viewMoveTop.setOnClickListener(null);
    viewMoveTop = null;
  }
}
