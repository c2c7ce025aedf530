package com.zentalia.network;

import app.log.AppLog;

/**
 * A ResultCallback whose two methods may be left out: a failure is logged, a success is dropped.
 * Subclasses override what they handle and may call super first.
 */
public class IOkHttpRequestCallback extends HttpRequestUtils.ResultCallback {

    private static final String TAG = "IOkHttpRequestCallback";

    @Override
    public void onFailure(Exception e) {
        AppLog.error(TAG, "request failed: " + (e == null ? "" : e.getMessage()));
    }

    @Override
    public void onSuccess(OkHttpResponseItem okHttpResponseItem) {
    }
}
