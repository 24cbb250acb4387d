/*
 * Realm transaction that copies the held DetailBean into the realm, updating whichever stored
 * detail shares its primary key.
 */
package app.storage;

import com.solrero.core.bean.wxy.detail.DetailBean;

import io.realm.Realm;

public final class DetailBeanSaver implements Realm.Transaction {

    private final DetailBean bean;

    @Override
    public final void execute(Realm realm) {
        DetailBean result = realm.copyToRealmOrUpdate(bean);
    }

    public DetailBeanSaver(DetailBean detailBean) {
        this.bean = detailBean;
    }
}
