/*
 * Base callback with empty default methods, so a subclass overrides only the outcome it needs.
 */
package com.zentalia.network;

/**
 * Callback of a speaker HTTP request, delivered on the main thread; both methods do nothing unless
 * overridden.
 */
public abstract class IOkHttpRequestCallback extends HttpRequestUtils.ResultCallback {

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onSuccess(OkHttpResponseItem okHttpResponseItem) {
    }
}
