/*
 * Base listener of a speaker HTTP request, with empty default methods to override as needed.
 */
package com.zentalia.request;

import com.zentalia.network.LPNetworkResponseItem;

/**
 * Result of a request to a speaker's HTTP API; both methods do nothing unless overridden.
 */
public abstract class LPNetworkListener {

    public void onSuccess(LPNetworkResponseItem item) {
    }

    public void onFailure(Exception e) {
    }
}
