package shared.module.core.net.callback;

import app.http.convert.ConvertCallback;

/**
 * A link-conversion callback whose failures arrive as onError(code, exception) instead of
 * onFailure(code, exception).
 */
public class ConvertErrorCallback extends ConvertCallback {

    @Override
    public void onFailure(int code, Exception e) {
        // Subclasses override onError. Overriding onFailure as well would stop this forwarding.
        onError(code, e);
    }

    public void onError(int code, Exception e) {
    }
}
