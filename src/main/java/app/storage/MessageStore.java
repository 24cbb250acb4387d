/*
 * Reads and updates stored MessageBean records, where state 0 marks unread and 1 read. loadLatest
 * registers a change listener on an async query kept in results; close must run afterwards to drop
 * that listener and then close the realm taken from CoreApplication. The static helpers edit
 * managed objects and so need an open write transaction on the realm they are given.
 */
package app.storage;

import com.solrero.core.CoreApplication;
import com.solrero.core.bean.MessageBean;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmResults;
import io.realm.ImportFlag;
import io.realm.Sort;
import io.realm.OrderedRealmCollectionImpl;

import io.realm.RealmQuery;
import io.realm.log.RealmLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageStore implements Serializable {

    public Realm realm;
    public RealmAsyncTask firstTask;
    public RealmAsyncTask secondTask;
    public RealmResults<MessageBean> results;

    public MessageStore(){
        this.realm = CoreApplication.getRealm();
    }

    /**
     * Flips every unread message to state 1; with no unread rows the copy step is skipped. The
     * empty ImportFlag array passes no import options.
     */
    public static void markAllAsRead(Realm realm) {
        realm.checkIfValid();
        // 标记所有未读信息
        RealmQuery<MessageBean> query = new RealmQuery<>(realm, MessageBean.class);

        query.equalTo("state", 0);
        List<MessageBean> unReadMessages = query.findAll();
        if(unReadMessages!=null && unReadMessages.size()>0) {
            for (MessageBean item : unReadMessages) {
                item.setState(1);
            }
            realm.copyToRealmOrUpdate(unReadMessages, new ImportFlag[0]);
        }
    }

    /**
     * Marks the single message whose sid equals notifyId; a missing id is ignored.
     */
    public static void markAsRead(String notifyId,Realm realm) {
        realm.checkIfValid();
        RealmQuery<MessageBean> query = new RealmQuery<>(realm,MessageBean.class);
        query.equalTo("sid",notifyId);
        MessageBean bean = query.findFirst();
        if(bean!=null){
            bean.setState(1);
            realm.copyToRealmOrUpdate(bean);
        }
    }

    /**
     * The listener runs once the async query first loads and again on each change, reporting the
     * newest message through onResult and then the unread ones through onResults; with no messages
     * onResults gets an empty list and onResult is not called.
     */
    public void loadLatest(QueryCallback<MessageBean> queryCallback) {
        realm.checkIfValid();
        RealmQuery<MessageBean> query = new RealmQuery<>(realm,MessageBean.class);
        query.sort("date", Sort.DESCENDING);
        results = query.findAllAsync();
        results.addChangeListener(items -> {
            List<MessageBean> unReadMessages = new ArrayList<>();
            if(items!=null && items.size()>0){
                MessageBean head = items.get(0);
                if(head!=null && queryCallback!=null) {
                    queryCallback.onResult(head);
                }
                RealmQuery<MessageBean> unReadQuery = items.where();
                unReadQuery.equalTo("state", 0);
                unReadMessages = unReadQuery.findAll();
            }
            if(queryCallback!=null){
                queryCallback.onResults(unReadMessages);
            }
        });
    }

    /**
     * Returns detached copies via copyFromRealm, newest first, so the list stays readable after
     * close; an empty input ends in onEmpty. queryCallback may be null, but items may not.
     */
    public void deliverLatest(final QueryCallback queryCallback,RealmResults items){
        OrderedRealmCollectionImpl messages = items.sort("date", Sort.DESCENDING);
        if(messages.size()<=0){
            if(queryCallback!=null)queryCallback.onEmpty();
            return;
        }else{
            List<MessageBean> list = realm.copyFromRealm(messages);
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
                firstTask.cancel();
                firstTask = null;
            }
            if (secondTask != null) {
                secondTask.cancel();
            }
            if (results != null) {
                OrderedRealmCollectionImpl collection = results;
                if (collection.realm.isClosed()) {
                    RealmLog.warn("Calling removeChangeListener on a closed Realm %s, make sure to close all listeners before closing the Realm.",
                            collection.realm.configuration.canonicalPath);
                }
                // Listeners are removed before the realm closes below, so the earlier warning only
                // fires if the realm was closed elsewhere first.
                collection.results.removeAllListeners();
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
