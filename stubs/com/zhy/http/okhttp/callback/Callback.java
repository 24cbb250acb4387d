// Stand-in for okhttputils (com.zhy.http.okhttp.callback.Callback), which no registry serves: what
// a request reports. parseNetworkResponse runs on a background thread; the others on the main
// thread. Only what this project calls.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Before the request is sent. */
    public void onBefore(Request request, int id) {
    }

    /** After onResponse or onError. */
    public void onAfter(int id) {
    }

    /** Turns a 2xx answer into the result passed to onResponse. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** The request failed, the answer was not 2xx, or parsing it threw. */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
