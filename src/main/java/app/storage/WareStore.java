/*
 * Keeps browsed and collected marks on WareBean records in Realm: it sets a mark per sid, clears
 * all marks of one kind, lists marked wares newest first and rewrites coupon links. The static
 * methods take a Realm and need the caller to have a write transaction open. The instance methods
 * run that work as async transactions on the Realm fetched at construction. They keep the task
 * handles so close() can cancel them before that Realm is closed.
 */
package app.storage;

import android.text.TextUtils;

import com.solrero.core.CoreApplication;
import com.solrero.core.bean.WareBean;

import app.support.AppUtil;
import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmResults;
import io.realm.ImportFlag;
import io.realm.Sort;

import io.realm.RealmQuery;

import java.io.Serializable;
import java.util.List;

public class WareStore implements Serializable {

    /**
     * Fetched once per instance and set to null by close(), so the async instance methods must be
     * called before close().
     */
    public Realm realm = CoreApplication.getRealm();

    /**
     * Holds only the latest collect or link task; a new call overwrites the previous handle
     * without cancelling it.
     */
    public RealmAsyncTask collectTask;
    public RealmAsyncTask browseTask;

    /**
     * Must run inside a write transaction on the given Realm, because it changes managed objects.
     * It does nothing when no ware is marked.
     */
    public static void clearBrowsed(Realm realm) {
        realm.checkIfValid();
        RealmQuery<WareBean> results = new RealmQuery<>(realm, WareBean.class);
        results.equalTo("browsed", true);
        List<WareBean> items = results.findAll();
        if (items != null && items.size() > 0) {
            for (WareBean item : items) {
                item.setBrowsed(false);
            }
            realm.copyToRealmOrUpdate(items, new ImportFlag[0]);
        }
    }

    public static void clearCollected(Realm realm) {
        realm.checkIfValid();
        RealmQuery<WareBean> results = new RealmQuery<>(realm, WareBean.class);
        results.equalTo("collected", true);
        List<WareBean> items = results.findAll();
        if (items != null && items.size() > 0) {
            for (WareBean item : items) {
                item.setCollected(false);
            }
            realm.copyToRealmOrUpdate(items, new ImportFlag[0]);
        }
    }

    /**
     * Narrows an existing result set, so only wares already in results are considered. The
     * listener gets the list even when it is empty.
     */
    public static void queryCollected(QueryCallback listener, RealmResults results) {
        RealmQuery<WareBean> realmQuery = results.where();
        realmQuery.equalTo("collected", true);
        // dtime is written as "yyyy-MM-dd HH:mm:ss". That fixed-width, zero-padded text sorts in
        // time order, so descending puts the most recently collected first.
        realmQuery.sort("dtime", Sort.DESCENDING);
        final RealmResults items = realmQuery.findAll();
        if (listener != null) listener.onResults(items);
    }

    public static void queryBrowsed(QueryCallback listener, RealmResults results) {
        RealmQuery<WareBean> realmQuery = results.where();
        realmQuery.equalTo("browsed", true);
        realmQuery.sort("dtime", Sort.DESCENDING);
        final RealmResults items = realmQuery.findAll();
        if (listener != null) listener.onResults(items);
    }

    public static void setBrowsed(String sid, boolean val, Realm realm) {
        realm.checkIfValid();
        RealmQuery<WareBean> results = new RealmQuery<>(realm, WareBean.class);
        results.equalTo("sid", sid);
        WareBean item = results.findFirst();
        // Writes only on an actual change; an unknown sid is ignored.
        if (item != null && item.isBrowsed() != val) {
            item.setBrowsed(val);
            realm.copyToRealmOrUpdate(item);
        }
    }

    /**
     * 设置是否收藏产品
     */
    public static void setCollected(String sid, boolean val, Realm realm) {
        realm.checkIfValid();

        RealmQuery<WareBean> results = new RealmQuery<>(realm, WareBean.class);
        results.equalTo("sid", sid);
        WareBean item = results.findFirst();
        // An unchanged flag skips the write, so collecting an already collected ware keeps its
        // first dtime. Uncollecting also stamps a new dtime.
        if (item != null && item.isCollected() != val) {
            item.setCollected(val);
            // 记录收藏时间，在收藏列表按收藏时间排序
            item.setDtime(AppUtil.formatDate("yyyy-MM-dd HH:mm:ss"));
            realm.copyToRealmOrUpdate(item);
        }
    }

    public void close() {
        try {
            // Pending tasks are cancelled before the Realm is closed; any exception is printed and
            // swallowed.
            if (browseTask != null) {
                browseTask.cancel();
                browseTask = null;
            }
            if (collectTask != null) {
                collectTask.cancel();
            }

            if (realm != null) {
                realm.close();
                realm = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 修改优惠券各个链接
     */
    public void updateLinks(String sid, String coupon_click_url, String coupon_link, String goldCode) {

        // Runs as an async write and keeps its handle in collectTask, so close() can stop
        // it. An empty argument leaves that stored link unchanged.
        collectTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.checkIfValid();
                RealmQuery<WareBean> results = new RealmQuery<>(realm, WareBean.class);
                results.equalTo("sid", sid);
                WareBean wareBean = results.findFirst();
                // A sid with no stored ware writes nothing, and nothing reports it to the caller.
                if (wareBean != null) {
                    if (!TextUtils.isEmpty(coupon_click_url)) {
                        wareBean.setCrslink(coupon_click_url);
                    }
                    if (!TextUtils.isEmpty(coupon_link)) {
                        wareBean.setCrllink(coupon_link);
                    }
                    if (!TextUtils.isEmpty(goldCode)) {
                        wareBean.setCrtoken(goldCode);
                    }
                    realm.copyToRealmOrUpdate(wareBean);
                }
            }
        });


    }

    /**
     * Async form of setCollected. The completion callback is passed wrapped in NullSafeCallback.
     * The handle is stored in collectTask, replacing any earlier one.
     */
    public void setCollectedWithCallback(final String sid, final boolean val, final Realm.Transaction.OnSuccess callback) {

        collectTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Calls the static setCollected with the background transaction's own Realm, which
                // supplies the write transaction it requires.
                setCollected(sid, val, realm);
            }
        }, new NullSafeCallback(callback));

    }
}
