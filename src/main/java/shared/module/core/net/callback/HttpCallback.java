package shared.module.core.net.callback;

import app.http.convert.ConvertCallback;

/**
 * The link-conversion callback under the name HomeActivity uses: failures arrive as
 * onError(code, exception) instead of onFailure(code, exception).
 */
public class HttpCallback extends ConvertCallback {

    @Override
    public void onFailure(int code, Exception e) {
        onError(code, e);
    }

    public void onError(int code, Exception e) {
    }
}
