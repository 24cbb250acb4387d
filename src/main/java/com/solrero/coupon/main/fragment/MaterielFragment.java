/*
 * Shows a two-column, paged list of materiel items for the id passed to newInstance, with
 * pull-to-refresh, load-more and a back-to-top button. onCreateView stores the id and
 * initScreenSize starts the first load. loadData's callback replaces the list on page 1 or appends
 * later pages, then uses the batch size to decide whether load-more stays on and whether a footer
 * shows. page, materiels and lastRefreshTime are shared by refresh, load-more and the callbacks.
 */
package com.solrero.coupon.main.fragment;

import app.api.ApiClient;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.bean.TblmMaterielBean;
import com.solrero.core.bean.WareBean;
import com.solrero.core.view.recycler.EasyRefreshLayout;
import com.solrero.coupon.main.activity.DetailActivity;
import com.solrero.coupon.main.adapter.TypeAdapter;

import app.support.util.layout.LayoutParamsUtil;
import app.http.HttpCallback;
import support.common.base.widget.custom.LoadMoreModel;

import app.catalog.BabyStage;
import app.support.AppUtil;

import java.util.List;

/**
 * 物料页面
 */
public class MaterielFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, EasyRefreshLayout.RefreshListener {

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // position indexes materiels, which is the list the adapter holds after setNewData, so
    // appended pages can be reached too.
    TblmMaterielBean item = materiels.get(position);
    if (item != null) {
      ApiClient.recordItemClick(4, "" + item.getItemId());
      Intent intent = new Intent(getContext(), DetailActivity.class);
      WareBean wareBean = new WareBean();
      // The materiel fields are copied into a WareBean so DetailActivity gets the same JSON "data"
      // extra as from the home list, and the coupon share URL fills both link fields.
      wareBean.setSid("" + item.getItemId());
      wareBean.setSname(item.getTitle());
      // A price string that is not a float throws NumberFormatException here, before the activity
      // starts.
      wareBean.setSprice(Float.parseFloat(item.getZkFinalPrice()));
      wareBean.setCoupon(item.getCouponAmount());
      wareBean.setSales(item.getVolume().intValue());
      wareBean.setCllink(item.getCouponShareUrl());
      wareBean.setSllink(item.getCouponShareUrl());
      wareBean.setSicon(item.getPictUrl());
      wareBean.setFcode(item.getFcode());
      wareBean.setSmallImages(item.getSmallImages());
      intent.putExtra("data", JSON.toJSONString(wareBean));
      startActivity(intent);
    }
  }

  public static Fragment newInstance(String mid) {
    Bundle args = new Bundle();
    args.putString("id", mid);
    Fragment fragment = new MaterielFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public String materielId;
  public RecyclerView mRecyclerView;
  public EasyRefreshLayout mRefreshLayout;
  public TypeAdapter adapter;
  public long lastRefreshTime;
  public int page = 1;
  public View emptyView;
  public List<TblmMaterielBean> materiels;//数据
  public View footerView;
  public ImageView moveTop;

  @Override
  public void onRefresh() {//下拉刷新
    // Within 10 s of the last completed load, and with items already shown, a pull only stops the
    // spinner; for example, a pull 4 s after a load that returned 30 items sends no request.
    if ((System.currentTimeMillis() - lastRefreshTime) < 10000
        && (materiels != null && materiels.size() > 0)) {
      if (mRefreshLayout != null)
        mRefreshLayout.refreshComplete();
    } else {
      page = 1; //下拉刷新,page置为默认值1
      loadData();
    }
  }

  @Override
  public void onLoadMore() {//加载更多
    // The page moves forward before the request. A failed load moves it back, so the next
    // load-more asks for that page again.
    ++page;
    loadData();
  }

  public final void loadData() {
    ApiClient.requestMateriels(materielId, page, 30, new MaterielListCallback() {
      @Override
      public void onError(Exception ex) {
        // Anything thrown inside this block is swallowed, so a failing view call cannot escape the
        // callback.
        try {
          // Only a failed first page changes the list state. A failed later page just steps the
          // page back and ends the load-more spinner.
          if (page == 1) {
            adapter.setEnableLoadMore(false);
            lastRefreshTime = System.currentTimeMillis();
            if (mRefreshLayout != null)
              mRefreshLayout.refreshComplete();
            showStatus(0);
          } else page--;
          if (mRefreshLayout != null)
            mRefreshLayout.loadMoreComplete();
        } catch (Exception ignored) {
        }
      }

      @Override
      public void onListLoaded(List<TblmMaterielBean> mBeans) {
        if (page == 1) {
          if (mBeans != null && mBeans.size() > 0) {
            // An empty first page keeps the old materiels, so setNewData below shows the earlier
            // list, or an empty one on the first load.
            MaterielFragment.this.materiels = mBeans;
          } else showStatus(0);

          adapter.setNewData(materiels);
          lastRefreshTime = System.currentTimeMillis();
          if (mRefreshLayout != null)
            mRefreshLayout.refreshComplete();
        } else {
          if (mBeans != null && mBeans.size() > 0) {
            // Later pages are appended to the same list object the adapter holds, so a notify is
            // enough to show them.
            materiels.addAll(mBeans);
            adapter.notifyDataSetChanged();
          }
          mRefreshLayout.loadMoreComplete();
        }
        // A batch smaller than the page size of 30, or no batch at all, counts as the last page,
        // and load-more stays off until a refresh brings a full page.
        if (mBeans == null || mBeans.size() < 30) {
          adapter.setEnableLoadMore(false);
          mRefreshLayout.setLoadMoreModel(LoadMoreModel.NONE);
          if (mBeans != null && mBeans.size() > 4) {
            adapter.setFooterView(footerView);
          } else adapter.removeAllFooterView();
        } else {
          adapter.setEnableLoadMore(true);
          mRefreshLayout.setLoadMoreModel(LoadMoreModel.COMMON_MODEL);
        }
        // The footer is chosen again from the total count, and this choice wins over the one
        // above; for example, a second page of 3 items after 30 first removes the footer, then
        // this re-adds it because 33 exceeds 4.
        if (MaterielFragment.this.materiels != null && MaterielFragment.this.materiels.size() > 4) {
          adapter.setFooterView(footerView);
        } else {
          adapter.removeAllFooterView();
        }
      }

      @Override
      public void onFailure() {
        showStatus(1);
      }
    });
  }

  @Override
  public int getLayoutId() {
    return 2131427452;
  }

  @Override
  public void initLists() {
    adapter = new TypeAdapter(2131427445, materiels);
    adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    adapter.isFirstOnly(true);
    adapter.setOnItemChildClickListener(this);
    adapter.setHeaderAndEmpty(true);
    adapter.setEmptyView(emptyView);
    // The footer is built once and reused, and onListLoaded attaches it only when more than four
    // items are listed.
    footerView = createFooterView();           //add footer view

    mRefreshLayout.setEnablePullToRefresh(true);
    // Load-more starts off and is enabled only when a page returns a full 30 items.
    adapter.setEnableLoadMore(false);
    adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    mRefreshLayout.setLoadMoreModel(LoadMoreModel.NONE);
    mRecyclerView.setAdapter(adapter);
    mRefreshLayout.setRefreshListener(this);

    mRecyclerView.addOnScrollListener(scrollListener);
  }

  @Override
  public void initScreenSize() {
    super.initScreenSize();
    // density is overwritten with 80% of the icon size (an icon size of 100 becomes 80), and
    // initViews sizes moveTop from it.
    density = (AppUtil.getIconSize(getContext()) * 4 / 5);
    loadData();
  }

  @Override
  public void initViews() {
    // 回到顶部
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(density, density);
    layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
    layoutParams.setMargins(0, 0, density / 2, density);
    moveTop.setLayoutParams(layoutParams);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    // 空界面
    emptyView = getLayoutInflater().inflate(2131427446,
        (ViewGroup) mRecyclerView.getParent(), false);
    RelativeLayout.LayoutParams containerParams = LayoutParamsUtil.create(-2, -2, RelativeLayout.CENTER_IN_PARENT);
    emptyView.findViewById(2131231161).setLayoutParams(containerParams);
    statusText = emptyView.findViewById(2131231163);
    loadingView = emptyView.findViewById(2131231162);
    showStatus(2);
  }

  @Override
  public void hideBackTop() {
    moveTop.setVisibility(View.GONE);
  }

  @Override
  public void showBackTop() {
    moveTop.setVisibility(View.VISIBLE);
  }

  /**
   * 点击回到顶部
   */
  public void onClick() {
    hideBackTop();
    mRecyclerView.smoothScrollToPosition(0);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    Bundle args = getArguments();
    if (args != null) {
      // loadData sends materielId, so it has to be read before the first load; the stage-1 code
      // applies only when the id key is missing or null.
      materielId = args.getString("id", BabyStage.codeOf(1));
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  public class MaterielListCallback extends HttpCallback {

    // each request overrides this
    public void onListLoaded(List<TblmMaterielBean> mBeans) {
      throw new NullPointerException();
    }

    @Override
    public void onSuccess(String result) {
      if (TextUtils.isEmpty(result)) {
        // An empty body is handled as an error with a null exception, so the page rollback and
        // status updates follow the onError path.
        onError((Exception) null);
        return;
      }
      onListLoaded(JSON.parseArray(result, TblmMaterielBean.class));
    }
  }
}
