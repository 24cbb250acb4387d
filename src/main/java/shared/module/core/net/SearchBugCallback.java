package shared.module.core.net;

import app.http.HttpCallback;

/**
 * Callback of the searchbug report; its answer is not used.
 */
public class SearchBugCallback extends HttpCallback {
}
