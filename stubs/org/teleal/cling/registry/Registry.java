// Stands in for Cling 1.x org.teleal.cling.registry.Registry (not served), with updateDevice, which the
// speaker SDK's fork uses to register a described device: the devices known on the network, handed on
// to jUPnP's org.jupnp.registry.Registry (which also expires devices that stop announcing themselves
// and ends their subscriptions).
package org.teleal.cling.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.meta.RemoteDeviceIdentity;

public class Registry {

    private final org.jupnp.registry.Registry registry;
    private final org.teleal.cling.UpnpService upnpService;
    private final Map<RegistryListener, org.jupnp.registry.RegistryListener> listeners = new ConcurrentHashMap<>();

    public Registry(org.jupnp.registry.Registry registry, org.teleal.cling.UpnpService upnpService) {
        this.registry = registry;
        this.upnpService = upnpService;
    }

    /** The UPnP service this registry belongs to. */
    public org.teleal.cling.UpnpService getUpnpService() {
        return upnpService;
    }

    public void addListener(final RegistryListener listener) {
        if (listener == null || listeners.containsKey(listener)) {
            return;
        }
        final Registry owner = this;
        // Only remote-device and shutdown events are passed on. localDeviceAdded and
        // localDeviceRemoved fall to jUPnP's DefaultRegistryListener, whose deviceAdded and
        // deviceRemoved do nothing, so a listener here never hears of local devices, unlike Cling,
        // whose registry tells every listener. A remote device that is not also a Cling
        // RemoteDevice is dropped without a call.
        org.jupnp.registry.RegistryListener adapter = new org.jupnp.registry.DefaultRegistryListener() {
            @Override
            public void remoteDeviceDiscoveryStarted(org.jupnp.registry.Registry r,
                                                     org.jupnp.model.meta.RemoteDevice device) {
                if (device instanceof RemoteDevice) {
                    listener.remoteDeviceDiscoveryStarted(owner, (RemoteDevice) device);
                }
            }

            @Override
            public void remoteDeviceDiscoveryFailed(org.jupnp.registry.Registry r,
                                                    org.jupnp.model.meta.RemoteDevice device, Exception ex) {
                if (device instanceof RemoteDevice) {
                    listener.remoteDeviceDiscoveryFailed(owner, (RemoteDevice) device, ex);
                }
            }

            @Override
            public void remoteDeviceAdded(org.jupnp.registry.Registry r, org.jupnp.model.meta.RemoteDevice device) {
                if (device instanceof RemoteDevice) {
                    listener.remoteDeviceAdded(owner, (RemoteDevice) device);
                }
            }

            @Override
            public void remoteDeviceUpdated(org.jupnp.registry.Registry r, org.jupnp.model.meta.RemoteDevice device) {
                if (device instanceof RemoteDevice) {
                    listener.remoteDeviceUpdated(owner, (RemoteDevice) device);
                }
            }

            @Override
            public void remoteDeviceRemoved(org.jupnp.registry.Registry r, org.jupnp.model.meta.RemoteDevice device) {
                if (device instanceof RemoteDevice) {
                    listener.remoteDeviceRemoved(owner, (RemoteDevice) device);
                }
            }

            @Override
            public void beforeShutdown(org.jupnp.registry.Registry r) {
                listener.beforeShutdown(owner);
            }

            @Override
            public void afterShutdown() {
                listener.afterShutdown();
            }
        };
        listeners.put(listener, adapter);
        registry.addListener(adapter);
    }

    public void removeListener(RegistryListener listener) {
        if (listener == null) {
            return;
        }
        org.jupnp.registry.RegistryListener adapter = listeners.remove(listener);
        if (adapter != null) {
            registry.removeListener(adapter);
        }
    }

    /** Tells the listeners that a device's description has started; false if it is already known. */
    public boolean notifyDiscoveryStart(RemoteDevice device) {
        return registry.notifyDiscoveryStart(device);
    }

    public void notifyDiscoveryFailure(RemoteDevice device, Exception ex) {
        registry.notifyDiscoveryFailure(device, ex);
    }

    /**
     * Registers a described device, or, when one with the same UDN is registered, renews its
     * expiry. Listeners hear remoteDeviceAdded for a new device only.
     */
    public void updateDevice(RemoteDevice device) throws RegistrationException {
        try {
            registry.addDevice(device);
        } catch (org.jupnp.registry.RegistrationException e) {
            throw new RegistrationException(e.getMessage(), e);
        }
    }

    /** Renews the expiry of a registered device; false if none has that identity's UDN. */
    public boolean update(RemoteDeviceIdentity identity) {
        return registry.update(identity);
    }

    public boolean removeDevice(RemoteDevice device) {
        return registry.removeDevice(device);
    }

    public boolean removeDevice(LocalDevice device) {
        return device != null && registry.removeDevice(device.getIdentity().getUdn());
    }

    public void removeAllRemoteDevices() {
        registry.removeAllRemoteDevices();
    }

    public void removeAllLocalDevices() {
        registry.removeAllLocalDevices();
    }

    public Collection<RemoteDevice> getRemoteDevices() {
        Collection<RemoteDevice> result = new ArrayList<>();
        for (org.jupnp.model.meta.RemoteDevice device : registry.getRemoteDevices()) {
            if (device instanceof RemoteDevice) {
                result.add((RemoteDevice) device);
            }
        }
        return result;
    }

    public Collection<Device> getDevices() {
        Collection<Device> result = new ArrayList<>();
        for (org.jupnp.model.meta.Device device : registry.getDevices()) {
            if (device instanceof Device) {
                result.add((Device) device);
            }
        }
        return result;
    }

    public Device getDevice(org.teleal.cling.model.types.UDN udn, boolean rootOnly) {
        org.jupnp.model.meta.Device device = registry.getDevice(udn, rootOnly);
        return device instanceof Device ? (Device) device : null;
    }
}
