/*
 * Shows the signed-in user's orders for one order state in a list, fetched once from the
 * order-list endpoint. The state comes from the "state" argument set by newInstance and read in
 * initScreenSize, which also loads the pid and utoken of the current user. initViews builds the
 * empty view, and initLists must then run to attach the adapter and start loadOrders. A good reply
 * replaces the list wholesale. An empty or unparsable reply only shows the empty message when no
 * orders are held yet.
 */
package com.solrero.coupon.main.fragment;

import app.api.ApiClient;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.CoreApplication;
import com.solrero.core.bean.user.OrderBean;
import com.solrero.core.bean.user.OrderListBean;
import com.solrero.core.bean.user.UserBean;
import com.solrero.core.view.recycler.EasyRefreshLayout;
import com.solrero.coupon.main.adapter.OrderLinearAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import app.support.util.layout.LayoutParamsUtil;
import app.http.HttpCallback;
import app.storage.UserStore;
import app.support.AppUtil;

import java.util.List;

public class OrderListFragment extends BaseFragment
        implements BaseQuickAdapter.OnItemChildClickListener {

    public EasyRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;

    public OrderLinearAdapter adapter;
    /**
     * Default order state, used when no "state" argument was given; it is sent as dstatus and is
     * part of the signature.
     */
    public int orderState = 10;
    public int pageNum = 1;
    /**
     * Sent with pageNum 1 and never changed here, so a single request asks for one large page;
     * load-more stays off.
     */
    public int pageSize = 5000;
    public String pid, utoken;
    public UserStore userStore;
    public View emptyView;
    public List<OrderBean> orders;

    public static OrderListFragment newInstance(int state) {

        Bundle args = new Bundle();

        args.putInt("state", state);

        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131427414;
    }

    @Override
    public void initLists() {
        // Needs emptyView, mRecyclerView and mRefreshLayout, so the view binding and initViews
        // must have run first; orders is still null here and is filled by loadOrders.
        adapter=new OrderLinearAdapter(2131427415,orders);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
        adapter.setOnItemChildClickListener(this);
        // Pull-to-refresh and load-more are both off, so the loadOrders call below is the only
        // fetch this fragment makes.
        mRefreshLayout.setEnablePullToRefresh(false);
        adapter.setEnableLoadMore(false);
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        loadOrders();
    }

    @Override
    public void initScreenSize() {
        super.initScreenSize();
        Bundle params = getArguments();
        // containsKey guards the read, so the fallback of 0 is never used and a missing argument
        // keeps the default of 10.
        if(params!=null && params.containsKey("state")) orderState = params.getInt("state",0);
        userStore = new UserStore();
        UserBean user = userStore.findCurrentUser();
        // With no stored user, pid and utoken stay null, and loadOrders then sends nothing.
        if(user!=null){
            pid = user.getPid();
            utoken = user.getUtoken();
        }
    }

    @Override
    public void initViews() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflated against mRefreshLayout without attaching, so it gets layout params of that
        // parent type but is shown only through the adapter's empty view.
        emptyView = getLayoutInflater().inflate(2131427446,mRefreshLayout,false);
        // -2 is WRAP_CONTENT for both width and height, so this child keeps its own size and is
        // centered.
        emptyView.findViewById(2131231161)
                .setLayoutParams(LayoutParamsUtil.create(-2,-2, RelativeLayout.CENTER_IN_PARENT));
        statusText = emptyView.findViewById(2131231163);
        // The empty message shows from the start and stays until a load returns orders.
        showStatusText(0,"没有订单记录");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initScreenSize never ran.
        if (userStore != null) {
            userStore.cancelTasks();
        }
    }

    public void loadOrders() {
        // With no user there is no request, and the empty message set in initViews stays.
        if (TextUtils.isEmpty(pid) || TextUtils.isEmpty(utoken)) return;

        // Fields are copied first so that the params and the signature are built from one set of
        // values.
        int tmp_pageNum = pageNum;
        int tmp_pageSize = pageSize;
        int tmp_orderState = orderState;
        String tmp_pid = pid;
        String tmp_utoken = utoken;

        HttpCallback callback = new HttpCallback() {
            @Override
            public void onComplete(String result) {
                LayoutParamsUtil.newBuilder("user order list,onComplete<").append(orderState).append(">:").append(result).toString();
                // A reply that fastjson maps to null takes the failure path.
                OrderListBean orderListBean = JSON.parseObject(result, OrderListBean.class);
                if (orderListBean == null) {
                    onFailed(-1,"");
                    return;
                }

                List<OrderBean> list = orderListBean.getList();
                // An empty list counts as a failure, so a reply with zero orders never clears
                // orders that are already shown.
                if (list != null && list.size() > 0) {
                    orders = list;
                    adapter.setNewData(orders);
                } else {
                    onFailed(-1,"");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LayoutParamsUtil.newBuilder("user order list,onFailed<").append(orderState).append(">:").append(msg).toString();
                // Orders that are already shown stay on screen; only an empty list gets the
                // message.
                if(orders==null || orders.size() <= 0) showStatusText(0,"没有订单记录");
            }
        };
        String cid = AppUtil.getChannel();
        String imei = AppUtil.getDeviceId2(CoreApplication.instance);
        String imsi = AppUtil.getSubscriberId2(CoreApplication.instance);
        String vscode = 1005 + "";
        String dtype = "0";
        String pageNumParam = tmp_pageNum + "";
        String pageSizeParam = tmp_pageSize + "";
        String today = AppUtil.formatDate("yyyy-MM-dd");
        // The signature covers nine values in this fixed order. It includes the year-month-day
        // date, which is not sent as a param, and leaves out pageNum and pageSize. Reordering the
        // array, or changing a signed param without updating it, changes the token.
        String token = ApiClient.sign(new String[]{vscode, cid, imei, imsi, tmp_pid, dtype, tmp_orderState + "", tmp_utoken, today});
        OkHttpUtils.post().url("https://api.coupon-backend.example/tjk/api/v2/app/user/order/list")
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("dstatus", tmp_orderState + "")
                .addParams("dtype", dtype)
                .addParams("pid", tmp_pid)
                .addParams("token", token)
                .addParams("utoken", tmp_utoken)
                .addParams("vscode", vscode)
                .addParams("pageNum", pageNumParam)
                .addParams("pageSize", pageSizeParam)
                .build().execute(callback);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
