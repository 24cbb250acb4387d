package app.storage;

import com.solrero.core.CoreApplication;

import io.realm.d0;
import io.realm.e0;

import java.io.Serializable;

/**
 * Holds a realm and two task slots for async work.
 */
public class TaskHolder implements Serializable {

    public d0 realm;
    public e0 firstTask;
    public e0 secondTask;

    public TaskHolder(){
        this.realm = CoreApplication.getRealm();
    }
}
