package app.storage;

import com.solrero.core.CoreApplication;
import com.solrero.core.bean.wxy.detail.DetailBean;

import io.realm.d0;
import io.realm.e0;
import io.realm.RealmList;
import io.realm.p0;
import e.a.r1.t.b_2;

import io.realm.RealmQuery;

import java.io.Serializable;

/**
 * Holds the realm and two pending async tasks so close() can cancel them.
 */
public class DetailStore implements Serializable {

    public d0 realm;
    public e0 activeTask;
    public e0 detailTask;

    public DetailStore(){
        this.realm = CoreApplication.getRealm();
    }


    /**
     * Without a query on a null or empty list, onEmpty is called; onResult fires only when a match
     * is found.
     */
    public static void findDetailBySid(String sid, QueryCallback queryCallback, p0 detailList) {
        DetailBean detailBean = null;
        RealmQuery query = null;
        if(detailList!=null && detailList.size()>0){
            query = detailList.b();
            query.a("sid", sid);
            detailBean = (DetailBean) query.c();
        }
        if (detailBean != null) {
            queryCallback.onResult(detailBean);
        }else{
            queryCallback.onEmpty();
        }
    }

    /**
     * Does nothing when no record has the sid, so unknown ids pass silently.
     */
    public static void setDetailItem(String sid,RealmList<String> items,d0 realm){
        realm.b();
        RealmQuery<DetailBean> query = new RealmQuery<>(realm, DetailBean.class);
        query.a("sid", sid);
        DetailBean detail = query.c();
        if(detail!=null){
            detail.setItem_detail(items);
            realm.b(detail);
        }
    }

    /**
     * Cancels tasks before closing the realm. Any exception is printed and swallowed, which can
     * leave later steps undone.
     */
    public void close() {
        try {
            if (activeTask != null) {
                ((b_2) activeTask).a();
                activeTask = null;
            }
            if (detailTask != null) {
                ((b_2) detailTask).a();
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
