/*
 * Keeps one process-wide cache of discovered UPnP devices, keyed by DeviceInfo2.getDeviceName()
 * and held in insertion order by a LinkedHashMap. Every writer, and every method that builds a
 * list or count, holds a single ReentrantLock. lock() and unlock() are public, so callers can hold
 * the lock across several calls, and because it is reentrant the methods still work when the
 * caller already holds it. clear() also stops all pollers and empties the control and renderer
 * registries before dropping the cached entries. Master devices are picked out by their firmware
 * string.
 */
package app.upnp.cache;

import android.text.TextUtils;

import app.model.DeviceInfo2;
import app.log2.LogUtil;

import com.android.wiimu.upnp.DeviceRegistry;
import com.android.wiimu.upnp.PollerRegistry;
import com.android.wiimu.upnp.UpnpSearchManager;
import com.zentalia.core.clingx.LPSearchControlPoint;
import com.zentalia.log.ZentaliaLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.registry.Registry;

public class UpnpDeviceCache {
    /**
     * Created eagerly when the class loads, so getInstance() needs no synchronization.
     */
    private static UpnpDeviceCache instance = new UpnpDeviceCache();

    /**
     * Insertion order is kept, so getDevices() lists devices in the order they were first added;
     * replacing a value under an existing key does not move it.
     */
    private LinkedHashMap<String, DeviceInfo2> devices = new LinkedHashMap<>();
    private ReentrantLock lock = new ReentrantLock();

    private String stripUuid(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return "";
        }

        String cleanUuid = "";
        if (uuid.contains("uuid:")) {
            cleanUuid = uuid.replaceAll("uuid:", "");
        }

        if (cleanUuid.contains("-")) {
            cleanUuid = cleanUuid.replaceAll("-", "");
        }

        return cleanUuid;
    }

    private void removeRegistryDevice(Device device) {
        UpnpSearchManager manager = LPSearchControlPoint.getInstance().getWiimuUpnpTemplate();
        if (manager == null) {
            return;
        }

        Registry registry = manager.getRegistry();
        if (registry == null || device == null) {
            return;
        }

        try {
            lock();
            if (device instanceof LocalDevice) {
                registry.removeDevice((LocalDevice) device);
            } else if (device instanceof RemoteDevice) {
                registry.removeDevice((RemoteDevice) device);
            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            unlock();
        }
    }

    public static UpnpDeviceCache getInstance() {
        return instance;
    }

    /**
     * Pollers are stopped first, then both registry lists are emptied, then the map is cleared,
     * all under the lock; finally releases the lock even if one of those calls throws.
     */
    public void clear() {
        try {
            lock();

            PollerRegistry.getInstance().stopAll();
            DeviceRegistry.getInstance().clearControls();
            DeviceRegistry.getInstance().clearRenderers();

            if (devices != null) {
                devices.clear();
            }
        } finally {
            unlock();
        }
    }

    /**
     * The first entry wins: a later info with the same device name is ignored, unlike
     * addMasterDevice, which overwrites. info.getStatus() is read for the log line, so it needs a
     * non-null status.
     */
    public void addDevice(DeviceInfo2 info) {
        if (info == null) {
            return;
        }

        try {
            lock();
            ZentaliaLog.i(LogUtil.TAG_UPNP_SEARCH, "-> add into upnpDevices  " + info.getStatus().getName() + ", uuid-> " + info.getDeviceName());
            if (devices == null) {
                devices = new LinkedHashMap<>();
            }

            String uuid = info.getDeviceName();
            if (!devices.containsKey(uuid)) {
                devices.put(uuid, info);
            }
        } finally {
            unlock();
        }
    }

    /**
     * Returns null when the key is absent; the lock is taken only around the get, after the
     * containsKey check.
     */
    public DeviceInfo2 getDevice(String uuid) {
        if (devices == null) {
            return null;
        }

        if (!devices.containsKey(uuid)) {
            return null;
        } else {
            lock();
            DeviceInfo2 device = devices.get(uuid);
            unlock();
            return device;
        }
    }

    /**
     * Returns a new ArrayList snapshot, so callers can iterate or change it without holding the
     * lock, though the DeviceInfo2 objects inside are the cached ones.
     */
    public List<DeviceInfo2> getDevices() {
        lock();
        List<DeviceInfo2> deviceInfo2s = new ArrayList<>();
        if (devices != null) {
            deviceInfo2s.addAll(devices.values());
        }
        unlock();

        return deviceInfo2s;
    }

    /**
     * Stores only devices whose firmware contains "master" anywhere, replacing any entry with the
     * same name, and getFirmware() must not be null. countMasters and getMasterDevices test for
     * equality with "master", so firmware such as "master-2" is stored here but not counted there.
     */
    public void addMasterDevice(DeviceInfo2 info) {
        if (info == null) {
            return;
        }

        String firmWare = info.getFirmware();

        if (!firmWare.contains("master")) {
            return;
        }

        lock.lock();

        try {
            devices.put(info.getDeviceName(), info);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Counts exact, case-sensitive matches; for example, firmwares "master", "slave" and "master"
     * give 2.
     */
    public int countMasters() {
        try {
            if (devices == null) {
                return 0;
            }

            lock();

            int count = 0;

            Collection<DeviceInfo2> infoCollection = devices.values();
            for (DeviceInfo2 device : infoCollection) {
                String master = device.getFirmware();
                if (master.equals("master")) {
                    count++;
                }
            }

            return count;

        } finally {
            unlock();
        }
    }

    /**
     * Compares each product name with equals, so a null model matches nothing; every cached device
     * needs a non-null status and product name.
     */
    public List<DeviceInfo2> getDevicesByModel(String model) {
        List<DeviceInfo2> devs = new ArrayList<>();
        if (devices == null) {
            return devs;
        }

        lock();

        Collection<DeviceInfo2> deviceCollection = devices.values();
        for (DeviceInfo2 device : deviceCollection) {
            String fModel = device.getStatus().getProductName();
            if (fModel.equals(model)) {
                devs.add(device);
            }
        }

        unlock();

        return devs;
    }

    /**
     * Uses the same exact "master" test as countMasters and returns the matches in insertion
     * order.
     */
    public List<DeviceInfo2> getMasterDevices() {
        List<DeviceInfo2> masterDevices = new ArrayList<>();
        if (devices == null) {
            return masterDevices;
        }

        lock();

        Collection<DeviceInfo2> deviceCollection = devices.values();
        for (DeviceInfo2 device : deviceCollection) {
            String fWare = device.getFirmware();
            if (fWare.equals("master")) {
                masterDevices.add(device);
            }
        }

        unlock();

        return masterDevices;
    }

    /**
     * Reads the map without taking the lock.
     */
    public boolean containsUuid(String uuid) {
        if (devices == null) {
            return false;
        }
        return devices.containsKey(uuid);
    }

    /**
     * Does the same as removeDevice and also logs the uuid; an absent key changes nothing.
     */
    public void removeByUuid(String uuid) {
        try {
            lock();

            ZentaliaLog.i(LogUtil.TAG_UPNP_SEARCH, "-> remove DeviceItemByuuid  " + uuid);

            if (devices.containsKey(uuid)) {
                devices.remove(uuid);
            }
        } finally {
            unlock();
        }
    }

    /**
     * True when at least one entry exists; it reads the size without the lock.
     */
    public boolean hasDevices() {
        if (devices == null) {
            return false;
        }
        return devices.size() > 0;
    }

    /**
     * Each lock() must be paired with exactly one unlock() on the same thread, because
     * ReentrantLock counts holds per thread.
     */
    public void lock() {
        lock.lock();
    }

    public void removeDevice(String uuid) {
        try {
            lock();

            if (devices.containsKey(uuid)) {
                devices.remove(uuid);
            }
        } finally {
            unlock();
        }
    }

    /**
     * Throws IllegalMonitorStateException if the calling thread does not hold the lock.
     */
    public void unlock() {
        lock.unlock();
    }
}
