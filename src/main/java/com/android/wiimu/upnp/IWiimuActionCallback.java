/*
 * success gets a raw Map, so callers cast its keys and values themselves.
 */
package com.android.wiimu.upnp;

import java.util.Map;

/**
 * Result of one UPnP action: the action's output values by argument name, or the failure.
 */
public interface IWiimuActionCallback {

    void success(Map map);

    void failure(Exception e);
}
