/*
 * The request form takes the speaker's IP explicitly and answers on an LPNetworkListener; the
 * notify form takes no listener, so nothing comes back to the caller.
 */
package com.zentalia.core.device;

import com.zentalia.request.LPNetworkListener;

/**
 * Messages to and from a speaker's MCU carried over its HTTP API.
 */
public interface LPPassthroughViaHTTP {
    void passthroughViaHTTP(String ipAddr, String inCommand, String inValue, LPNetworkListener lpNetworkListener);

    void passthroughViaHTTPNotify(String inValue);
}
