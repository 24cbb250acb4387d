package app.shop.core.net;

import app.http.HttpCallback;

/**
 * One page of the guess-like list, run by ApiClient.request(PageRequest).
 */
public class PageRequest {

    public final HttpCallback callback;
    public final int page;
    public final int size;

    /**
     * Fields are final and not checked here, so page and size are taken as given.
     */
    public PageRequest(HttpCallback callback, int page, int size) {
        this.callback = callback;
        this.page = page;
        this.size = size;
    }
}
