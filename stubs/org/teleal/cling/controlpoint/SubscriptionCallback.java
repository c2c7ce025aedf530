// Stands in for Cling 1.x org.teleal.cling.controlpoint.SubscriptionCallback (not served): a GENA
// event subscription to one service. SUBSCRIBE, renewal, NOTIFY handling and UNSUBSCRIBE are jUPnP's
// (org.jupnp.controlpoint.SubscriptionCallback); its reports are passed on here.
package org.teleal.cling.controlpoint;

import org.teleal.cling.model.gena.CancelReason;
import org.teleal.cling.model.gena.GENASubscription;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

public abstract class SubscriptionCallback implements Runnable {

    /** Subscription length asked for when none is given, in seconds. */
    private static final int DEFAULT_DURATION_SECONDS = 1800;

    protected final Service service;
    protected final Integer requestedDurationSeconds;
    private ControlPoint controlPoint;
    private org.jupnp.controlpoint.SubscriptionCallback subscription;

    protected SubscriptionCallback(Service service) {
        this(service, DEFAULT_DURATION_SECONDS);
    }

    protected SubscriptionCallback(Service service, int requestedDurationSeconds) {
        this.service = service;
        this.requestedDurationSeconds = requestedDurationSeconds;
    }

    public Service getService() {
        return service;
    }

    public synchronized ControlPoint getControlPoint() {
        return controlPoint;
    }

    public synchronized void setControlPoint(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }

    /** The subscription once established, else null. */
    public synchronized GENASubscription getSubscription() {
        // A new wrapper is built on each call, whereas Cling returns its one stored subscription
        // object.
        if (subscription == null || subscription.getSubscription() == null) {
            return null;
        }
        return new GENASubscription(subscription.getSubscription());
    }

    @Override
    public synchronized void run() {
        if (controlPoint == null) {
            throw new IllegalStateException("Callback must be executed through ControlPoint");
        }
        final SubscriptionCallback owner = this;
        subscription = new org.jupnp.controlpoint.SubscriptionCallback(
                (org.jupnp.model.meta.Service) service, requestedDurationSeconds) {
            @Override
            protected void failed(org.jupnp.model.gena.GENASubscription sub,
                                  org.jupnp.model.message.UpnpResponse responseStatus, Exception exception,
                                  String defaultMsg) {
                owner.failed(sub == null ? null : new GENASubscription(sub), UpnpResponse.from(responseStatus),
                        exception, defaultMsg);
            }

            @Override
            protected void established(org.jupnp.model.gena.GENASubscription sub) {
                owner.established(new GENASubscription(sub));
            }

            @Override
            protected void ended(org.jupnp.model.gena.GENASubscription sub, org.jupnp.model.gena.CancelReason reason,
                                 org.jupnp.model.message.UpnpResponse responseStatus) {
                owner.ended(new GENASubscription(sub), CancelReason.from(reason), UpnpResponse.from(responseStatus));
            }

            @Override
            protected void eventReceived(org.jupnp.model.gena.GENASubscription sub) {
                owner.eventReceived(new GENASubscription(sub));
            }

            @Override
            protected void eventsMissed(org.jupnp.model.gena.GENASubscription sub, int numberOfMissedEvents) {
                owner.eventsMissed(new GENASubscription(sub), numberOfMissedEvents);
            }
        };
        subscription.setControlPoint(controlPoint.getJupnpControlPoint());
        subscription.run();
    }

    /** Unsubscribes, or drops the subscription if the device is gone. */
    public synchronized void end() {
        if (subscription != null) {
            subscription.end();
        }
    }

    protected abstract void failed(GENASubscription subscription, UpnpResponse responseStatus, Exception exception,
                                   String defaultMsg);

    protected abstract void established(GENASubscription subscription);

    protected abstract void ended(GENASubscription subscription, CancelReason reason, UpnpResponse responseStatus);

    protected abstract void eventReceived(GENASubscription subscription);

    protected abstract void eventsMissed(GENASubscription subscription, int numberOfMissedEvents);

    @Override
    public String toString() {
        return "(SubscriptionCallback) " + service;
    }
}
