// Stand-in for okhttputils (com.zhy.http.okhttp.callback.StringCallback), which no registry
// serves: a Callback whose result is the answer's body text.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws java.io.IOException {
        return response.body().string();
    }
}
