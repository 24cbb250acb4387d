/*
 * Runs a product search screen with a history tag cloud read from a Realm store, a search box,
 * sort radio buttons with direction arrows, a coupon-only switch, and a two-column grid of results
 * filled by paged POST requests. A search starts in doSearch, which can be reached from the
 * keyboard search action, a history tag, a touch on the search button, or a keyword extra in the
 * launching intent. doSearch sets the keyword, page, sort and filter fields and then calls
 * requestSearch. Sort touches, the switch and load-more change those same fields and call
 * requestSearch again. searchCallback reads pageNum to decide whether a response replaces or
 * extends searchResults, and setSearchMode switches between the history panel and the sort bar.
 * Realm async tasks are kept on the SearchHistoryStore so onDestroy can cancel them before closing
 * the realm.
 */
package com.solrero.coupon.main.activity;

import app.api.ApiClient;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrero.core.CoreApplication;
import com.solrero.core.bean.HistoryBean;
import com.solrero.core.bean.WareBean;
import com.solrero.core.bean.wxy.SearchBean;
import com.solrero.core.view.button.SwitchButton;
import com.solrero.core.view.recycler.EasyRefreshLayout;
import com.solrero.coupon.R;
import com.solrero.coupon.main.adapter.SearchAdapter;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import support.common.base.net.callback.SearchCallback;
import app.storage.DeleteAllTransaction;
import app.storage.HistoryBeanSaver;
import app.storage.SearchHistoryStore;
import app.support.AppUtil;
import app.support.core.widget.span.CenteredImageSpan;
import support.common.base.widget.custom.LoadMoreModel;
import support.common.base.widget.custom.LoadMoreView;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for the radio buttons (touch), the tag cloud, grid item children,
 * load-more, and the edit text's focus and editor actions, registering itself in setupViews and
 * afterInit.
 */
public class SearchActivity extends BaseActivity implements View.OnTouchListener, TagFlowLayout.OnTagClickListener, BaseQuickAdapter.OnItemChildClickListener, EasyRefreshLayout.OnLoadMoreListener, View.OnFocusChangeListener, TextView.OnEditorActionListener {
    /**
     * Holds keywords newest first. The same list instance is handed to historyAdapter, so clearing
     * it and calling notifyDataChanged empties the tag cloud.
     */
    public List<String> historyList;
    public HistoryTagAdapter historyAdapter;
    public SearchAdapter searchAdapter;
    /**
     * Unset until the first page arrives. onSuccess replaces it for page 1 and appends to it in
     * place for later pages.
     */
    public List<SearchBean> searchResults;
    public InputMethodManager imm;

    /**
     * Owns the realm plus two task slots: firstTask for a history save and secondTask for
     * delete-all.
     */
    public SearchHistoryStore realmManager;
    /**
     * The last searched text with spaces removed; an empty value means no search has run yet.
     */
    public String keyword = "";
    /**
     * Indexed by the value setRadioIcon receives. Index 0 is shown after a descending sort is
     * picked, 1 after an ascending one, and 2 is the neutral state set at setup and on each press.
     */
    public static int[] iconIds = {R.drawable.sort_a, R.drawable.sort_b, R.drawable.sort_c};
    /**
     * One-based page number, set back to 1 whenever the query, sort or filter changes.
     */
    public int pageNum = 1;
    /**
     * Sort code translated in requestSearch: 40 is the default ranking, 20/21 price
     * descending/ascending, 10/11 sales descending/ascending.
     */
    public int sortType = 40;
    /**
     * Sent as hasCoupon "1" or "0".
     */
    public boolean onlyCoupon = false;

    public ImageView mBack;
    public ImageView searchIcon;
    public EditText mEditText;
    public TextView mSearchBtn;
    public LinearLayout mHistoryLayout;
    public TextView mHistoryText;
    public TextView mHistoryClear;
    public LinearLayout mSortLayout;

    public RadioGroup mGroup;
    public RadioButton mRadioBtna;
    public RadioButton mRadioBtnb;
    public RadioButton mRadioBtnc;
    public TextView mSortText;
    public SwitchButton mSwitchBtn;

    public TagFlowLayout mFlowLayout;
    public EasyRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;

    public View emptyView;
    public View footerView;
    public ImageView moveTop;

    @Override
    public void readScreenSize() {
        super.readScreenSize();
        // The store must exist before the query below, because that query reads its realm.
        realmManager = new SearchHistoryStore();

        historyList = new ArrayList<>();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        Realm realm = realmManager.realm;
        // Loads every saved HistoryBean sorted by date descending, so the newest keyword becomes
        // the first tag; an empty store leaves historyList empty.
        RealmResults<HistoryBean> results = realm.where(HistoryBean.class).findAll().sort("date", Sort.DESCENDING);
        // A subList over the full range turns the RealmResults into a plain List view for the copy
        // loop.
        List<HistoryBean> data = results.subList(0, results.size());
        if (data != null && data.size() > 0) {
            for (HistoryBean bean : data) {
                historyList.add(bean.getKeyword());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void setupViews() {
        // Sizes are derived from the inherited iconSize. For example, iconSize 120 gives a 120×120
        // back button with 40 padding and a 40×40 search icon.
        int gap = iconSize / 3;
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(iconSize, iconSize);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        mBack.setLayoutParams(rlp);
        mBack.setPadding(gap, gap, gap, gap);

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(iconSize / 3, iconSize / 3);
        llp.setMargins(0, 0, 15, 0);
        searchIcon.setLayoutParams(llp);
        searchIcon.setImageResource(R.drawable.search);

        // The edit box takes half the screen width.
        llp = new LinearLayout.LayoutParams(screenWidth / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
        mEditText.setLayoutParams(llp);
        mEditText.setOnFocusChangeListener(this);
        mEditText.setOnEditorActionListener(this);

        mSearchBtn.setText("搜索");

        //在字符串中放置图片占位文字，之后用图片替换
        String text = "[icon]" + "  历史搜索";
        SpannableString spannableString = new SpannableString(text);
        Drawable d = getResources().getDrawable(R.drawable.clock);
        //必须设置图片大小，否则不显示
        d.setBounds(0, 0, 40, 40);
        CenteredImageSpan span = new CenteredImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
        // Span range 0 to 6 covers exactly the six characters of "[icon]", so the clock image
        // replaces the placeholder while the label text stays.
        spannableString.setSpan(span, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mHistoryText.setText(spannableString);

        mHistoryClear.setText("清空");
        mFlowLayout.setOnTagClickListener(this);

        int margin = iconSize / 2;
        // With iconSize 120, the radio buttons are 84 high with 60 side margins.
        int rih = (int) (iconSize * 0.7);
        RadioGroup.LayoutParams rglp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, rih);//可以不规定宽
        rglp.setMargins(margin, 0, margin, 0);
        mRadioBtna.setLayoutParams(rglp);
        mRadioBtna.setText("综合");
        // Every radio button gets an Integer tag because onTouch casts each touched button's tag
        // to int.
        mRadioBtna.setTag(-1);
        mRadioBtna.setOnTouchListener(this);//设置点击切换清图

        mRadioBtnb.setLayoutParams(rglp);
        mRadioBtnb.setText("价格");
        mRadioBtnb.setTag(2);//初始是降序(将箭头向下)
        mRadioBtnb.setOnTouchListener(this);
        // Starting at tag 2 means the first release on this button takes the descending branch in
        // onTouch.
        setRadioIcon(mRadioBtnb, 2);

        mRadioBtnc.setLayoutParams(rglp);
        mRadioBtnc.setText("销量");
        mRadioBtnc.setTag(2);
        mRadioBtnc.setOnTouchListener(this);
        setRadioIcon(mRadioBtnc, 2);

        RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, rih);//可以不规定宽
        rlp1.setMargins(margin, 0, 0, 0);
        mSortText.setLayoutParams(rlp1);

        Drawable imgInvalid = getResources().getDrawable(R.drawable.invalid);
        int invalidIconSize = iconSize / 2;
        imgInvalid.setBounds(0, 0, invalidIconSize, invalidIconSize);
        mSortText.setCompoundDrawables(imgInvalid, null, null, null);
        mSortText.setCompoundDrawablePadding(10);
        mSortText.setText("仅显示有券商品");

        // For iconSize 120, the switch is 132×72, pinned to the right and centred vertically.
        RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams((int) (iconSize * 1.1), (int) (iconSize * 0.6));
        rlp2.addRule(RelativeLayout.CENTER_VERTICAL);
        rlp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlp2.setMargins(0, 0, margin, 0);
        mSwitchBtn.setLayoutParams(rlp2);
        // Toggling reruns the search through onSwitchChanged.
        mSwitchBtn.setOnCheckedChangeListener(onSwitchChanged);

        mRecyclerView.setHasFixedSize(true);//item具有相同的高度，可优化
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // Inflated against the grid's parent for layout params but not attached (false); the
        // adapter shows it while the result list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_init_status, (ViewGroup) mRecyclerView.getParent(), false);
        rlp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        emptyView.findViewById(R.id.root).setLayoutParams(rlp);
        // Stored in the inherited emptyText and loadingView fields.
        emptyText = emptyView.findViewById(R.id.init_status_text);
        loadingView = emptyView.findViewById(R.id.init_status_progress);
        // Attached only when a search stops returning results after more than 4 items have been
        // shown.
        footerView = buildHeaderView();

        int moveSize = iconSize * 4 / 5;
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(moveSize, moveSize);
        flp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // Places the back-to-top button bottom-right; moveSize 96 gives a right margin of 48 and a
        // bottom margin of 96.
        flp.setMargins(0, 0, moveSize / 2, moveSize);
        moveTop.setLayoutParams(flp);
    }

    @Override
    public void checkClipboardOnResume() {
    }

    @Override
    public void afterInit() {
        // Relies on historyList from readScreenSize and emptyView from setupViews, both of which
        // must already be built.
        historyAdapter = new HistoryTagAdapter(historyList);
        mFlowLayout.setAdapter(historyAdapter);

        // searchResults is still unset here; the first page's setNewData supplies the real list.
        searchAdapter = new SearchAdapter(R.layout.item_goods_search, searchResults);
        searchAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        searchAdapter.isFirstOnly(true);
        searchAdapter.setOnItemChildClickListener(this);
        searchAdapter.setHeaderAndEmpty(true);
        searchAdapter.setEmptyView(emptyView);

        // Both refresh gestures start disabled. Load-more is switched on only once a page returns
        // results.
        mRefreshLayout.setEnablePullToRefresh(false);
        searchAdapter.setEnableLoadMore(false);
        searchAdapter.setLoadMoreView(new LoadMoreView());
        mRecyclerView.setAdapter(searchAdapter);
        mRefreshLayout.addOnLoadMoreListener(this);

        mRecyclerView.addOnScrollListener(scrollListener);

        // A non-empty keyword extra fills the box, puts the cursor at the end and searches
        // immediately; an empty extra is ignored.
        if (getIntent().hasExtra("keyword")) {
            String text = getIntent().getStringExtra("keyword");
            if (!TextUtils.isEmpty(text)) {
                mEditText.setText(text);
                mEditText.setSelection(text.length());
                doSearch();
            }
        }
        // Gaining focus fires onFocusChange, which shows the history panel and hides the sort bar.
        mEditText.requestFocus();
    }

    @Override
    public void onScrolledNearEnd() {
        // Hides the back-to-top button near the list start and shows it once scrolled far.
        moveTop.setVisibility(View.GONE);
    }

    @Override
    public void onScrolledFar() {
        moveTop.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action triggers a search. Returning false lets the editor
        // keep its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
        }
        return false;
    }

    /**
     * Dispatches by view id. Ids not listed here are ignored.
     */
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_edit:
                mEditText.requestFocus();
                setSearchMode(true);
                break;
            case R.id.search_history:
                // The delete runs asynchronously, and its task is kept in secondTask so onDestroy
                // can cancel it. The tag list is cleared at once without waiting for the delete.
                realmManager.secondTask = realmManager.realm.executeTransactionAsync(new DeleteAllTransaction(HistoryBean.class));
                historyList.clear();
                historyAdapter.notifyDataChanged();
                break;
            case R.id.move_top:
                // Hides the button before scrolling, since it would otherwise stay visible until a
                // scroll callback arrives.
                onScrolledNearEnd();
                mRecyclerView.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消未完成的异步事务并关闭Realm
        SearchHistoryStore holder = this.realmManager;
        if (holder != null) {
            RealmAsyncTask firstTask = holder.firstTask;
            if (firstTask != null) {
                firstTask.cancel();
                holder.firstTask = null;
            }
            RealmAsyncTask secondTask = holder.secondTask;
            if (secondTask != null) {
                secondTask.cancel();
                holder.secondTask = null;
            }
            Realm realm = holder.realm;
            if (realm != null) {
                realm.close();
                holder.realm = null;
            }
        }
    }

    /**
     * Toggling restarts at page 1 with the new filter and scrolls the grid back to the top.
     */
    public SwitchButton.OnCheckedChangeListener onSwitchChanged = (buttonView, isChecked) -> {
        onlyCoupon = isChecked;
        pageNum = 1;
        requestSearch();
        if (mRefreshLayout != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    };

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes searchResults directly. A null entry or a bean that
        // SearchBean.parse cannot convert is ignored.
        SearchBean bean = searchResults.get(position);
        if (bean == null) {
            return;
        }
        WareBean ware = SearchBean.parse(bean);
        if (ware == null) {
            return;
        }
        Intent intent = new Intent(this, DetailActivity.class);
        // The parsed WareBean is passed to DetailActivity as a JSON string under "data", and the
        // open is then reported with its sid.
        intent.putExtra("data", JSON.toJSONString(ware));
        startActivity(intent);
        ApiClient.reportEvent("1302", ware.getSid());
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        requestSearch();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus matters; it switches the screen back to the history panel.
        if (hasFocus) {
            setSearchMode(false);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            RadioButton rb = null;
            int checkedId = mGroup.getCheckedRadioButtonId();
            switch (checkedId) {
                case R.id.search_rbtn_b:
                    rb = mRadioBtnb;
                    break;
                case R.id.search_rbtn_c:
                    rb = mRadioBtnc;
                    break;
                default:
                    break;
            }
            setRadioIcon(rb, 2);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int tag = (int) v.getTag();
            switch (v.getId()) {
                case R.id.search_rbtn_a:
                    sortType = 40;
                    break;
                case R.id.search_rbtn_b:
                    if (tag == 1 || tag == 2) {//只允许上--降--下--升
                        sortType = 20;
                        v.setTag(0);
                        setRadioIcon(v, 0);
                    } else {
                        sortType = 21;
                        v.setTag(1);
                        setRadioIcon(v, 1);
                    }
                    break;
                case R.id.search_rbtn_c:
                    if (tag == 1 || tag == 2) {
                        sortType = 10;
                        v.setTag(0);
                        setRadioIcon(v, 0);
                    } else {
                        sortType = 11;
                        v.setTag(1);
                        setRadioIcon(v, 1);
                    }
                    break;
                default:
                    break;
            }
            // Every release, including on the default button, restarts at page 1. Repeats with
            // unchanged parameters inside 1000 ms are dropped by requestSearch.
            pageNum = 1;
            requestSearch();

            if (mRefreshLayout != null) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }

        return false;
    }

    /**
     * Dims the pressed background to alpha 160 and starts a search on press, then restores alpha
     * 255 on release. Returning true consumes the whole gesture.
     */
    public boolean onTouched(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.getBackground().setAlpha(160);
            doSearch();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            v.getBackground().setAlpha(255);
        }
        return true;
    }

    /**
     * Drops a call made within 1000 ms of the previous one for the same keyword, page, sort and
     * coupon filter, so a repeated tap sends one request while a sort change, switch toggle or
     * next-page load is sent at once. lastSearchTime and lastRequest are static, so the window is
     * shared by every instance of this activity.
     */
    public final void requestSearch() {
        // The dedupe key joins all four parameters, for example "shoes|1|40|false".
        String request = this.keyword + "|" + this.pageNum + "|" + this.sortType + "|" + this.onlyCoupon;
        long interval = System.currentTimeMillis() - lastSearchTime;
        // The timestamp is updated even when the call is then dropped, so taps repeated every 900
        // ms with the same key keep being dropped.
        lastSearchTime = System.currentTimeMillis();
        //防止用户重复点击
        if (interval <= 1000 && request.equals(lastRequest)) {
            return;
        }
        lastRequest = request;

        // Copies the fields into locals, so the request below uses one consistent set of values.
        String keyword = this.keyword;
        int pageNum = this.pageNum;
        int sortType = this.sortType;
        boolean onlyCoupon = this.onlyCoupon;
        SearchCallback callback = this.searchCallback;
        String type;
        // Any code not listed here sends an empty sort value.
        switch (sortType) {
            case 0:
                type = "tk_rate_des";
                break;

            case 11:
                type = "total_sales_asc";
                break;
            case 10:
                type = "total_sales_des";
                break;

            case 21:
                type = "price_asc";
                break;
            case 20:
                type = "price_des";
                break;

            case 41:
                type = "tk_total_sales_asc";
                break;
            case 40:
                type = "tk_total_sales_des";
                break;

            default:
                type = "";
                break;
        }
        // The rid value, channel, device and subscriber ids, and the date feed the request, and
        // token is signed over keyword, rid, sort and date. utoken is a fresh random id on each
        // call.
        String url = AppUtil.getCompactString();
        String cid = AppUtil.getChannel();
        String imei = AppUtil.getDeviceId2(CoreApplication.appContext);
        String imsi = AppUtil.getSubscriberId2(CoreApplication.appContext);
        String vscode = 1005 + "";
        String utoken = AppUtil.randomUuid();
        String time = AppUtil.formatDate("yyyy-MM-dd");
        String token = ApiClient.signToken(keyword, url, type, time);

        // Posts a fixed page size of 30, and the response is delivered to searchCallback.
        OkHttpUtils.post()
                .url("https://api.coupon-service.example/tjk/api/v2/helps/search")
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("vscode", vscode + "")
                .addParams("atype", 0 + "")
                .addParams("pageNum", pageNum + "")
                .addParams("pageSize", 30 + "")
                .addParams("para", keyword)
                .addParams("rid", url)
                .addParams("utoken", utoken)
                .addParams("token", token)

                .addParams("hasCoupon", onlyCoupon ? "1" : "0")
                .addParams("sort", type)
                .addParams("onlysearch", "0")
                .addParams("similar", "1")
                .build()
                .execute(callback);
    }

    /**
     * Static, so the 1000 ms window and last key are shared across instances and survive this
     * activity being recreated.
     */
    public static long lastSearchTime = 0;
    public static String lastRequest;
    /**
     * pageNum is read when the response arrives, so a response is treated as page 1 or a later
     * page according to the current counter.
     */
    public SearchCallback searchCallback = new SearchCallback() {
        @Override
        public void onSuccess(List<SearchBean> results) {
            if (pageNum == 1) {
                searchResults = results;
                if (searchResults != null && searchResults.size() > 0) {
                    // A non-empty first page shows the sort bar. An empty one shows the empty
                    // message and the history panel.
                    setSearchMode(true);
                } else {
                    showStatusMessage(0, "没有找到您要的宝贝");
                    setSearchMode(false);
                }
                searchAdapter.setNewData(searchResults);
            } else {
                if (results != null && results.size() > 0) {
                    searchResults.addAll(results);
                    searchAdapter.notifyDataSetChanged();
                }
                mRefreshLayout.loadMoreComplete();
            }
            // A non-empty response keeps load-more on. An empty one turns it off and adds the
            // footer when more than 4 results are shown; after pages of 30 and 30 and then an
            // empty page, 60 > 4 so the footer appears.
            if (results != null && results.size() > 0) {
                searchAdapter.setEnableLoadMore(true);
                mRefreshLayout.setLoadMoreModel(LoadMoreModel.COMMON_MODEL);
            } else {
                searchAdapter.setEnableLoadMore(false);
                mRefreshLayout.setLoadMoreModel(LoadMoreModel.NONE);
                if (searchResults.size() > 4) {
                    searchAdapter.setFooterView(footerView);
                } else {
                    searchAdapter.removeAllFooterView();
                }
            }
            //结果少于5个时，加载下一页
            if (results != null && results.size() > 0 && searchResults.size() < 5) {
                // For example, a first page of 3 items requests page 2, and this repeats until the
                // total reaches 5 or a page comes back empty.
                onLoadMore();
            }
        }

        @Override
        public void onFinish(int id) {
            // Adds nothing to the base handling.
            super.onFinish(id);
        }

        @Override
        public void onFailure(int id, Exception e) {
            // A failed first page clears the list and shows the empty message. A failed later page
            // only ends the load-more spinner and steps pageNum back, so the next load-more asks
            // for that page again.
            if (pageNum == 1) {
                searchAdapter.setNewData(null);
                searchAdapter.setEnableLoadMore(false);
                showStatusMessage(0, "没有找到您要的宝贝");
            } else {
                pageNum--;
                mRefreshLayout.loadMoreComplete();
            }
            // Both failure paths end with the sort bar shown and the keyboard hidden.
            setSearchMode(true);
            setKeyboardVisible(false);
        }
    };

    /**
     * Index selects from iconIds, and the drawable is drawn at iconSize/3 square to the right of
     * the text. A view that is not a RadioButton throws, and the catch only prints the exception.
     */
    public final void setRadioIcon(View v, int index) {
        if (v == null) {
            return;
        }
        try {
            RadioButton rb = (RadioButton) v;
            int icon = iconIds[index];
            Drawable img = getResources().getDrawable(icon);
            img.setBounds(0, 0, iconSize / 3, iconSize / 3);
            rb.setCompoundDrawablePadding(5);
            rb.setCompoundDrawables(null, null, img, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setSearchMode(boolean search) {
        // true shows the sort bar, hides the history panel and colours the query with the accent
        // colour; false does the reverse.
        mHistoryLayout.setVisibility(search ? View.GONE : View.VISIBLE);
        mSortLayout.setVisibility(search ? View.VISIBLE : View.GONE);
        mEditText.setTextColor(search ? getResources().getColor(R.color.colorAccent) : getResources().getColor(R.color.colorText3));
    }

    public final void setKeyboardVisible(boolean visible) {
        // imm is fetched again if it is null. Showing uses SHOW_FORCED, and hiding uses the edit
        // box's window token.
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if (visible) {
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    @Override//标签被点击
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The position indexes historyList, so tags and list entries must stay in the same order.
        String text = historyList.get(position);
        mEditText.setText(text);
        mEditText.setSelection(text.length());
        doSearch();
        return false;
    }

    public final void doSearch() {
        // Only the space character is removed, so "red  shoes" becomes "redshoes". Text that is
        // empty after stripping shows a toast and nothing else happens.
        final String text = mEditText.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(text)) {
            AppUtil.showToast("请输入要搜索的宝贝名称");
            return;
        }
        if (!keyword.equals(text)) {//如果不是同样的关键词
            keyword = text;
            pageNum = 1;
        }
        setSearchMode(true);
        setKeyboardVisible(false);
        mEditText.clearFocus();
        // Puts the empty view into its loading state while the first page is requested.
        showStatusMessage(2, "正在搜索宝贝");

        // Every search, of the same keyword too, restarts from page 1, resets sort to the default
        // ranking (40) and turns the coupon-only filter off. The switch is updated to match, and
        // its listener may fire the same request, which the 1000 ms guard absorbs.
        keyword = text;
        pageNum = 1;
        sortType = 40;
        onlyCoupon = false;
        mSwitchBtn.setChecked(false);
        requestSearch();

        if (mRefreshLayout != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }

        // The keyword is saved asynchronously, and the task is kept in firstTask so onDestroy can
        // cancel it. historyList is not updated here, so the new keyword appears as a tag only
        // when the screen is built again.
        HistoryBean bean = new HistoryBean();
        bean.setKeyword(text);
        realmManager.firstTask = realmManager.realm.executeTransactionAsync(new HistoryBeanSaver(bean), null, null);

        Context applicationContext = getApplicationContext();
        // The analytics event carries the shared event params plus the keyword. Any exception is
        // printed so the search carries on.
        try {
            Map<String, String> map = ApiClient.getEventParams(applicationContext);
            map.put("keyword", text);
            MobclickAgent.onEvent(applicationContext, "search", map);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiClient.reportEvent("1301", keyword);
    }

    /**
     * Kept as an inner class so getView can use createTagView, which needs this activity as the
     * context.
     */
    public class HistoryTagAdapter extends TagAdapter<String> {
        public HistoryTagAdapter(List<String> list) {
            super(list);
        }

        public TextView getView(FlowLayout parent, int position, String data) {
            return createTagView(data);
        }
    }

    public final TextView createTagView(String text) {
        // Builds a 13sp single-line tag on the history background; text longer than 20 ems is cut
        // with an ellipsis at the end.
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(13);
        tv.setMaxEms(20);
        tv.setSingleLine(true);
        tv.setSingleLine();
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(getResources().getColor(R.color.colorText3));
        tv.setBackgroundResource(R.drawable.bg_history);
        return tv;
    }
}
