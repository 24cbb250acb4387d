/*
 * Holds a realm obtained from CoreApplication plus two async task slots, and offers static lookups
 * of DetailBean records by their sid field. close cancels pending tasks before closing the realm,
 * and leaves the realm field null.
 */
package app.storage;

import com.solrero.core.CoreApplication;
import com.solrero.core.bean.wxy.detail.DetailBean;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmList;
import io.realm.RealmResults;

import io.realm.RealmQuery;

import java.io.Serializable;

public class DetailStore implements Serializable {

    public Realm realm;
    public RealmAsyncTask activeTask;
    public RealmAsyncTask detailTask;

    public DetailStore(){
        this.realm = CoreApplication.getRealm();
    }


    /**
     * Searches only inside the given results, not the whole realm; a null or empty list, or no sid
     * match, ends in onEmpty, and queryCallback must not be null.
     */
    public static void findDetailBySid(String sid, QueryCallback queryCallback, RealmResults detailList) {
        DetailBean detailBean = null;
        RealmQuery query = null;
        if(detailList!=null && detailList.size()>0){
            query = detailList.where();
            query.equalTo("sid", sid);
            detailBean = (DetailBean) query.findFirst();
        }
        if (detailBean != null) {
            queryCallback.onResult(detailBean);
        }else{
            queryCallback.onEmpty();
        }
    }

    /**
     * Edits a managed object, so it must run inside a write transaction on realm; an unknown sid
     * changes nothing.
     */
    public static void setDetailItem(String sid,RealmList<String> items,Realm realm){
        realm.checkIfValid();
        RealmQuery<DetailBean> query = new RealmQuery<>(realm, DetailBean.class);
        query.equalTo("sid", sid);
        DetailBean detail = query.findFirst();
        if(detail!=null){
            detail.setItem_detail(items);
            realm.copyToRealmOrUpdate(detail);
        }
    }

    public void close() {
        try {
            if (activeTask != null) {
                activeTask.cancel();
                activeTask = null;
            }
            if (detailTask != null) {
                detailTask.cancel();
            }
            if (realm != null) {
                realm.close();
                realm = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
