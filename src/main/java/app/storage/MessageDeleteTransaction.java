/*
 * Stateless Realm transaction, shared as one INSTANCE, that removes every stored MessageBean when
 * a realm executes it.
 */
package app.storage;

import com.solrero.core.bean.MessageBean;

import io.realm.Realm;

public final class MessageDeleteTransaction implements Realm.Transaction {

    public static final MessageDeleteTransaction INSTANCE = new MessageDeleteTransaction();

    @Override
    public final void execute(Realm realm) {
        realm.delete(MessageBean.class);
    }

    private MessageDeleteTransaction() {}
}
