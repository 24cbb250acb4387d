/*
 * Realm transaction that writes the held ActiveBean, inserting it or overwriting the stored object
 * with the same primary key.
 */
package app.storage;

import com.solrero.core.bean.ActiveBean;

import io.realm.Realm;

public final class ActiveBeanSaver implements Realm.Transaction {

    private final ActiveBean bean;

    @Override
    public final void execute(Realm realm) {
        ActiveBean result = realm.copyToRealmOrUpdate(bean);
    }

    public ActiveBeanSaver(ActiveBean activeBean) {
        this.bean = activeBean;
    }
}
