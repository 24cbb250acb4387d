/*
 * Realm transaction that inserts the held HistoryBean or, when one with its primary key exists,
 * overwrites that stored record.
 */
package app.storage;

import com.solrero.core.bean.HistoryBean;

import io.realm.Realm;

public final class HistoryBeanSaver implements Realm.Transaction {

    private final HistoryBean bean;

    @Override
    public final void execute(Realm realm) {
        HistoryBean result = realm.copyToRealmOrUpdate(bean);
    }

    public HistoryBeanSaver(HistoryBean activeBean) {
        this.bean = activeBean;
    }
}
