/*
 * Finds a device's AVTransport, ContentDirectory, RenderingControl and PlayQueue services. The
 * three standard ones are matched by UDA service type name. The play queue is matched by a fixed
 * service id. Each finder returns the result of Device.findService, which is null when the device
 * has no matching service.
 */
package com.android.wiimu.upnp.impl;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.ServiceId;
import org.teleal.cling.model.types.UDAServiceType;

/**
 * service service lookup
 */
public class ServiceLookup {
    public static final String avTransportType = "AVTransport";//AVTransport
    public static final String renderingControlType = "RenderingControl";//RenderingControl
    public static final String playQueueServiceId = "PlayQueue";//PlayQueue
    public static final String contentDirectoryType = "ContentDirectory";;

    public static Service findAVTransportService(Device device) throws Exception {
        return device.findService(new UDAServiceType(avTransportType));
    }

    public static Service findContentDirectoryService(Device device) throws Exception {
        return device.findService(new UDAServiceType(contentDirectoryType));
    }

    /**
     * The play queue is looked up by its vendor service id, not by a UDA type like the other
     * three.
     */
    public static Service findPlayQueueService(Device device) throws Exception {
        return device.findService(ServiceId.valueOf("urn:wiimu-com:serviceId:PlayQueue"));
    }

    public static Service findRenderingControlService(Device device) throws Exception {
        return device.findService(new UDAServiceType(renderingControlType));
    }

}
