/*
 * Turns a request to follow one of a speaker's three evented services into a cling
 * SubscriptionCallback run through UpnpFacade, and relays its reports one to one to the caller's
 * callback. ServiceLookup finds the service on the device. Each public method guards the device
 * and subscribe guards the service, so nothing runs without both. The callback may be null: the
 * subscription still starts, but its reports are dropped.
 */
package com.android.wiimu.upnp.sucription;

import com.android.wiimu.upnp.impl.ServiceLookup;
import com.android.wiimu.upnp.impl.UpnpFacade;

import org.teleal.cling.controlpoint.SubscriptionCallback;
import org.teleal.cling.model.gena.CancelReason;
import org.teleal.cling.model.gena.GENASubscription;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.Service;

/**
 * Subscribes through the control point and passes every subscription report on to the callback.
 * A null device, or one without the service, is skipped without a callback.
 */
public class DefaultSubscriptionEvent implements IWiimuSubscriptionEvent {

    /** Subscription length asked of the speaker, in seconds; the control point renews it. */
    private static final int SUBSCRIPTION_SECONDS = 1800;

    @Override
    public void subscriptEventAVTransport(Device device, IWiimuSubscriptionEventCallback callback) throws Exception {
        if (device == null) {
            return;
        }
        // If the lookup returns null, subscribe returns without subscribing or calling back.
        subscribe(ServiceLookup.findAVTransportService(device), callback);
    }

    @Override
    public void subscriptEventRenderingControl(Device device, IWiimuSubscriptionEventCallback callback) throws Exception {
        if (device == null) {
            return;
        }
        subscribe(ServiceLookup.findRenderingControlService(device), callback);
    }

    @Override
    public void subscriptEventPlayQueue(Device device, IWiimuSubscriptionEventCallback callback) throws Exception {
        if (device == null) {
            return;
        }
        subscribe(ServiceLookup.findPlayQueueService(device), callback);
    }

    private void subscribe(Service service, final IWiimuSubscriptionEventCallback callback) {
        if (service == null) {
            return;
        }
        // Each call builds its own callback object, holding the service and the fixed length, and
        // hands it to UpnpFacade.
        UpnpFacade.executeSubscription(new SubscriptionCallback(service, SUBSCRIPTION_SECONDS) {
            @Override
            protected void failed(GENASubscription subscription, UpnpResponse responseStatus, Exception exception,
                                  String defaultMsg) {
                // The failure arguments pass through unchanged, so the caller sees the control
                // point's own status and message.
                if (callback != null) {
                    callback.failed(subscription, responseStatus, exception, defaultMsg);
                }
            }

            @Override
            protected void established(GENASubscription subscription) {
                if (callback != null) {
                    callback.established(subscription);
                }
            }

            @Override
            protected void ended(GENASubscription subscription, CancelReason reason, UpnpResponse responseStatus) {
                if (callback != null) {
                    callback.ended(subscription, reason, responseStatus);
                }
            }

            @Override
            protected void eventReceived(GENASubscription subscription) {
                // Every event report passes through here. Reading its values is left to the
                // caller, for instance through SubscriptionEventDispatcher.
                if (callback != null) {
                    callback.eventReceived(subscription);
                }
            }

            @Override
            protected void eventsMissed(GENASubscription subscription, int numberOfMissedEvents) {
                if (callback != null) {
                    // The missed count passes on as given; no missed event is fetched again here.
                    callback.eventsMissed(subscription, numberOfMissedEvents);
                }
            }
        });
    }
}
