package app.storage;

import com.solrero.core.bean.MessageBean;

import io.realm.d0;

public final class MessageSaver implements d0.b_2 {

    private final MessageBean message;

    @Override
    public final void a(d0 realm) {
        MessageBean result = realm.b(message);
    }

    public MessageSaver(MessageBean message) {
        this.message = message;
    }
}
