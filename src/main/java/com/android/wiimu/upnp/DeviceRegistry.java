package com.android.wiimu.upnp;

import android.app.Application;
import android.widget.ArrayAdapter;

import java.util.concurrent.locks.ReentrantLock;

import org.teleal.cling.model.meta.Device;

/**
 * 维护附近设备列表的注册表
 */
public class DeviceRegistry {
    /**
     * Eagerly created singleton, but initAdapters must run before any adapter method, or the
     * adapter fields are null.
     */
    private static DeviceRegistry instance = new DeviceRegistry();
    private ArrayAdapter<Device> renderAdapter;
    private ArrayAdapter<Device> controlAdapter;
    public org.teleal.cling.model.meta.Device selectedDevice;
    public String selectedUdn;

    /**
     * Every adapter access goes through this lock; the upsert and remove methods also hold the
     * object monitor.
     */
    ReentrantLock lock = new ReentrantLock();

    private DeviceRegistry() {


    }

    public static DeviceRegistry getInstance() {
        return instance;
    }

    public void clearRenderers() {
        lock.lock();
        try {
            this.renderAdapter.clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Replaces both adapters and clears the selection, so adapters handed out earlier stop
     * receiving updates.
     */
    public void initAdapters(Application application) {
        lock.lock();
        try {
            renderAdapter = new ArrayAdapter<Device>(application, android.R.layout.simple_list_item_1);
            controlAdapter = new ArrayAdapter<Device>(application, android.R.layout.simple_list_item_1);
            selectedDevice = null;
            selectedUdn = null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Add or update a device in the list of renderers.
     */
    public synchronized void upsertRenderer(org.teleal.cling.model.meta.Device device) {
        lock.lock();
        try {
            // getPosition matches by equals(), so an equal device is moved into the existing slot
            // instead of being appended again.
            int index = renderAdapter.getPosition(device);
            if (index >= 0) {
                // Removing and reinserting at the same index swaps in the new instance while
                // keeping list order.
                renderAdapter.remove(device);
                renderAdapter.insert(device, index);
            } else {
                renderAdapter.add(device);
            }
            renderAdapter.notifyDataSetChanged();
        } finally {
            lock.unlock();
        }

    }

    public void clearControls() {
        lock.lock();
        try {
            controlAdapter.clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Add or update a device in the list of media playback devices.
     */
    public synchronized void upsertControl(Device device) {
        lock.lock();
        try {
            int index = controlAdapter.getPosition(device);
            if (index >= 0) {
                controlAdapter.remove(device);
                controlAdapter.insert(device, index);
            } else {
                controlAdapter.add(device);
            }
            controlAdapter.notifyDataSetChanged();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Retrieve the list of discovered multimedia playback device
     */
    public ArrayAdapter<org.teleal.cling.model.meta.Device> getRenderAdapter() {
        lock.lock();
        try {
            return renderAdapter;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Remove the media device from the list of discovered multimedia devices
     */
    public synchronized void removeControl(Device device) {//删除多媒体设备
        lock.lock();
        try {
            int index = controlAdapter.getPosition(device);
            if (index >= 0) {
                controlAdapter.remove(device);
            }
            controlAdapter.notifyDataSetChanged();

        } finally {
            lock.unlock();
        }
    }

    /**
     * Retrieve the number of discovered media playback devices
     */
    public int getControlCount() {
        lock.lock();
        try {
            return controlAdapter.getCount();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Retrieve the list of discovered media playback devices
     */
    public ArrayAdapter<Device> getControlAdapter() {//获取多媒体设备列表
        lock.lock();
        try {
            return controlAdapter;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Find a device in the list of renderers by its UDN.
     *
     * @param udn UDN of the device
     * @return the device, or null if it is not in the list
     */
    public Device findDeviceByUdn(String udn) {
        lock.lock();
        try {
            Device mediaRender = null;
            if (renderAdapter != null && renderAdapter.getCount() != 0) {
                for (int i = 0; i < renderAdapter.getCount(); i++) {
                    Device device = renderAdapter.getItem(i);
                    // Ignore bad reference
                    if (device == null || device.getIdentity() == null)
                        continue;
                    // Compares against the UDN string form, so udn must be formatted the same way.
                    if (device.getIdentity().getUdn().toString() != null && udn != null &&
                            device.getIdentity().getUdn().toString().equals(udn)) {
                        mediaRender = device;
                        break;
                    }
                }
            }
            return mediaRender;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Remove a device from the registry of available renderers.
     *
     * @param udn being removed
     * @return the removed device, or null if none matched
     */
    public Device removeByUdn(String udn) {
        lock.lock();
        try {
            Device mediaRender = null;
            for (int i = 0; i < renderAdapter.getCount(); i++) {
                Device device = renderAdapter.getItem(i);
                String uuid = device.getIdentity().getUdn().toString();
                if (uuid != null && uuid.equals(udn)) {
                    mediaRender = device;
                    break;
                }
            }
            if (mediaRender != null)
                renderAdapter.remove(mediaRender);
            return mediaRender;
        } finally {
            lock.unlock();
        }
    }
}
