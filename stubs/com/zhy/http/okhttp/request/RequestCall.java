// Stand-in for okhttputils (com.zhy.http.okhttp.request.RequestCall), which no registry serves:
// sends the form POST asynchronously through the OkHttpUtils client, parses the answer on OkHttp's
// background thread and delivers onBefore/onResponse/onError/onAfter on the main thread. A non-2xx
// answer is an error. Only what this project calls.
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    /** The id handed to every callback; callers here never set one. */
    private static final int ID = 0;

    private final String url;
    private final Map<String, String> params;

    public RequestCall(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
        }
        final Request request = new Request.Builder().url(url).post(form.build()).build();
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();
        if (callback != null) {
            // The stub posts onBefore to the main thread. okhttputils calls onBefore directly, on
            // the thread that calls execute, before the request is queued.
            delivery.post(() -> callback.onBefore(request, ID));
        }
        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(delivery, callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        deliverError(delivery, callback, call, new IOException("Canceled!"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        deliverError(delivery, callback, call, new IOException("request failed, response code: " + response.code()));
                        return;
                    }
                    if (callback == null) {
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, ID);
                    delivery.post(() -> {
                        callback.onResponse(result, ID);
                        callback.onAfter(ID);
                    });
                } catch (Exception e) {
                    deliverError(delivery, callback, call, e);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private static void deliverError(Handler delivery, final Callback<?> cb, final Call call, final Exception e) {
        if (cb == null) {
            return;
        }
        delivery.post(() -> {
            cb.onError(call, e, ID);
            cb.onAfter(ID);
        });
    }
}
