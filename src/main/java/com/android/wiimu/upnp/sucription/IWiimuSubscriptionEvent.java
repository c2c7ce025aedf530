/*
 * Contract for starting one event subscription per service of a device, each reporting through its
 * own callback object. Implementations may skip absent devices or services without calling back.
 */
package com.android.wiimu.upnp.sucription;

import org.teleal.cling.model.meta.Device;

/**
 * GENA event subscriptions to the three evented services of a speaker.
 */
public interface IWiimuSubscriptionEvent {

    void subscriptEventAVTransport(Device device, IWiimuSubscriptionEventCallback callback) throws Exception;

    void subscriptEventRenderingControl(Device device, IWiimuSubscriptionEventCallback callback) throws Exception;

    void subscriptEventPlayQueue(Device device, IWiimuSubscriptionEventCallback callback) throws Exception;
}
