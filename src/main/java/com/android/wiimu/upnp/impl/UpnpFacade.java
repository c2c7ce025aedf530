/*
 * Serves as the static entry point that hands out and replaces the singleton AV transport, play
 * queue, rendering control and subscription handlers. Each setter changes the shared singleton for
 * all callers. All three execute variants read the Android UPnP service from the search control
 * point's singleton each time they run. They reject a null service before a null callback and then
 * pass the callback to the control point. The service must be set up on that control point before
 * any execute call.
 */
package com.android.wiimu.upnp.impl;

import com.android.wiimu.upnp.IWiimuAVTransport;
import com.android.wiimu.upnp.IWiimuPlayQueue;
import com.android.wiimu.upnp.IWiimuRenderingControl;
import com.android.wiimu.upnp.sucription.IWiimuSubscriptionEvent;
import com.android.wiimu.upnp.sucription.SubscriptionEventDispatcher2;
import com.zentalia.core.clingx.LPSearchControlPoint;

import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.controlpoint.ActionCallbackNotResponse;
import org.teleal.cling.controlpoint.SubscriptionCallback;

/**
 * Executes UPnP callbacks on the control point and gives access to the transport,
 * play queue, rendering control and subscription handlers.
 */
public class UpnpFacade {

    public static IWiimuAVTransport getAVTransport() {
        return AVTransportProxy.getInstance();
    }

    /**
     * Replaces the target of the shared AVTransportProxy, so every holder of getAVTransport sees
     * the new implementation on its next call.
     */
    public static void setAVTransport(IWiimuAVTransport delegate) {
        AVTransportProxy.getInstance().setDelegate(delegate);
    }

    public static void setPlayQueue(IWiimuPlayQueue delegate) {
        PlayQueueManager.getInstance().setDelegate(delegate);
    }

    public static void setRenderingControl(IWiimuRenderingControl delegate) {
        RenderingControlManager.getInstance().setDelegate(delegate);
    }

    public static void setSubscriptionEvent(IWiimuSubscriptionEvent delegate) {
        SubscriptionEventDispatcher2.getInstance().setDelegate(delegate);
    }

    /**
     * The service is checked before the action. With no initialized service and a null action, the
     * caller gets the service message.
     */
    public static void execute(ActionCallback action) {
        // Read fresh on every call, so execution starts working as soon as the control point's
        // service is set, and no reference is cached here.
        AndroidUpnpService upnpservice = LPSearchControlPoint.getInstance().upnpservice;
        if (upnpservice == null) {
            throw new UpnpArgumentException("AndroidUpnpService  is null , please make sure it initialized");
        }
        if (action == null) {
            throw new UpnpArgumentException("ActionCallback is null,please input the correct ActionCallback");
        }

        // Cling's control point runs the action asynchronously, so results arrive later through
        // the callback's success or failure, not through this method.
        upnpservice.getControlPoint().execute(action);
    }

    /**
     * Same checks as execute, for actions that expect no response.
     */
    public static void executeNotResponse(ActionCallbackNotResponse subcriptionCallback) {
        AndroidUpnpService upnpservice = LPSearchControlPoint.getInstance().upnpservice;
        if (upnpservice == null) {
            throw new UpnpArgumentException("AndroidUpnpService  is null , please make sure it initialized");
        }
        if (subcriptionCallback == null) {
            throw new UpnpArgumentException("ActionCallback is null,please input the correct ActionCallback");
        }

        // Passes the callback to the control point's execute overload for
        // ActionCallbackNotResponse.
        upnpservice.getControlPoint().execute(subcriptionCallback);
    }

    /**
     * Same checks as execute, but starts an event subscription instead of a one-off action.
     */
    public static void executeSubscription(SubscriptionCallback subcriptionCallback) {
        AndroidUpnpService upnpservice = LPSearchControlPoint.getInstance().upnpservice;
        if (upnpservice == null) {
            throw new UpnpArgumentException("AndroidUpnpService  is null , please make sure it initialized");
        }
        if (subcriptionCallback == null) {
            throw new UpnpArgumentException("SubscriptionCallback is null,please input the correct SubscriptionCallback");
        }

        // Starts the subscription on the control point; events are then delivered through the
        // SubscriptionCallback passed in.
        upnpservice.getControlPoint().execute(subcriptionCallback);
    }

    /**
     * The getters return the same singletons the setters modify, so a delegate set earlier applies
     * to calls made through these references.
     */
    public static IWiimuPlayQueue getPlayQueue() {
        return PlayQueueManager.getInstance();
    }

    public static IWiimuRenderingControl getRenderingControl() {
        return RenderingControlManager.getInstance();
    }

    public static IWiimuSubscriptionEvent getSubscriptionEvent() {
        return SubscriptionEventDispatcher2.getInstance();
    }

}
