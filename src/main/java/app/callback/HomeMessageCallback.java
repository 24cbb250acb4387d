/*
 * Handles query results for HomeActivity's messages. A single result is stored as message. A list
 * is stored as messages and, when non-empty, its size becomes the unread count shown by
 * HomeActivity and both center fragments. An empty query result changes nothing.
 */
package app.callback;

import com.solrero.core.bean.MessageBean;
import com.solrero.coupon.main.activity.HomeActivity;

import app.storage.QueryCallback;

import java.util.List;

public class HomeMessageCallback extends QueryCallback {

    private final HomeActivity activity;

    public HomeMessageCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        MessageBean message = (MessageBean) result;
        activity.message = message;
    }

    @Override
    public void onResults(List results) {
        // The list is stored even when null or empty, but in that case unreadCount and the badges
        // keep their previous values.
        activity.messages = results;
        if (null != activity.messages && activity.messages.size() > 0) {
            activity.unreadCount = activity.messages.size();
            activity.refreshUnread();
            // Each fragment may be null and is updated only when set.
            if (null != activity.centerFanliFragment) {
                activity.centerFanliFragment.setUnreadCount(activity.unreadCount);
            }
            if (null != activity.centerNoFanliFragment) {
                activity.centerNoFanliFragment.setUnreadCount(activity.unreadCount);
            }
        }
    }

    @Override
    public void onEmpty() {
    }
}
