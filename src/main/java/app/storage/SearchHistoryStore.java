package app.storage;

import com.solrero.core.CoreApplication;

import io.realm.Realm;
import io.realm.RealmAsyncTask;

import java.io.Serializable;

/**
 * Holds the realm of the search history and two task slots for its async writes.
 */
public class SearchHistoryStore implements Serializable {

    public Realm realm;
    public RealmAsyncTask firstTask;
    public RealmAsyncTask secondTask;

    public SearchHistoryStore(){
        // Each store opens its own Realm handle, which has to be closed by whoever holds it.
        this.realm = CoreApplication.getRealm();
    }
}
