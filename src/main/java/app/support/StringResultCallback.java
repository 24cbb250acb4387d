package app.support;

import android.text.TextUtils;

import app.http.HttpCallback;

import okhttp3.Call;

/**
 * 取出响应中“=”后面的值，去掉空格和分号后交给 delegate
 */
public final class StringResultCallback extends HttpCallback {

    public final HttpCallback delegate;

    public StringResultCallback(HttpCallback delegate) {
        this.delegate = delegate;
    }

    /**
     * An empty response, or one with no value after an "=", goes to the delegate's onFailure.
     * Otherwise the part after the first "=" is passed on, e.g. "k = ab c;" becomes "abc".
     */
    @Override
    public void onResponse(String response, int id) {
        if (TextUtils.isEmpty(response)) {
            if (delegate != null) delegate.onFailure(new Exception(""));
            return;
        }
        if (delegate != null) {
            // Text after a second "=" is dropped, since only index 1 is used.
            String[] parts = response.split("=");
            if (parts.length < 2) {
                delegate.onFailure(new Exception(response));
                return;
            }
            String newTkl = parts[1].replace(" ", "").replace(";", "");
            delegate.onSuccess(newTkl);
        }
    }

    @Override
    public void onError(Call call, Exception ex, int id) {
        // A null delegate means the error is ignored.
        if (delegate != null) delegate.onFailure(ex);
    }
}
