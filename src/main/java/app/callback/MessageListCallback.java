/*
 * Loads all stored messages into MessageActivity's adapter and counts those whose state is 0 as
 * unread. A null or empty list is stored but leaves the adapter and the unread count unchanged.
 */
package app.callback;

import com.solrero.core.bean.MessageBean;
import com.solrero.coupon.main.activity.MessageActivity;

import app.storage.QueryCallback;

import java.util.List;

public class MessageListCallback extends QueryCallback<MessageBean> {

    private final MessageActivity activity;

    public MessageListCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResults(List<MessageBean> results) {
        activity.messages = results;
        if (null != activity.messages && activity.messages.size() > 0) {
            activity.adapter.setNewData(activity.messages);
            // Each delivery holds every stored message, so the count starts again from zero.
            activity.unreadCount = 0;
            // For example, states 0, 1, 0 give an unreadCount of 2.
            for (MessageBean bean : activity.messages) {
                if (bean.getState() == 0) {
                    activity.unreadCount++;
                }
            }
        }
    }
}
