// Stand-in for Realm's RealmAsyncTaskImpl (a = cancel). Transactions here run to the end before
// the task is handed out, so cancelling only marks it.
package e.a.r1.t;

import app.realm.message.e0;

public class b_2 implements e0 {

    private volatile boolean cancelled;

    public void a() {
        cancel();
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }
}
