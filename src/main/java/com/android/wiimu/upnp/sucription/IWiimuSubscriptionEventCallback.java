/*
 * Receiver of a subscription's reports, with cling's GENA types passed through unchanged.
 */
package com.android.wiimu.upnp.sucription;

import org.teleal.cling.model.gena.CancelReason;
import org.teleal.cling.model.gena.GENASubscription;
import org.teleal.cling.model.message.UpnpResponse;

/**
 * Life of one event subscription: established, each event received, failure, end, and missed
 * events (a gap in the event sequence numbers).
 */
public interface IWiimuSubscriptionEventCallback {

    void established(GENASubscription subscription);

    void eventReceived(GENASubscription subscription);

    /**
     * Gets the failing response, the exception and the control point's default message, as
     * relayed.
     */
    void failed(GENASubscription subscription, UpnpResponse responseStatus, Exception exception, String defaultMsg);

    void ended(GENASubscription subscription, CancelReason reason, UpnpResponse responseStatus);

    /**
     * Gets only the count of missed events, not their contents.
     */
    void eventsMissed(GENASubscription subscription, int numberOfMissedEvents);
}
