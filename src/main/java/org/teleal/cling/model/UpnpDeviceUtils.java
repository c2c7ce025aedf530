/*
 * Classifies an SSDP notification or search type string by comparing it with the header strings of
 * known device types and notification subtypes. Each check returns false for null or empty input
 * and true as soon as one of its constants matches.
 */
package org.teleal.cling.model;

import android.text.TextUtils;

import org.teleal.cling.model.types.NotificationSubtype;
import org.teleal.cling.model.types.UpnpDeviceType;

public class UpnpDeviceUtils {

    public static  boolean isGetWayDevice(String nt) {
        if(TextUtils.isEmpty(nt)) return false;
        if(nt.equals(NotificationSubtype.GETWAYDEVICE.getHeaderString())) {
            return true;
        }
        return false;
    }
    /**
     * Either the MediaRenderer device type or the DMALL subtype counts as a renderer, and both
     * comparisons are case-sensitive.
     */
    public static  boolean isMediaRendererType(String nt) {
        if(TextUtils.isEmpty(nt)) return false;
        if(nt.equals(UpnpDeviceType.MediaRenderer.getHeaderString())) {
            return true;
        }
        if(nt.equals(NotificationSubtype.DMALL.getHeaderString())) {
            return true;
        }
        return false;
    }
    /**
     * Unlike the other checks, this one ignores case; the MediaServer or ContentDirectory device
     * type and the DMSALL or ContentDirectory subtype all count.
     */
    public static  boolean isMediaServerType(String nt) {
        if(TextUtils.isEmpty(nt)) return false;
        if(nt.equalsIgnoreCase(UpnpDeviceType.MediaServer.getHeaderString())) {
            return true;
        }
        if(nt.equalsIgnoreCase(UpnpDeviceType.ContentDirectory.getHeaderString())) {
            return true;
        }
        if(nt.equalsIgnoreCase(NotificationSubtype.DMSALL.getHeaderString())) {
            return true;
        }
        if(nt.equalsIgnoreCase(NotificationSubtype.ContentDirectory.getHeaderString())) {
            return true;
        }
        return false;
    }
    public static  boolean isWFADevice(String nt) {
        if(TextUtils.isEmpty(nt)) return false;
        if(nt.equals(NotificationSubtype.WFADEVICE.getHeaderString())) {
            return true;
        }
        return false;
    }
}
