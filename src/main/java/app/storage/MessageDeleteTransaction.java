package app.storage;

import com.solrero.core.bean.MessageBean;

import io.realm.d0;

/**
 * Stateless, so one shared instance is enough; it removes every MessageBean.
 */
public final class MessageDeleteTransaction implements d0.b_2 {

    public static final MessageDeleteTransaction INSTANCE = new MessageDeleteTransaction();

    @Override
    public final void a(d0 realm) {
        realm.a(MessageBean.class);
    }

    private MessageDeleteTransaction() {}
}
