package com.shop.core.http;

import app.http.HttpCallback;

import okhttp3.Call;

/**
 * The register screen's callback base: an HttpCallback where a failure the screen reports
 * itself with onFailure(Exception), like a transport error, ends in onError(-1, msg), so every
 * failure arrives as onError(code, msg).
 */
public class ErrorCodeCallback extends HttpCallback {

    @Override
    public void onError(Call call, Exception e, int id) {
        // Transport errors go through onFailure, so both paths end in onError(code, msg).
        onFailure(e);
    }

    @Override
    public void onFailure(Exception e) {
        // A missing exception or message becomes "", so onError never gets a null msg.
        onError(-1, e == null || e.getMessage() == null ? "" : e.getMessage());
    }
}
