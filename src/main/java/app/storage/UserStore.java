/*
 * Stores and edits the UserBean records in a realm taken from CoreApplication. Instance methods
 * start async transactions whose handles go to the task fields so cancelTasks can stop them; the
 * static helpers match users by pid and must run inside an open write transaction, as
 * updateWechatAsync does with updateWechat.
 */
package app.storage;

import com.solrero.core.CoreApplication;
import com.solrero.core.bean.user.UserBean;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmModel;
import io.realm.RealmObject;

import io.realm.RealmQuery;

import java.io.Serializable;
import java.util.HashMap;

public class UserStore implements Serializable{

    public Realm realm;
    public RealmAsyncTask firstTask;
    public RealmAsyncTask secondTask;
    public RealmAsyncTask thirdTask;

    public UserStore(){
        this.realm = CoreApplication.getRealm();
    }

    /**
     * Applies no filter and returns whichever user comes first, or null when none is stored.
     */
    public UserBean findCurrentUser() {
        realm.checkIfValid();
        RealmQuery<UserBean> query = new RealmQuery<UserBean>(realm, UserBean.class);
        UserBean user = query.findFirst();
        return user;
    }

    public static void updateWechat(String pid, String wechat,Realm realm) {
        realm.checkIfValid();
        RealmQuery<UserBean> query = new RealmQuery<>(realm, UserBean.class);
        query.equalTo("pid", pid);
        UserBean check = query.findFirst();
        if(check!=null){
            check.setWechat(wechat);
            realm.copyToRealmOrUpdate(check);
        }
    }

    /**用户*/
    public void saveUserAsync(UserBean user,final QueryCallback<UserBean> queryCallback) {
        firstTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // This realm parameter is the background instance, shadowing the field; both
                // guards throw inside the async transaction, so the failure goes to the OnError
                // handler built from queryCallback.
                if (!realm.isInTransaction()) {
                    throw new IllegalStateException(
                            "Changing Realm data can only be done from inside a transaction.");
                }
                if (user == null) {
                    throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
                }

                // The cache maps objects already written to their row index, so an object
                // reachable twice is written once; nothing managed is returned to the caller.
                HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>();
                realm.configuration.schemaMediator.insert(realm, user, cache);
            }
        }, new ActionCompleteHandler(queryCallback),new ErrorListener(queryCallback));
    }

    /**
     * Runs updateWechat on a background realm and records the task in secondTask.
     */
    public void updateWechatAsync(final String pid, final String wechat,Realm.Transaction.OnSuccess callback) {
        secondTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                updateWechat(pid,wechat,realm);
            }
        }, callback);
    }

    /**
     * Cancels each pending task and clears its slot so a second call does nothing; the realm stays
     * open.
     */
    public void cancelTasks(){
        if (firstTask!=null){
            firstTask.cancel();
            firstTask=null;
        }
        if (secondTask!=null){
            secondTask.cancel();
            secondTask=null;
        }
        if (thirdTask!=null){
            thirdTask.cancel();
            thirdTask=null;
        }
    }

    /**
     * Copies login time, token, both wechat fields and points onto the stored user with the same
     * pid; the object is managed, so the edits need no copy call, and user must not be null.
     */
    public static void updateUserInfo(UserBean user, Realm realm) {
        realm.checkIfValid();
        RealmQuery<UserBean> query = new RealmQuery<UserBean>(realm, UserBean.class);
        query.equalTo("pid", user.getPid());
        UserBean check = query.findFirst();
        if(check!=null){
            check.setLoginTime(user.getLoginTime());
            check.setUtoken(user.getUtoken());
            check.setZwechat(user.getZwechat());
            check.setWechat(user.getWechat());
            check.setPoints(user.getPoints());
        }
    }

    /**
     * Removes the user with this pid; an unknown pid is a no-op.
     */
    public static void deleteUser(String pid, Realm realm){
        realm.checkIfValid();
        RealmQuery<UserBean> query = new RealmQuery<>(realm, UserBean.class);
        query.equalTo("pid", pid);
        RealmObject current = query.findFirst();
        if (current != null) {
            current.deleteFromRealm();
        }
    }


}
