package app.storage;

import com.solrero.core.bean.ActiveBean;

import io.realm.d0;

/**
 * Transaction body that writes the single ActiveBean it was given.
 */
public final class ActiveBeanSaver implements d0.b_2 {

    private final ActiveBean bean;

    @Override
    public final void a(d0 realm) {
        // The returned object is dropped; only the write matters.
        ActiveBean result = realm.b(bean);
    }

    public ActiveBeanSaver(ActiveBean activeBean) {
        this.bean = activeBean;
    }
}
