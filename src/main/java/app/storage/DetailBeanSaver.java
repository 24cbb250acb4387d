package app.storage;

import com.solrero.core.bean.wxy.detail.DetailBean;

import io.realm.d0;

/**
 * Transaction body that writes the single DetailBean it was given.
 */
public final class DetailBeanSaver implements d0.b_2 {

    private final DetailBean bean;

    @Override
    public final void a(d0 realm) {
        DetailBean result = realm.b(bean);
    }

    public DetailBeanSaver(DetailBean detailBean) {
        this.bean = detailBean;
    }
}
