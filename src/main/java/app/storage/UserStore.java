package app.storage;

import com.solrero.core.CoreApplication;
import com.solrero.core.bean.user.UserBean;

import io.realm.d0;
import io.realm.e0;
import io.realm.k0;
import io.realm.m0;
import e.a.r1.t.b_2;

import io.realm.RealmQuery;

import java.io.Serializable;
import java.util.HashMap;

public class UserStore implements Serializable{

    public d0 realm;
    public e0 firstTask;
    public e0 secondTask;
    public e0 thirdTask;

    public UserStore(){
        this.realm = CoreApplication.getRealm();
    }

    /**
     * Returns the first stored user, or null, with no filter, so it assumes at most one user
     * record.
     */
    public UserBean findCurrentUser() {
        realm.b();
        RealmQuery<UserBean> query = new RealmQuery<UserBean>(realm, UserBean.class);
        UserBean user = query.c();
        return user;
    }

    /**
     * Does nothing when no user has the pid.
     */
    public static void updateWechat(String pid, String wechat,d0 realm) {
        realm.b();
        RealmQuery<UserBean> query = new RealmQuery<>(realm, UserBean.class);
        query.a("pid", pid);
        UserBean check = query.c();
        if(check!=null){
            check.setWechat(wechat);
            realm.b(check);
        }
    }

    /**用户*/
    public void saveUserAsync(UserBean user,final QueryCallback<UserBean> queryCallback) {
        // Runs in a transaction: the transaction check and the null check throw before anything is
        // written.
        firstTask = realm.a(new d0.b_2() {
            @Override
            public void a(d0 realm) {
                if (!realm.e()) {
                    throw new IllegalStateException(
                            "Changing Realm data can only be done from inside a transaction.");
                }
                if (user == null) {
                    throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
                }

                // Identity cache for this single insert call.
                HashMap<k0, Long> cache = new HashMap<k0, Long>();
                realm.b.i.a(realm, user, cache);
            }
        }, new ActionCompleteHandler(queryCallback),new ErrorListener(queryCallback));
    }

    public void updateWechatAsync(final String pid, final String wechat,d0.b_2.b_3 callback) {
        secondTask = realm.a(new d0.b_2() {
            @Override
            public void a(d0 realm) {
                updateWechat(pid,wechat,realm);
            }
        }, callback);
    }

    /**
     * Cancels each pending task and clears its slot, so calling this twice is harmless.
     */
    public void cancelTasks(){
        if (firstTask!=null){
            ((b_2) firstTask).a();
            firstTask=null;
        }
        if (secondTask!=null){
            ((b_2) secondTask).a();
            secondTask=null;
        }
        if (thirdTask!=null){
            ((b_2) thirdTask).a();
            thirdTask=null;
        }
    }

    /**
     * Only these five fields are copied onto the stored record; a user not already stored is
     * ignored.
     */
    public static void updateUserInfo(UserBean user, d0 realm) {
        realm.b();
        RealmQuery<UserBean> query = new RealmQuery<UserBean>(realm, UserBean.class);
        query.a("pid", user.getPid());
        UserBean check = query.c();
        if(check!=null){
            check.setLoginTime(user.getLoginTime());
            check.setUtoken(user.getUtoken());
            check.setZwechat(user.getZwechat());
            check.setWechat(user.getWechat());
            check.setPoints(user.getPoints());
        }
    }

    /**
     * Deleting a pid that is not stored does nothing.
     */
    public static void deleteUser(String pid, d0 realm){
        realm.b();
        RealmQuery<UserBean> query = new RealmQuery<>(realm, UserBean.class);
        query.a("pid", pid);
        m0 current = query.c();
        if (current != null) {
            current.deleteFromRealm();
        }
    }


}
