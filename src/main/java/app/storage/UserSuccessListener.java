/*
 * Realm change listener that casts each changed object to UserBean and hands it to the optional
 * callback's onResult. Any other object type throws ClassCastException.
 */
package app.storage;

import com.solrero.core.bean.user.UserBean;

public final class UserSuccessListener implements io.realm.RealmChangeListener {
    private final QueryCallback listener;

    public UserSuccessListener(QueryCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onChange(Object user) {
        UserBean bean = (UserBean) user;
        if (listener != null) listener.onResult(bean);
    }
}
