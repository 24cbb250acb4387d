package app.storage;

import com.solrero.core.bean.WareBean;

import io.realm.d0;

/**
 * Write step that stores the given ware through the realm passed in. The value the call returns is
 * not used.
 */
public final class WareWriteTransaction implements d0.b_2 {
    private final WareBean ware;

    public WareWriteTransaction(WareBean ware) {
        this.ware = ware;
    }

    @Override
    public final void a(d0 realm) {
        final WareBean items = realm.b(ware);
    }
}
