/*
 * Finds the ActiveBean whose date field equals the string AppUtil.formatDate returns for
 * yyyy-MM-dd.
 */
package app.storage;

import com.solrero.core.CoreApplication;
import com.solrero.core.bean.ActiveBean;

import app.support.AppUtil;

import io.realm.Realm;

import io.realm.RealmQuery;

import java.io.Serializable;

public class TodayActiveRepository implements Serializable {

    public Realm realm;

    public TodayActiveRepository(){
        this.realm = CoreApplication.getRealm();
    }

    /**
     * Returns a managed object, usable only while realm stays open, or null when no record matches
     * that date string.
     */
    public ActiveBean findTodayActive() {
        String date = AppUtil.formatDate("yyyy-MM-dd");

        realm.checkIfValid();
        RealmQuery<ActiveBean> query = new RealmQuery<>(realm, ActiveBean.class);
        query.equalTo("date", date);
        ActiveBean item = query.findFirst();

        return item;
    }
}
