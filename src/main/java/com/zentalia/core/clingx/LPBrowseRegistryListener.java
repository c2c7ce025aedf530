/*
 * Receives Cling registry events for local and remote UPnP devices and turns them into SDK device
 * records. Additions are sorted by the type string. Media servers go to LPDlnaMediaServerData,
 * including ones embedded in other devices. Renderers go to LPDlnaPlayerData and start a worker
 * thread that asks for control info. That reply sets the pending master/slave role and the device
 * status, and ends in updateDlna, which stores the device in LPDeviceManager, runs its
 * LPDlnaServiceProvider and reports it online. Removals go through deviceRemove, which holds
 * upnplock while it clears the renderer, helper, UDN and manager entries for a UDN and reports the
 * device offline.
 */
package com.zentalia.core.clingx;

import android.text.TextUtils;

import app.config.AppConfig;

import com.android.wiimu.upnp.IWiimuActionCallback;
import com.android.wiimu.upnp.impl.UpnpFacade;
import com.android.wiimu.utils.WifiUtil;
import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.app.LPDeviceManagerObserver;
import com.zentalia.core.device.LPDevice;
import com.zentalia.core.model.LPDeviceStatus;
import com.zentalia.core.status.LPPendingMask;
import com.zentalia.core.status.LPPendingSlave;
import com.zentalia.core.utils.LPDeviceUtils;
import com.zentalia.core.utils.LPWiFiResultUtils;
import com.zentalia.log.ZentaliaLog;
import com.zentalia.lpmdpkit.bean.DeviceStreamServices;
import com.zentalia.lpmdpkit.utils.GsonCore;

import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.types.DeviceType;
import org.teleal.cling.protocol.UpnpUDNManager;
import org.teleal.cling.registry.DefaultRegistryListener;
import org.teleal.cling.registry.Registry;

public class LPBrowseRegistryListener extends DefaultRegistryListener {
    /**
     * Gets the LPDeviceOnline and LPDeviceOffline callbacks; it stays null with the no-argument
     * constructor, and those callbacks are then skipped.
     */
    private LPDeviceManagerObserver managerObserver;
    /**
     * Taken only by deviceRemove, so removals run one at a time; additions do not take it.
     */
    private ReentrantLock upnplock = new ReentrantLock();

    public LPBrowseRegistryListener() {
    }

    public LPBrowseRegistryListener(LPDeviceManagerObserver managerObserver) {
        this();
        this.managerObserver = managerObserver;
    }

    @Override
    public void localDeviceAdded(Registry registry, LocalDevice device) {
        super.localDeviceAdded(registry, device);
        deviceAdded(device);
    }

    @Override
    public void localDeviceRemoved(Registry registry, LocalDevice device) {
        super.localDeviceRemoved(registry, device);
        deviceRemoved(device);
    }

    @Override
    public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
        super.remoteDeviceAdded(registry, device);
        deviceAdded(device);
    }

    @Override
    public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
        super.remoteDeviceRemoved(registry, device);
        deviceRemoved(device);
    }

    /**
     * Only the default handling runs, so an updated device is not sorted or queried again.
     */
    @Override
    public void remoteDeviceUpdated(Registry registry, RemoteDevice device) {
        super.remoteDeviceUpdated(registry, device);
    }

    /**
     * Matching is by substring of the type's string form, such as
     * urn:schemas-upnp-org:device:MediaRenderer:1. MediaServer is tested before MediaRenderer. A
     * type that matches neither has its embedded devices scanned for media servers only, so
     * embedded renderers are not added.
     */
    private void deviceAdded(Device device) {

        if (device == null)
            return;

        String typeutsString = device.getType().toString();
        if (typeutsString.indexOf("MediaServer") > 0) {
            LPDlnaMediaServerData.me().addMediaServer(device);

        } else if (typeutsString.indexOf("MediaRenderer") > 0) {
            LPDlnaPlayerData.me().addMediaRenderer(device);
            // 开线程将未初始化完成的设备信息初始化，然后进行回调显示
            LPDevice wifiapdevice = LPDeviceUtils.convert2LPDevice(device);
            // A new thread is started on each renderer addition, and the LPDevice built from the
            // Cling device is filled in only by the reply chain that follows.
            new ThreadGetControlDeviceInfo(device, wifiapdevice).start();
        } else {
            // Only one level is scanned; devices embedded inside these embedded devices are not
            // visited.
            Device d[] = device.getEmbeddedDevices();
            for (int i = 0; i < d.length; i++) {
                Device md = d[i];
                String deviceType = md.getType().toString();
                if (deviceType.indexOf("MediaServer") > 0) {
                    LPDlnaMediaServerData.me().addMediaServer(md);
                }
            }
        }
    }

    /**
     * Pairs the Cling device used for the UPnP action with the LPDevice that the reply fills in.
     */
    private class ThreadGetControlDeviceInfo extends Thread {
        Device device;
        LPDevice devItem;

        public ThreadGetControlDeviceInfo(Device device, LPDevice wifiapdevice) {
            this.device = device;
            this.devItem = wifiapdevice;
        }

        /**
         * Asks the renderer for its control info and hands the result to
         * executeControlDeviceCallback. On failure it sleeps two seconds and asks again with no
         * retry limit, until the renderer leaves the registry or the thread is interrupted.
         */
        private void getControlDeviceInfo() {
            ZentaliaLog.i("ZENTALIA_SDK", "getControlDeviceInfo: " + devItem.getIp());
            try {
                // On success the raw result map goes straight to executeControlDeviceCallback. An
                // exception thrown while issuing the request is only printed and is not retried,
                // unlike a failure callback.
                UpnpFacade.getRenderingControl().getControlDeviceInfo(device,
                        new IWiimuActionCallback() {
                            @Override
                            public void success(Map map) {
                                executeControlDeviceCallback(device, devItem, map);
                            }

                            @Override
                            public void failure(Exception e) {
                                try {
                                    ZentaliaLog.i("ZENTALIA_SDK", "getControlDeviceInfo: " +
                                            (e != null ? e.getMessage() : ""));
                                    // The sleep runs on whichever thread delivers the failure
                                    // callback, and each retry issues a new request through
                                    // recursion rather than a loop.
                                    Thread.sleep(2000);
                                    if (isStillRegistered()) {
                                        getControlDeviceInfo();
                                    }
                                } catch (InterruptedException interruptedException) {
                                    interruptedException.printStackTrace();
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns true while the search template or its registry is missing, so retries go on
         * while the UPnP service is unbound. Otherwise it looks up the UDN with rootOnly false, so
         * embedded devices count as registered too.
         */
        private boolean isStillRegistered() {
            LPControlPointSearchTemplate searchTemplate = LPSearchControlPoint.getInstance().getLPSearchTemplate();
            if (searchTemplate == null) {
                return true;
            }
            Registry registry = searchTemplate.getRegistryListener();
            if (registry == null) {
                return true;
            }
            return registry.getDevice(device.getIdentity().getUdn(), false) != null;
        }

        @Override
        public void run() {
            super.run();
            getControlDeviceInfo();
        }
    }

    /**
     * Acts only on maps with a MultiType key. MultiType "1" gives a pending master when
     * LPWiFiResultUtils.isWiFiConnectAP() is true or the IP matches the fixed one compared here,
     * and a pending slave otherwise. "0" always gives a pending slave. Any other value returns
     * before anything else is stored. For example, "0" with a Status key sets the status fields,
     * may point router at the first master, then calls updateDlna.
     */
    private void executeControlDeviceCallback(Device device, LPDevice devItem, Map map) {
        if (map != null && map.containsKey("MultiType")) {
            String multiType = map.get("MultiType").toString();
            String SlaveMask = map.get("SlaveMask").toString();
            if (multiType.equals("1")) {
                if (LPWiFiResultUtils.isWiFiConnectAP() || devItem.getIp().equals("10.10.10.254")) {
                    devItem.getDeviceStatus().setPendSlave(LPPendingSlave.LP_PENDING_MASTER);
                } else {
                    devItem.getDeviceStatus().setPendSlave(LPPendingSlave.LP_PENDING_SLAVE);
                }
            } else if (multiType.equals("0")) {
                devItem.getDeviceStatus().setPendSlave(LPPendingSlave.LP_PENDING_SLAVE);
            } else {
                return;
            }
            // Without a Status key, the role set above is the only change to the device.
            if (map.containsKey("Status")) {
                LPDeviceStatus deviceStatus = devItem.getDeviceStatus();
                String DeviceStatus = map.get("Status").toString();
                deviceStatus.setDeviceStatus(DeviceStatus);
                // Checked after the new Status is applied; if true, a stream-capability query
                // starts with a budget of two attempts.
                if(deviceStatus.hasVersionControl()) {
                    getStreamServicesCapability(device, devItem,2);
                }
                // Internet is set to 1 for every device whose reply includes Status.
                deviceStatus.setInternet(1);
                // The SlaveMask string read above is mapped through LPPendingMask.byOrdinal.
                deviceStatus.setPendMask(LPPendingMask.byOrdinal(SlaveMask));
                deviceStatus.setSSID(deviceStatus.getSSID());
                deviceStatus.setFriendlyName(deviceStatus.getFriendlyName());
                deviceStatus.setGroupName(deviceStatus.getGroupName());
                deviceStatus.setProject(deviceStatus.getProject());
                deviceStatus.setUpnpVersion(deviceStatus.getUpnpVersion());
                // With caching on, the group from Status decides the role. Group 0 repeats the
                // master test above, group 1 forces slave, and any other group keeps the role
                // already set.
                if (AppConfig.enableCache) {
                    if (devItem.getDeviceStatus().getGroup() == 0) {
                        if (LPWiFiResultUtils.isWiFiConnectAP() || devItem.getIp().equals("10.10.10.254")) {
                            devItem.getDeviceStatus().setPendSlave(LPPendingSlave.LP_PENDING_MASTER);
                        } else {
                            devItem.getDeviceStatus().setPendSlave(LPPendingSlave.LP_PENDING_SLAVE);
                        }
                    } else if (devItem.getDeviceStatus().getGroup() == 1) {
                        devItem.getDeviceStatus().setPendSlave(LPPendingSlave.LP_PENDING_SLAVE);
                    }
                }
            }
            // This device is registered first. Then each SlaveList entry becomes its own LPDevice
            // whose router and master UUID point at this device. Devices that LPDeviceUtils.isA98
            // accepts skip the slave list.
            if (multiType.equals("1")) {
                updateDlna(devItem);
                boolean isA98 = LPDeviceUtils.isA98(devItem);
                if (map.containsKey("SlaveList") && !isA98) {
                    //master and slave add the slave list to the list
                    String SlaveList = map.get("SlaveList").toString();
                    // A null list adds nothing. Slaves are added straight to the manager, not
                    // through updateDlna, so no helper is started and no online callback fires for
                    // them.
                    List<LPDevice> slaveDevices = LPDeviceUtils.getSlaveDevices(SlaveList);
                    if (slaveDevices != null) {
                        int size = slaveDevices.size();
                        for (int i = 0; i < size; i++) {
                            LPDevice lpDevice = slaveDevices.get(i);
                            lpDevice.getDeviceStatus().setRouter(devItem.getUpnpUUID());
                            lpDevice.getDeviceStatus().setMaster_uuid(devItem.getUpnpUUID());
                            LPDeviceManager.getInstance().addLPDevice(lpDevice);
                        }
                    }
                }
            } else if (multiType.equals("0")) {
                // 如果当前手机连接的是喇叭热点，那么将该设备的router设置为第一个master设备
                if (WifiUtil.isWiimuDeviceWifi(LPDeviceManager.getInstance().getContext().getApplicationContext())) {
                    // Only the first entry of the manager's master list is used, so with several
                    // masters the choice follows that list's order.
                    List<LPDevice> lpMasterDevices = LPDeviceManager.getInstance().getMasterDevices();
                    if (lpMasterDevices != null && lpMasterDevices.size() > 0) {
                        LPDevice lpDevice = lpMasterDevices.get(0);
                        devItem.getDeviceStatus().setRouter(lpDevice.getUpnpUUID());
                    }
                }
                updateDlna(devItem);
            }
        }
    }

    /**
     * time is the remaining number of attempts. Each failure callback or exception calls again
     * with time - 1, so a start of 2 allows at most two requests and 0 returns at once. A success
     * without StreamCapability, or with an empty parsed version, is not retried and keeps the old
     * services.
     */
    private void getStreamServicesCapability(Device device, LPDevice deviceItem, int time) {
        if(time <= 0) {
            return;
        }
        final int fTime = time - 1;
        try {
            UpnpFacade.getRenderingControl().getStreamServicesCapability(device,
                    new IWiimuActionCallback() {
                        @Override
                        public void success(Map map) {
                            if (map != null && map.containsKey("StreamCapability")) {
                                Object streamObj = map.get("StreamCapability");
                                if (streamObj != null) {
                                    DeviceStreamServices services = GsonCore.fromJson(streamObj.toString(), DeviceStreamServices.class);
                                    if(services != null && !TextUtils.isEmpty(services.getVersion())) {
                                        deviceItem.setDeviceStreamServices(services);
                                    }
                                }
                            }
                        }

                        @Override
                        public void failure(Exception e) {
                            getStreamServicesCapability(device, deviceItem, fTime);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
            getStreamServicesCapability(device, deviceItem, fTime);
        }
    }

    /**
     * Every removed device goes to deviceRemove by its UDN string, whatever its type; a
     * MediaServer type is also dropped from the media server list.
     */
    private void deviceRemoved(Device device) {
        if (device == null)
            return;
        String uutsString = device.getIdentity().getUdn().toString();
        if (null != uutsString) {
            deviceRemove(uutsString);
        }

        DeviceType mDeviceType = device.getType();
        if (null == mDeviceType) {
            return;
        }
        String typeutsString = mDeviceType.toString();
        if (null == typeutsString)
            return;
        if (typeutsString.indexOf("MediaServer") > 0) {
            LPDlnaMediaServerData.me().removeMediaServer(device);
        }
    }

    /**
     * Removes the device with the given UDN from the device list and notifies
     * the observer that it went offline.
     */
    public void deviceRemove(String uuid) {
        upnplock.lock();
        try {
            // A UDN the manager does not know is ignored, so removing the same UDN twice fires
            // only one offline callback.
            LPDevice device = LPDeviceManager.getInstance().deviceForID(uuid);
            if (device != null || (AppConfig.enableCache && device != null)) {
                Device mediaRenderByuuid = LPDlnaPlayerData.me().getMediaRenderByuuid(uuid);
                if (mediaRenderByuuid != null) {
                    // Taking the renderer out of the Cling registry also makes isStillRegistered
                    // return false, which ends any control-info retries for it.
                    removeDevice(mediaRenderByuuid);
                }
                LPDlnaServiceProviderPool.me().removeDlnaHelper(uuid);
                LPDlnaPlayerData.me().removeMediaRenderByuuid(uuid);
                UpnpUDNManager.getInstance().removeUDN(uuid);
                // The manager entry is deleted before the observer is called, and the observer
                // still gets the LPDevice looked up above.
                LPDeviceManager.getInstance().deleteLPDevice(uuid);
                if (managerObserver != null) {
                    managerObserver.LPDeviceOffline(device);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            upnplock.unlock();
        }
    }

    /**
     * Does nothing while the UPnP service is unbound. The registry has separate removeDevice
     * overloads for LocalDevice and RemoteDevice, hence the casts, and a Device of neither kind is
     * left in place.
     */
    private void removeDevice(Device device) {
        if (device == null) {
            return;
        }
        LPControlPointSearchTemplate searchTemplate = LPSearchControlPoint.getInstance().getLPSearchTemplate();
        if (searchTemplate == null) {
            return;
        }
        Registry registry = searchTemplate.getRegistryListener();
        if (null == registry) {
            return;
        }
        try {
            if (device instanceof LocalDevice)
                registry.removeDevice((LocalDevice) device);
            else if (device instanceof RemoteDevice)
                registry.removeDevice((RemoteDevice) device);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The lookup runs before addLPDevice, so a null result means the device is new to the manager;
     * a new group-1 device then uses its master UUID as router. An existing helper for the UUID is
     * reused, added to the pool again and run again on every call, so each control-info reply runs
     * execute() once more.
     */
    private void updateDlna(LPDevice item) {
        if (item == null) {
            return;
        }
        item.getDeviceStatus().setUpnpUUID(item.getUpnpUUID());
        LPDevice device = LPDeviceManager.getInstance().deviceForID(item.getUpnpUUID());
        //未登记的slave设备使用master uuid作为router
        if (null == device) {
            if (item.getDeviceStatus().getGroup() == 1) {
                ZentaliaLog.i("ZENTALIA_SDK", "slave device master uuid = " +
                        item.getDeviceStatus().getMaster_uuid());
                item.getDeviceStatus().setRouter(item.getDeviceStatus().getMaster_uuid());
            }
        }
        LPDeviceManager.getInstance().addLPDevice(item);
        LPDlnaServiceProvider helper = LPDlnaServiceProviderPool.me().getDlanHelper(item.getUpnpUUID());
        if (null == helper) {
            helper = new LPDlnaServiceProvider(item);
        }
        LPDlnaServiceProviderPool.me().addDlnaHelper(item.getUpnpUUID(), helper);
        helper.execute();
        if (null != managerObserver) {
            managerObserver.LPDeviceOnline(item);
        }
    }
}
