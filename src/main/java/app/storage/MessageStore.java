package app.storage;

import com.solrero.core.CoreApplication;
import com.solrero.core.bean.MessageBean;

import io.realm.d0;
import io.realm.e0;
import io.realm.p0;
import io.realm.q;
import e.a.r1.t.b_2;
import io.realm.s0;
import io.realm.y;

import io.realm.RealmQuery;
import io.realm.log.RealmLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageStore implements Serializable {

    public d0 realm;
    public e0 firstTask;
    public e0 secondTask;
    public p0<MessageBean> results;

    public MessageStore(){
        this.realm = CoreApplication.getRealm();
    }

    /**
     * State 0 means unread and 1 means read. All unread messages are changed, then written back in
     * one call.
     */
    public static void markAllAsRead(d0 realm) {
        realm.b();
        // 标记所有未读信息
        RealmQuery<MessageBean> query = new RealmQuery<>(realm, MessageBean.class);

        query.a("state", 0);
        List<MessageBean> unReadMessages = query.a();
        if(unReadMessages!=null && unReadMessages.size()>0) {
            for (MessageBean item : unReadMessages) {
                item.setState(1);
            }
            realm.a(unReadMessages, new q[0]);
        }
    }

    public static void markAsRead(String notifyId,d0 realm) {
        realm.b();
        RealmQuery<MessageBean> query = new RealmQuery<>(realm,MessageBean.class);
        query.a("sid",notifyId);
        MessageBean bean = query.c();
        if(bean!=null){
            bean.setState(1);
            realm.b(bean);
        }
    }

    /**
     * Results are kept in a field so close() can remove the listener. On each change the newest
     * message goes to onResult and the unread ones to onResults; an empty list is still delivered.
     */
    public void loadLatest(QueryCallback<MessageBean> queryCallback) {
        realm.b();
        RealmQuery<MessageBean> query = new RealmQuery<>(realm,MessageBean.class);
        query.a("date", s0.DESCENDING);
        results = query.b();
        results.a(items -> {
            List<MessageBean> unReadMessages = new ArrayList<>();
            if(items!=null && items.size()>0){
                MessageBean head = items.get(0);
                if(head!=null && queryCallback!=null) {
                    queryCallback.onResult(head);
                }
                RealmQuery<MessageBean> unReadQuery = items.b();
                unReadQuery.a("state", 0);
                unReadMessages = unReadQuery.a();
            }
            if(queryCallback!=null){
                queryCallback.onResults(unReadMessages);
            }
        });
    }

    /**
     * Both an empty source and an empty result call onEmpty, so onResults never gets an empty
     * list.
     */
    public void deliverLatest(final QueryCallback queryCallback,p0 items){
        y messages = items.a("date", s0.DESCENDING);
        if(messages.size()<=0){
            if(queryCallback!=null)queryCallback.onEmpty();
            return;
        }else{
            List<MessageBean> list = realm.a(messages);
            if(list.size()>0){
                if(queryCallback!=null)queryCallback.onResults(list);
            }else{
                if(queryCallback!=null)queryCallback.onEmpty();
            }
        }
    }

    /**
     * Cancels both tasks, then removes the result listener, and logs if the realm is already
     * closed; last it closes the realm. Errors are printed and swallowed.
     */
    public void close() {
        try {
            if (firstTask != null) {
                ((b_2) firstTask).a();
                firstTask = null;
            }
            if (secondTask != null) {
                ((b_2) secondTask).a();
            }
            if (results != null) {
                y collection = results;
                if (collection.a.d()) {
                    RealmLog.c("Calling removeChangeListener on a closed Realm %s, make sure to close all listeners before closing the Realm.",
                            collection.a.b.c);
                }
                collection.d.h();
            }
            if (realm != null) {
                realm.close();
                realm = null;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
