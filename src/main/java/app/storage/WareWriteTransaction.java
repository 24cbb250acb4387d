/*
 * Realm transaction that inserts the given WareBean, or updates the stored copy that has the same
 * primary key. The managed copy it returns is not used.
 */
package app.storage;

import com.solrero.core.bean.WareBean;

import io.realm.Realm;

public final class WareWriteTransaction implements Realm.Transaction {
    private final WareBean ware;

    public WareWriteTransaction(WareBean ware) {
        this.ware = ware;
    }

    @Override
    public final void execute(Realm realm) {
        final WareBean items = realm.copyToRealmOrUpdate(ware);
    }
}
