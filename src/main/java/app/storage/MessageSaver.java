/*
 * Realm transaction wrapping one MessageBean; running it copies the message in, replacing any
 * stored message with the same primary key.
 */
package app.storage;

import com.solrero.core.bean.MessageBean;

import io.realm.Realm;

public final class MessageSaver implements Realm.Transaction {

    private final MessageBean message;

    @Override
    public final void execute(Realm realm) {
        MessageBean result = realm.copyToRealmOrUpdate(message);
    }

    public MessageSaver(MessageBean message) {
        this.message = message;
    }
}
