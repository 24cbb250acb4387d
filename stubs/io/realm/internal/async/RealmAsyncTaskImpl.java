// Stand-in for Realm's RealmAsyncTaskImpl. Transactions here run to the end before the task is
// handed out, so cancelling does nothing.
package io.realm.internal.async;

import io.realm.RealmAsyncTask;

public class RealmAsyncTaskImpl implements RealmAsyncTask {

    @Override
    public void cancel() {
    }
}
