package app.storage;

import com.solrero.core.CoreApplication;

import io.realm.Realm;
import io.realm.RealmAsyncTask;

import java.io.Serializable;

/**
 * Holds a realm and two task slots for async work.
 */
public class TaskHolder implements Serializable {

    public Realm realm;
    public RealmAsyncTask firstTask;
    public RealmAsyncTask secondTask;

    public TaskHolder(){
        this.realm = CoreApplication.getRealm();
    }
}
