/*
 * Holds everything the SDK keeps about one speaker, keyed by the UPnP UUID fixed at construction.
 * The status, playback-info and media objects start empty and are filled in place by other code,
 * so each getter hands out the live object, not a copy. The player, settings, Spotify and HTTP
 * passthrough helpers are built once in the constructor for the same UUID and are never replaced;
 * only the group-selection flag and the stream services change later.
 */
package com.zentalia.core.device;

import com.zentalia.core.model.LPDeviceInfo;
import com.zentalia.core.model.LPDeviceStatus;
import com.zentalia.lpmdpkit.bean.DeviceStreamServices;
import com.zentalia.mediainfo.LPMediaInfo;

/**
 * A speaker on the LAN, known by the UUID of its UPnP device: its status, playback state and
 * media, and the objects that act on it.
 */
public class LPDevice {
    private final String upnpUUID;
    private final LPDeviceStatus deviceStatus = new LPDeviceStatus();
    private final LPDeviceInfo deviceInfo = new LPDeviceInfo();
    private final LPMediaInfo mediaInfo = new LPMediaInfo();
    private final ILPDevicePlayer player;
    private final LPDeviceSettings deviceSettings;
    private final LPDeviceSpotifySettings deviceSpotifySettings;
    private final LPPassthroughViaHTTP passthroughViaHTTP;
    /**
     * Null until setDeviceStreamServices is called.
     */
    private DeviceStreamServices deviceStreamServices;
    private boolean checkDevice;

    /**
     * Every helper receives the same UUID string as this device, so all four act on the speaker
     * this object stands for; the UUID is stored as given, with no check for null or format.
     */
    public LPDevice(String upnpUUID) {
        this.upnpUUID = upnpUUID;
        this.player = new LPDevicePlayerImpl(upnpUUID);
        this.deviceSettings = new LPDeviceSettingsImpl(upnpUUID);
        this.deviceSpotifySettings = new LPDeviceSpotifySettingsImpl(upnpUUID);
        this.passthroughViaHTTP = new LPPassthroughViaHTTPImpl(upnpUUID);
    }

    public String getUpnpUUID() {
        return upnpUUID;
    }

    /**
     * Read from deviceStatus on each call, so it follows later status updates; it is empty until
     * an IP has been set there.
     */
    public String getIp() {
        return deviceStatus.getIP();
    }

    public LPDeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public LPDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public LPMediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public ILPDevicePlayer getPlayer() {
        return player;
    }

    public LPDeviceSettings getDeviceSettings() {
        return deviceSettings;
    }

    public LPDeviceSpotifySettings getDeviceSpotifySettings() {
        return deviceSpotifySettings;
    }

    public LPPassthroughViaHTTP getPassthroughViaHTTP() {
        return passthroughViaHTTP;
    }

    /** True while the speaker is selected to be grouped (see LPMultiroomManager). */
    public boolean isCheckDevice() {
        return checkDevice;
    }

    public void setCheckDevice(boolean checkDevice) {
        this.checkDevice = checkDevice;
    }

    public DeviceStreamServices getDeviceStreamServices() {
        return deviceStreamServices;
    }

    public void setDeviceStreamServices(DeviceStreamServices deviceStreamServices) {
        this.deviceStreamServices = deviceStreamServices;
    }
}
