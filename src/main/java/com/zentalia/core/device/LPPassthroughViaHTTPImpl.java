/*
 * Sends passthrough commands to a device over HTTP, and broadcasts incoming passthrough values to
 * observers as notifications tagged with the stored UPnP UUID.
 */
package com.zentalia.core.device;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zentalia.lpmdpkit.observer.LPDeviceObserverManager;
import com.zentalia.lpmdpkit.observer.LPNotification;
import com.zentalia.lpmdpkit.observer.LPNotificationType;
import com.zentalia.request.LPNetwork;
import com.zentalia.request.LPNetworkListener;

import java.util.HashMap;
import java.util.Map;

public class LPPassthroughViaHTTPImpl implements LPPassthroughViaHTTP {

    /**
     * UUID stamped on each notification from passthroughViaHTTPNotify. The HTTP post does not use
     * it; it goes to the address passed in.
     */
    private String upnpUUID = "";

    public LPPassthroughViaHTTPImpl(String upnpUUID) {
        this.upnpUUID = upnpUUID;
    }

    /* Posts "command=<inCommand>:<inValue>" to the device over HTTP */
    @Override
    public void passthroughViaHTTP(String ipAddr, String inCommand, String inValue, LPNetworkListener lpNetworkListener){
        // For example, inCommand "A" and inValue "1" post the body command=A:1. An empty or null
        // inValue sends nothing and reports failure to the listener if one is given, while
        // inCommand is not checked.
        if (!TextUtils.isEmpty(inValue)) {
            String command = String.format("command=%s:%s", inCommand, inValue);
            LPNetwork.getInstance().post(ipAddr, null, command, lpNetworkListener);
        }else{
            if (null != lpNetworkListener)
                lpNetworkListener.onFailure(new Exception("parameter cannot be empty"));
        }
    }

    @Override
    public void passthroughViaHTTPNotify(String inValue){
        // The value is wrapped as the info field of a JSON object and sent as the payload of a
        // PASSTHROUGH_MESSAGE_CHANGED notification to the passthrough observers.
        HashMap map = new HashMap();
        map.put("info", inValue);
        String payload = new Gson().toJson(map);
        LPNotification notification = new LPNotification.NotifiyBuilder().setType(LPNotificationType.PASSTHROUGH_MESSAGE_CHANGED).setUuid(upnpUUID).setPayload(payload).build();
        LPDeviceObserverManager.getInstance().notifyPassthroughObserver(notification);
    }

}
