// Stand-in for Realm's RealmAsyncTask: the handle of an async transaction.
package io.realm;

public interface RealmAsyncTask {
    void cancel();
}
