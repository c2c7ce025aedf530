/*
 * Bridges UPnP registry events into the app's device cache, poller registry and browse listener.
 * When a local or remote device appears, deviceAdded files MediaServer and MediaRenderer devices
 * into DeviceRegistry, builds a DeviceInfo2 and starts a ControlInfoThread that asks the rendering
 * control for device details. Its success callback runs updateDeviceInfo, which sets the firmware
 * role and status, reconciles the cache and ends in addDevice, which registers a DevicePoller and
 * notifies the browse listener. Removal events flow through deviceRemoved into deviceRemove, which
 * tears down the registry entry, poller and cache entry and then notifies the listener.
 */
package com.android.wiimu.upnp;

import com.android.wiimu.utils.DeviceUtil;
import com.android.wiimu.utils.WifiUtil;
import com.android.wiimu.upnp.impl.UpnpFacade;
import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.clingx.LPSearchControlPoint;
import com.zentalia.core.utils.LPWiFiResultUtils;

import app.log.AppLog;
import app.model.DeviceInfo2;
import app.model.DeviceStatus;
import app.upnp.cache.UpnpDeviceCache;

import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.types.DeviceType;
import org.teleal.cling.registry.DefaultRegistryListener;
import org.teleal.cling.registry.Registry;

public class DeviceDiscoveryListener extends DefaultRegistryListener {
    /**
     * Guards deviceRemove only; the add path runs without this lock.
     */
    private ReentrantLock lock = new ReentrantLock();
    /**
     * May be null; then addDevice and deviceRemove still update the caches but send no
     * notification, and no poller is started.
     */
    private WiimuUpnpBrowseListener browseListener = null;

    public DeviceDiscoveryListener(WiimuUpnpBrowseListener browseListener) {
        this.browseListener = browseListener;
    }

    /**
     * Walks the cached master list and stops at the first match. A same-named entry is dropped
     * from the cache and its poller removed directly, with no notification. An entry whose status
     * equals the new one goes through deviceRemove, which also notifies the listener. Example:
     * masters [A, B] and a new device named B whose status differs from A's: index 0 matches
     * neither test, index 1 matches by name, so B's old entry is dropped.
     */
    private void removeConflictingDevices(DeviceInfo2 deviceInfo) {
        List<DeviceInfo2> devices = UpnpDeviceCache.getInstance().getMasterDevices();
        if(devices != null && !devices.isEmpty()){
            int size = devices.size();
            for(int i=0; i<size; ++i){
                if(deviceInfo.getDeviceName().equals(devices.get(i).getDeviceName())){
                    UpnpDeviceCache.getInstance().removeDevice(deviceInfo.getDeviceName());
                    PollerRegistry.getInstance().removePoller(deviceInfo.getDeviceName());
                    return;
                }else if(deviceInfo.getStatus().equals(devices.get(i).getStatus())){
                    deviceRemove(devices.get(i).getDeviceName());
                    return;
                }
            }
        }
    }

    /**
     * Interprets the map returned by getControlDeviceInfo. Only the MultiType values "1" and "0"
     * are handled; any other value, or a map without MultiType, leaves the device unchanged and
     * unregistered.
     */
    private void updateDeviceInfo(DeviceInfo2 deviceInfo, Map map) {
        if (map == null || !map.containsKey("MultiType")){
            return;
        }
        String multi_type = map.get("MultiType").toString();
        String slave_mask = map.get("SlaveMask").toString();
        String firmware = "";
        // MultiType "1" counts as master only when LPWiFiResultUtils reports an access-point
        // connection or the device's IP equals the fixed address tested here; otherwise it is a
        // slave. MultiType "0" is always a slave.
        if (multi_type.equals("1")) {
            if (LPWiFiResultUtils.isWiFiConnectAP() || (deviceInfo.getStatus().getIpAddress().equals("10.10.10.254"))) {
                firmware = "master";
            } else {
                firmware = "slave";
            }
        } else if(multi_type.equals("0")){
            firmware = "slave";
        } else {
            return;
        }
        deviceInfo.setFirmware(firmware);

        // The parsed status replaces the device's status and its retry count is set to 1.
        // SlaveMask "1" maps to "mask" and any other value to "unmask".
        if (map.containsKey("Status")) {
            DeviceStatus status = DeviceUtil.parseDeviceStatusJson(map.get("Status").toString());
            deviceInfo.setStatus(status);
            deviceInfo.getStatus().setRetryCount(1);
            deviceInfo.setSubnetMask(slave_mask.equals("1") ? "mask" : "unmask");
            deviceInfo.getStatus().setUserName(status.getUserName());
            deviceInfo.getStatus().setExtraInfo(status.getExtraInfo());
            deviceInfo.getStatus().setMacAddress(status.getMacAddress());
            deviceInfo.getStatus().setUuid(status.getUuid());
            deviceInfo.getStatus().setSubtitle(status.getSubtitle());

            // A cached entry with the same name also receives the new status, so both objects stay
            // in step.
            DeviceInfo2 local_device = UpnpDeviceCache.getInstance().getDevice(deviceInfo.getDeviceName());
            if(null != local_device){
                local_device.setStatus(status);
            }
        }
        // A master clears any cached entry under its name, removes conflicting masters, and then
        // registers itself before its slaves. Each slave's publish time field is set to the
        // master's device name to link the two. Slaves are added straight to the cache, with no
        // poller and no browse notification.
        if (multi_type.equals("1")) {
            UpnpDeviceCache.getInstance().removeByUuid(deviceInfo.getDeviceName());
            removeConflictingDevices(deviceInfo);
            addDevice(deviceInfo);

            if (map.containsKey("SlaveList")) {
                List<DeviceInfo2> slaves = DeviceUtil.parseSlaveList(map.get("SlaveList").toString());
                if (slaves != null) {
                    int size = slaves.size();
                    for (int i = 0; i < size; i++) {
                        DeviceInfo2 slave = slaves.get(i);
                        slave.getStatus().setPublishTime(deviceInfo.getDeviceName());
                        UpnpDeviceCache.getInstance().addDevice(slave);
                    }
                }
            }
        }else if(multi_type.equals("0")){
            // On the device's own Wi-Fi, a slave is linked to the first cached master by writing
            // that master's name into its publish time field; otherwise the parsed value is kept.
            if(WifiUtil.isWiimuDeviceWifi(LPDeviceManager.getInstance().getContext().getApplicationContext())){
                List<DeviceInfo2> masters = UpnpDeviceCache.getInstance().getMasterDevices();
                if(null != masters && masters.size() > 0){
                    DeviceInfo2 master = masters.get(0);
                    deviceInfo.getStatus().setPublishTime(master.getDeviceName());
                }
            }
            addDevice(deviceInfo);
        }
    }

    /**
     * A new name is added with addDevice and a known one with addMasterDevice. Any poller already
     * registered under the name is unregistered and replaced by a fresh DevicePoller, so a
     * rediscovered device gets a new poller in the registry.
     */
    private void addDevice(DeviceInfo2 deviceInfo) {
        if (deviceInfo == null) {
            return;
        }

        //device cache
        if (UpnpDeviceCache.getInstance().getDevice(deviceInfo.getDeviceName()) == null) {
            UpnpDeviceCache.getInstance().addDevice(deviceInfo);
        } else {
            UpnpDeviceCache.getInstance().addMasterDevice(deviceInfo);
        }

        //poller
        DevicePoller poller = PollerRegistry.getInstance().getPoller(deviceInfo.getDeviceName());
        if(null != poller){
            PollerRegistry.getInstance().removePoller(deviceInfo.getDeviceName());
            poller = null;
        }
        if(null == poller){
            poller = new DevicePoller(deviceInfo);
        }
        PollerRegistry.getInstance().addPoller(deviceInfo.getDeviceName(), poller);


        // Polling starts only when a browse listener exists; otherwise the poller stays registered
        // but idle.
        if (browseListener != null) {
            browseListener.deviceAdded(deviceInfo);

            poller.startPolling();
        }
    }

    /**
     * A MediaServer is recorded as a control device and returns at once, with no info fetch. A
     * MediaRenderer is recorded and then fetched. Any other root device is scanned for embedded
     * MediaServers and is still fetched.
     */
    private void deviceAdded(Device device) {
        if (device == null) {
            return;
        }
        String device_type = device.getType().toString();
        if(device_type.indexOf("MediaServer") > 0){
            DeviceRegistry.getInstance().upsertControl(device);
            return;
        }else if (device_type.indexOf("MediaRenderer") > 0) {
            DeviceRegistry.getInstance().upsertRenderer(device);
        } else {
            Device[] embedded = device.getEmbeddedDevices();
            for (int i = 0; i < embedded.length; i++) {
                Device emb = embedded[i];
                String emb_type = emb.getType().toString();
                if (emb_type.indexOf("MediaServer") > 0) {
                    DeviceRegistry.getInstance().upsertControl(emb);
                }
            }
        }

        // The info request runs on its own thread, so the registry callback returns without
        // waiting on the network action.
        DeviceInfo2 deviceInfo = DeviceUtil.getDeviceInfo(device);
        new ControlInfoThread(device, deviceInfo).start();
        return;
    }

    /**
     * Removal by UDN is attempted for every device type; MediaServers are then also dropped from
     * the control list.
     */
    private void deviceRemoved(Device device) {
        if (device == null) {
            return;
        }
        String udn = device.getIdentity().getUdn().toString();
        if (udn != null) {
            deviceRemove(udn);
        }

        DeviceType type = device.getType();
        if (type == null) {
            return;
        }
        String device_type = type.toString();
        if (device_type == null) {
            return;
        }
        if (device_type.indexOf("MediaServer") > 0) {
            DeviceRegistry.getInstance().removeControl(device);
        }
    }

    /**
     * Removes the device from the cling registry held by the search control point's
     * UpnpSearchManager. This does nothing while the UPnP service is unbound, because getRegistry
     * then returns null. Exceptions are printed rather than thrown.
     */
    private void removeDevice(Device device) {
        if(null == device ){
            return;
        }
        UpnpSearchManager wiimuUpnpTemplate = LPSearchControlPoint.getInstance().getWiimuUpnpTemplate();
        if (null == wiimuUpnpTemplate) return;
        Registry reg = wiimuUpnpTemplate.getRegistry();
        if (null == reg) return;
        try {
            if (device instanceof LocalDevice) {
                reg.removeDevice((LocalDevice) device);
            } else if (device instanceof RemoteDevice) {
                reg.removeDevice((RemoteDevice) device);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Serialised by the lock, because removal can come from registry events and from
     * removeConflictingDevices on different threads. The unlock is in a finally block, so an
     * exception from any call inside still releases the lock.
     */
    public void deviceRemove(String deviceName) {
        lock.lock();
        try {

        // Only a cached device is torn down, so a repeated removal for the same name finds nothing
        // and does nothing. The order is cling registry, poller, DeviceRegistry, cache, and then
        // the listener, using the info read before the cache entry was removed.
        DeviceInfo2 deviceInfo = UpnpDeviceCache.getInstance().getDevice(deviceName);
        if (deviceInfo != null) {
            Device device = DeviceRegistry.getInstance().findDeviceByUdn(deviceName);
            removeDevice(device);

            PollerRegistry.getInstance().removePoller(deviceName);
            DeviceRegistry.getInstance().removeByUdn(deviceName);
            UpnpDeviceCache.getInstance().removeByUuid(deviceName);

            if (browseListener != null) {
                browseListener.deviceRemoved(deviceInfo);
            }
        }

        } finally {
            lock.unlock();
        }
    }

    /**
     * The add and remove overrides call the base listener first and then the shared handlers
     * above. The discovery-started and discovery-failed overrides only call the base.
     */
    @Override
    public void localDeviceAdded(Registry registry, LocalDevice localDevice) {
        super.localDeviceAdded(registry, localDevice);

        deviceAdded(localDevice);
    }

    @Override
    public void localDeviceRemoved(Registry registry, LocalDevice localDevice) {
        super.localDeviceRemoved(registry, localDevice);

        deviceRemoved(localDevice);
    }

    @Override
    public void remoteDeviceAdded(Registry registry, RemoteDevice remoteDevice) {
        super.remoteDeviceAdded(registry, remoteDevice);

        deviceAdded(remoteDevice);
    }

    @Override
    public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice remoteDevice, Exception ex) {
        super.remoteDeviceDiscoveryFailed(registry, remoteDevice, ex);
    }

    @Override
    public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice remoteDevice) {
        super.remoteDeviceDiscoveryStarted(registry, remoteDevice);
    }

    @Override
    public void remoteDeviceRemoved(Registry registry, RemoteDevice remoteDevice) {
        super.remoteDeviceRemoved(registry, remoteDevice);

        deviceRemoved(remoteDevice);
    }

    /**
     * Holds one device and its preliminary info for a single asynchronous fetch.
     */
    private class ControlInfoThread extends Thread {
        DeviceInfo2 deviceInfo;
        Device device;

        public ControlInfoThread(Device device, DeviceInfo2 deviceInfo) {
            this.device = device;
            this.deviceInfo = deviceInfo;
        }

        @Override
        public void run() {
            super.run();

            fetchControlDeviceInfo();
        }

        /**
         * On success the callback passes the map to updateDeviceInfo. On failure it only logs, so
         * a failed fetch adds nothing to the cache or the poller registry.
         */
        private void fetchControlDeviceInfo() {
            AppLog.info("WiimuLog", "getControlDeviceInfo: " + deviceInfo.getStatus().getIpAddress());

            try {
                UpnpFacade.getRenderingControl().getControlDeviceInfo(device, new IWiimuActionCallback() {
                    @Override
                    public void success(Map map) {
                        AppLog.info("WiimuLog", "getControlDeviceInfo: " + deviceInfo.getStatus().getIpAddress() + " success");

                        updateDeviceInfo(deviceInfo, map);
                    }

                    @Override
                    public void failure(Exception e) {
                        AppLog.info("WiimuLog", "getControlDeviceInfo: " + deviceInfo.getStatus().getIpAddress() + " failed->" +
                            (e != null ? e.getLocalizedMessage() : ""));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
