// Stand-in for Realm's RealmAsyncTaskImpl (a = cancel). Transactions here run to the end before
// the task is handed out, so cancelling does nothing.
package e.a.r1.t;

import io.realm.e0;

public class b_2 implements e0 {

    public void a() {
        cancel();
    }

    @Override
    public void cancel() {
    }
}
