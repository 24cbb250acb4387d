package app.storage;

import com.solrero.core.CoreApplication;

import app.realm.message.d0;
import app.realm.message.e0;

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
