/*
 * Builds a speaker's status in two ways: setDeviceStatus merges a status JSON through three
 * readers (string, flags, integer) that each fall back to the current value, and plain setters
 * record what other SDK code learns afterwards. Because missing keys keep old values, repeated
 * calls accumulate state rather than reset it. Defaults are empty strings or zero, except
 * upnpVersion and hideSSID at "0", uartPassPort at 8899, and the group role at slave and unmasked.
 * Volume uses a timestamp guard shared with LPDeviceInfo through Timestamps.
 */
package com.zentalia.core.model;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentalia.core.status.LPPendingMask;
import com.zentalia.core.status.LPPendingSlave;

/**
 * Status of a speaker: what its status JSON (the Status output of GetControlDeviceInfo, or the
 * answer to httpapi.asp?command=getStatusEx) says about it, plus what the SDK learns while it is
 * listed (group role, volume, battery, internet). Keys of the status JSON read here:
 * uuid, DeviceName, GroupName, ssid, MAC, ip, project, hardware, firmware, NewVer, mcu_ver,
 * mcu_ver_new, VersionUpdate, build, Release, plm_support, group, master_uuid,
 * security, security_version, tz, tz_info_ver, upnp_version, internet, version_control, usb,
 * hideSSID, preset_key, RSSI, uart_pass_port.
 * A volume set with a timestamp is kept only if the timestamp is not older than the one last
 * applied; setTimeStamp("0") restarts that order.
 */
public class LPDeviceStatus {
    /**
     * Filled only from the "uuid" key of a status JSON; upnpUUID below is a separate value changed
     * only through setUpnpUUID, so the two need not match in form.
     */
    private String UUID = "";
    private String upnpUUID = "";
    private String friendlyName = "";
    private String groupName = "";
    private String SSID = "";
    private String MAC = "";
    private String IP = "";
    private String project = "";
    private String hardware = "";
    private String firmware = "";
    private String newVer = "";
    private String MCUVer = "";
    private String MCUNewVer = "";
    private String build = "";
    private String release = "";
    private int plm_support;
    private int group;
    private String master_uuid = "";
    private String router = "";
    private String security = "";
    private int tz;
    private String tz_info_ver = "";
    private String upnpVersion = "0";
    private int internet;
    private boolean versionControl;
    private String securityVersion = "";
    private String usb = "";
    private String hideSSID = "0";
    private int presetKey;
    private int wifiStrength;
    /** LPPassthrough's own default port until the status names one. */
    private int uartPassPort = 8899;
    private int currentVolume;
    /**
     * Stamp of the last volume accepted by the two-argument setCurrentVolume; starting at "0" lets
     * the first non-negative stamp through.
     */
    private String timeStamp = "0";
    private int batteryFlag;
    private int batteryPercent;
    private int verUpdateFlag;
    private int versionUpdate;
    private String slaveList = "";
    /**
     * Group role and mask are not keys of the status JSON read here; they keep these defaults
     * until their setters run.
     */
    private LPPendingSlave pendSlave = LPPendingSlave.LP_PENDING_SLAVE;
    private LPPendingMask pendMask = LPPendingMask.LP_PENDING_UNMASK;

    /**
     * Takes the fields the status JSON carries; fields it lacks keep their values. Text that is
     * not a JSON object changes nothing.
     */
    public void setDeviceStatus(String json) {
        // Null and "" return before parsing, leaving every field as it was.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        JsonObject o;
        // Malformed text throws into the catch, and an array or primitive fails the object test;
        // either way nothing is changed.
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonObject()) {
                return;
            }
            o = element.getAsJsonObject();
        } catch (Exception e) {
            return;
        }
        // Each reader gets the field's current value as fallback, so a partial status such as
        // {"DeviceName":"Kitchen"} changes only friendlyName and keeps everything else, including
        // values set through setters.
        UUID = string(o, "uuid", UUID);
        friendlyName = string(o, "DeviceName", friendlyName);
        groupName = string(o, "GroupName", groupName);
        SSID = string(o, "ssid", SSID);
        MAC = string(o, "MAC", MAC);
        IP = string(o, "ip", IP);
        project = string(o, "project", project);
        hardware = string(o, "hardware", hardware);
        firmware = string(o, "firmware", firmware);
        newVer = string(o, "NewVer", newVer);
        MCUVer = string(o, "mcu_ver", MCUVer);
        MCUNewVer = string(o, "mcu_ver_new", MCUNewVer);
        build = string(o, "build", build);
        release = string(o, "Release", release);
        // plm_support goes through flags so hex text works: "0x6" and "6" both store 6.
        plm_support = flags(o, "plm_support", plm_support);
        versionUpdate = integer(o, "VersionUpdate", versionUpdate);
        group = integer(o, "group", group);
        master_uuid = string(o, "master_uuid", master_uuid);
        security = string(o, "security", security);
        tz = integer(o, "tz", tz);
        tz_info_ver = string(o, "tz_info_ver", tz_info_ver);
        upnpVersion = string(o, "upnp_version", upnpVersion);
        internet = integer(o, "internet", internet);
        // The current boolean is turned into 1 or 0 as fallback so a missing key keeps it; only a
        // number equal to 1 after truncation, such as "1" or "1.0", gives true.
        versionControl = integer(o, "version_control", versionControl ? 1 : 0) == 1;
        securityVersion = string(o, "security_version", securityVersion);
        usb = string(o, "usb", usb);
        hideSSID = string(o, "hideSSID", hideSSID);
        presetKey = integer(o, "preset_key", presetKey);
        wifiStrength = integer(o, "RSSI", wifiStrength);
        // A status without uart_pass_port keeps 8899 or the port read before.
        uartPassPort = integer(o, "uart_pass_port", uartPassPort);
    }

    private static String string(JsonObject o, String key, String fallback) {
        JsonElement e = o.get(key);
        // getAsString gives the text of JSON numbers and booleans too, so {"tz_info_ver":2} stores
        // "2"; only an absent key or JSON null keeps the fallback.
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    /** A bit field given in decimal or as "0x..." hex. */
    private static int flags(JsonObject o, String key, int fallback) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return fallback;
        }
        String v = e.getAsString().trim();
        try {
            // The value is trimmed, then the hex digits are parsed as a long and narrowed to int,
            // so " 0x1F " gives 31 and a full 32-bit mask such as "0xFFFFFFFF" comes back as -1;
            // an empty "0x", a bad digit or plain text returns the fallback.
            return v.startsWith("0x") || v.startsWith("0X") ? (int) Long.parseLong(v.substring(2), 16) : Integer.parseInt(v);
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    private static int integer(JsonObject o, String key, int fallback) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return fallback;
        }
        try {
            // Parsing as double accepts "3", "3.0" and " 3 " alike; the cast truncates toward zero
            // ("-2.9" gives -2) and clamps values beyond int range to Integer.MAX_VALUE or
            // MIN_VALUE, while a JSON boolean's "true" fails and keeps the fallback.
            return (int) Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    public String getUUID() {
        return UUID;
    }

    public String getUpnpUUID() {
        return upnpUUID;
    }

    public void setUpnpUUID(String upnpUUID) {
        this.upnpUUID = upnpUUID;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    /**
     * A name set here lasts until the next status JSON that carries DeviceName.
     */
    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getMAC() {
        return MAC;
    }

    public String getIP() {
        return IP;
    }

    /**
     * A status JSON with an "ip" key replaces whatever was set here, for example the host taken
     * from a UPnP announcement.
     */
    public void setIP(String IP) {
        this.IP = IP;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    /** The speaker's module, such as "A31". */
    public String getHardware() {
        return hardware;
    }

    /** Release date of the firmware. */
    public String getRelease() {
        return release;
    }

    /** The inputs the speaker has besides Wi-Fi, one bit each (bit 1 line-in, 2 Bluetooth, ...). */
    public int getPlm_support() {
        return plm_support;
    }

    public String getFirmware() {
        return firmware;
    }

    /** The firmware version offered as an update; empty or "0" when none. */
    public String getNewVer() {
        return newVer;
    }

    public String getMCUVer() {
        return MCUVer;
    }

    /** The MCU version offered as an update; empty or "0" when none. */
    public String getMCUNewVer() {
        return MCUNewVer;
    }

    /** True when the speaker reports a firmware update to install (VersionUpdate 1). */
    public boolean hasUpdate() {
        // Both the "VersionUpdate" key and setVersionUpdate feed this value, so whichever ran last
        // decides; any value other than 1 is false.
        return versionUpdate == 1;
    }

    /** True when the speaker runs its backup build, which an update replaces. */
    public boolean isBuildBackup() {
        // Case-insensitive, so "Backup" also counts; an empty or other build string is false.
        return "backup".equalsIgnoreCase(build);
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getMaster_uuid() {
        return master_uuid;
    }

    public void setMaster_uuid(String master_uuid) {
        this.master_uuid = master_uuid;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public String getSecurity() {
        return security;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    /** True for speakers of security version 3, which take secrets AES-encrypted. */
    public boolean isSecurity3() {
        // A prefix test on the text: "3" and "3.1" count, and so does "30", while "" and "2" do
        // not.
        return securityVersion.startsWith("3");
    }

    /** How many preset keys the speaker has. */
    /** Wi-Fi signal strength (RSSI, dBm) the status reports. */
    public int getWifiStrength() {
        return wifiStrength;
    }

    /** The TCP port of the speaker's UART pass-through (LPPassthrough). */
    public int getUartPassPort() {
        return uartPassPort;
    }

    public int getPresetKey() {
        return presetKey;
    }

    /** The USB disk the speaker reports; empty when none is plugged in. */
    public String getUsb() {
        return usb;
    }

    /** "1" when the speaker's own Wi-Fi hotspot is hidden, else "0". */
    public void setHideSSID(String hideSSID) {
        this.hideSSID = hideSSID;
    }

    /** The speaker's time zone, whole hours from UTC. */
    public int getTz() {
        return tz;
    }

    public String getTz_info_ver() {
        return tz_info_ver;
    }

    /** The speaker's UPnP firmware generation as a number, such as "1005". */
    public String getUpnpVersion() {
        return upnpVersion;
    }

    public void setUpnpVersion(String upnpVersion) {
        this.upnpVersion = upnpVersion;
    }

    /**
     * Overrides the "internet" value of the last status until a status carrying that key arrives.
     */
    public void setInternet(int internet) {
        this.internet = internet;
    }

    /** True when the speaker can tell which stream services it supports (StreamServicesCapability). */
    public boolean hasVersionControl() {
        return versionControl;
    }

    public int getCurrentVolume() {
        return currentVolume;
    }

    /**
     * Leaves timeStamp as it was, so a later stamped call still compares against the last stamp,
     * not against this change.
     */
    public void setCurrentVolume(int currentVolume) {
        this.currentVolume = currentVolume;
    }

    public void setCurrentVolume(int currentVolume, String timeStamp) {
        // Example: after stamp "120" a call with "100" is dropped, while "120" or "130" applies
        // and becomes the new stamp. An unreadable stamp is applied and stored, and the next
        // stamped call then applies whatever its value, since the comparison fails again.
        if (Timestamps.isOlder(timeStamp, this.timeStamp)) {
            return;
        }
        this.currentVolume = currentVolume;
        this.timeStamp = timeStamp;
    }

    /**
     * Changes only the stamp the next stamped volume is checked against; currentVolume stays.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setBatteryPercent(int batteryFlag, int batteryPercent) {
        this.batteryFlag = batteryFlag;
        this.batteryPercent = batteryPercent;
    }

    public void setVerUpdateFlag(int verUpdateFlag) {
        this.verUpdateFlag = verUpdateFlag;
    }

    public void setVersionUpdate(int versionUpdate) {
        this.versionUpdate = versionUpdate;
    }

    public void setSlaveList(String slaveList) {
        this.slaveList = slaveList;
    }

    public LPPendingSlave getPendSlave() {
        return pendSlave;
    }

    /**
     * Only this setter changes the role; reading a status JSON never does, even when its group or
     * master_uuid keys change.
     */
    public void setPendSlave(LPPendingSlave pendSlave) {
        this.pendSlave = pendSlave;
    }

    public LPPendingMask getPendMask() {
        return pendMask;
    }

    public void setPendMask(LPPendingMask pendMask) {
        this.pendMask = pendMask;
    }
}
