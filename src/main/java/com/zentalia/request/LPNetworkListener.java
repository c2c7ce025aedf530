package com.zentalia.request;

import app.log.AppLog;

import com.zentalia.network.LPNetworkResponseItem;

/**
 * Result of a device command sent through LPNetwork or LPRequestAction. Either method may be left
 * out: a failure is logged, a success is dropped. Subclasses may call super first.
 */
public abstract class LPNetworkListener {

    private static final String TAG = "LPNetworkListener";

    public void onSuccess(LPNetworkResponseItem responseItem) {
    }

    public void onFailure(Exception e) {
        AppLog.error(TAG, "request failed: " + (e == null ? "" : e.getMessage()));
    }
}
