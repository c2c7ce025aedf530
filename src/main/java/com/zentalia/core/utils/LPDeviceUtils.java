/*
 * Turns UPnP discovery data into LPDevice objects: convert2LPDevice makes one speaker from a
 * discovered renderer, and getSlaveDevices makes one per entry of a master's slave list, filling
 * each status by passing that entry back through LPDeviceStatus.setDeviceStatus. isA98 reads the
 * project those statuses set.
 */
package com.zentalia.core.utils;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentalia.core.app.LPDeviceManagerUtil;
import com.zentalia.core.device.LPDevice;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.RemoteDevice;

public class LPDeviceUtils {

    /**
     * A speaker for a UPnP renderer: keyed by its UDN ("uuid:..."), with the IP of the address it
     * announced. Its status is filled later from the renderer's status JSON.
     */
    public static LPDevice convert2LPDevice(Device device) {
        // The UDN's text form, "uuid:" prefix included, becomes the device key.
        LPDevice lpDevice = new LPDevice(device.getIdentity().getUdn().toString());
        // Only a remote device carries a descriptor URL; a local one gets no IP here and keeps the
        // empty default.
        if (device instanceof RemoteDevice) {
            URL descriptorURL = ((RemoteDevice) device).getIdentity().getDescriptorURL();
            if (descriptorURL != null) {
                // getHost gives only the host part, without port or path.
                lpDevice.getDeviceStatus().setIP(descriptorURL.getHost());
            }
        }
        return lpDevice;
    }

    /**
     * The slaves of a group master from its SlaveList: a JSON object whose "slave_list" array (or
     * a JSON array itself) holds one status object per slave, read like a status JSON ("uuid",
     * "ip", "DeviceName", ...). Entries without a uuid are skipped; unreadable text gives an empty
     * list.
     */
    public static List<LPDevice> getSlaveDevices(String slaveList) {
        List<LPDevice> devices = new ArrayList<>();
        // Null and "" give an empty, modifiable list, never null.
        if (TextUtils.isEmpty(slaveList)) {
            return devices;
        }
        JsonArray entries;
        try {
            JsonElement element = JsonParser.parseString(slaveList);
            // A top-level array is used directly; an object counts only when its "slave_list" is
            // an array, and any other shape or a parse error returns the empty list.
            if (element.isJsonArray()) {
                entries = element.getAsJsonArray();
            } else if (element.isJsonObject() && element.getAsJsonObject().has("slave_list")
                    && element.getAsJsonObject().get("slave_list").isJsonArray()) {
                entries = element.getAsJsonObject().getAsJsonArray("slave_list");
            } else {
                return devices;
            }
        } catch (Exception e) {
            return devices;
        }
        for (JsonElement entry : entries) {
            // Non-object entries, such as stray strings, are skipped without ending the loop.
            if (!entry.isJsonObject()) {
                continue;
            }
            JsonObject slave = entry.getAsJsonObject();
            JsonElement uuid = slave.get("uuid");
            if (uuid == null || uuid.isJsonNull() || TextUtils.isEmpty(uuid.getAsString())) {
                continue;
            }
            String id = uuid.getAsString();
            // A uuid already starting with "uuid:" is kept as is; a bare one goes through
            // LPDeviceManagerUtil.uuid2UpnpUUID first.
            LPDevice device = new LPDevice(id.startsWith("uuid:") ? id : LPDeviceManagerUtil.uuid2UpnpUUID(id));
            // The entry is re-serialised and read as a status JSON, so a slave's "ip",
            // "DeviceName" or "project" fill its status as a master's do, and missing keys keep
            // the defaults.
            device.getDeviceStatus().setDeviceStatus(slave.toString());
            devices.add(device);
        }
        return devices;
    }

    /** True for the A98 model, which keeps its slaves to itself. */
    public static boolean isA98(LPDevice device) {
        // The project is upper-cased first, so "a98" also matches, and the test is a substring
        // one: any project containing "A98" counts.
        return device != null && device.getDeviceStatus().getProject() != null
                && device.getDeviceStatus().getProject().toUpperCase().contains("A98");
    }
}
