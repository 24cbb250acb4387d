package app.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Base of the app's request callbacks. The backend answers {"code":0,"msg":"","data":payload};
 * this reads that envelope and calls the hooks below, each a no-op here, so a subclass
 * overrides the ones it needs.
 * <ul>
 * <li>code == 0: onSuccess / onResponse / onComplete with the payload text (a JSON string
 * payload is given raw, null data as "").</li>
 * <li>code != 0 (or a body that is no envelope): onFailure / onFailed / onError (code, msg).</li>
 * <li>transport error: onFailure(e), onError(e), onError(), onFailure(), and the (code, msg)
 * hooks with code -1.</li>
 * </ul>
 * onBefore calls onStart(), onAfter calls onFinish(id).
 */
public class HttpCallback extends StringCallback {

    @Override
    public void onBefore(Request request, int id) {
        onStart();
    }

    @Override
    public void onAfter(int id) {
        onFinish(id);
    }

    @Override
    public void onResponse(String body, int id) {
        // A body that is not JSON, or JSON without a code, fails with -1 and "bad response".
        JSONObject envelope;
        try {
            envelope = JSON.parseObject(body);
        } catch (Exception e) {
            envelope = null;
        }
        if (envelope == null || !envelope.containsKey("code")) {
            fail(-1, "bad response");
            return;
        }
        // A code given as null reads as 0 and so counts as success.
        int code = envelope.getIntValue("code");
        if (code != 0) {
            String msg = envelope.getString("msg");
            // A missing msg becomes an empty string, so the hooks never get null.
            fail(code, msg == null ? "" : msg);
            return;
        }
        Object data = envelope.get("data");
        String payload;
        // A JSON string is passed raw. Objects and arrays are serialized again; for example, data
        // [1,2] gives "[1,2]".
        if (data == null) {
            payload = "";
        } else if (data instanceof String) {
            payload = (String) data;
        } else {
            payload = JSON.toJSONString(data);
        }
        // All three success hooks get the same payload, in this order.
        onSuccess(payload);
        onResponse(payload);
        onComplete(payload);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Exception hooks run first, then the no-argument ones, then the (code, msg) hooks with
        // -1. A subclass overriding several hooks gets every call.
        onFailure(e);
        onError(e);
        onError();
        onFailure();
        // A null exception or message becomes an empty msg.
        String msg = e == null || e.getMessage() == null ? "" : e.getMessage();
        fail(-1, msg);
    }

    private void fail(int code, String msg) {
        onFailure(code, msg);
        onFailed(code, msg);
        onError(code, msg);
    }

    public void onStart() {
    }

    public void onFinish(int id) {
    }

    public void onSuccess(String result) {
    }

    public void onResponse(String result) {
    }

    public void onComplete(String result) {
    }

    public void onFailure(int code, String msg) {
    }

    public void onFailed(int code, String msg) {
    }

    public void onError(int code, String msg) {
    }

    public void onFailure(Exception e) {
    }

    public void onError(Exception e) {
    }

    public void onError() {
    }

    public void onFailure() {
    }
}
