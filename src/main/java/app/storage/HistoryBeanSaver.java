package app.storage;

import com.solrero.core.bean.HistoryBean;

import io.realm.d0;

/**
 * Transaction body that writes the single HistoryBean it was given.
 */
public final class HistoryBeanSaver implements d0.b_2 {

    private final HistoryBean bean;

    @Override
    public final void a(d0 realm) {
        HistoryBean result = realm.b(bean);
    }

    public HistoryBeanSaver(HistoryBean activeBean) {
        this.bean = activeBean;
    }
}
