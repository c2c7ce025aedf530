// Stands in for Cling 1.x org.teleal.cling.model.meta.RemoteDevice (not served): a device on the
// network. It is a org.jupnp.model.meta.RemoteDevice, so jUPnP's descriptor binders, registry (expiry,
// listeners) and protocols work on it directly; every device, service and icon jUPnP builds from one
// of these is built through newInstance below and so is of these types as well.
package org.teleal.cling.model.meta;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jupnp.model.meta.Action;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.StateVariable;
import org.jupnp.model.meta.UDAVersion;
import org.teleal.cling.model.ValidationException;
import org.teleal.cling.model.types.DeviceType;
import org.teleal.cling.model.types.ServiceId;
import org.teleal.cling.model.types.ServiceType;
import org.teleal.cling.model.types.UDN;

public class RemoteDevice extends org.jupnp.model.meta.RemoteDevice implements Device {

    /** A device known only by its identity, before its descriptor is read. */
    public RemoteDevice(RemoteDeviceIdentity identity) throws org.jupnp.model.ValidationException {
        super(identity);
    }

    public RemoteDevice(RemoteDeviceIdentity identity, UDAVersion version, org.jupnp.model.types.DeviceType type,
                        DeviceDetails details, org.jupnp.model.meta.Icon[] icons, RemoteService[] services,
                        RemoteDevice[] embeddedDevices) throws org.jupnp.model.ValidationException {
        super(identity, version, DeviceType.from(type), details, toIcons(icons), services,
                embeddedDevices == null || embeddedDevices.length == 0 ? null : embeddedDevices);
    }

    private static Icon[] toIcons(org.jupnp.model.meta.Icon[] icons) {
        if (icons == null) {
            return null;
        }
        Icon[] result = new Icon[icons.length];
        for (int i = 0; i < icons.length; i++) {
            result[i] = Icon.from(icons[i]);
        }
        return result;
    }

    @Override
    public RemoteDeviceIdentity getIdentity() {
        return RemoteDeviceIdentity.from(super.getIdentity());
    }

    @Override
    public DeviceType getType() {
        return DeviceType.from(super.getType());
    }

    @Override
    public Icon[] getIcons() {
        Icon[] icons = toIcons(super.getIcons());
        return icons == null ? new Icon[0] : icons;
    }

    @Override
    public RemoteService[] getServices() {
        org.jupnp.model.meta.RemoteService[] services = super.getServices();
        RemoteService[] result = new RemoteService[services.length];
        for (int i = 0; i < services.length; i++) {
            result[i] = (RemoteService) services[i];
        }
        return result;
    }

    @Override
    public RemoteDevice[] getEmbeddedDevices() {
        org.jupnp.model.meta.RemoteDevice[] devices = super.getEmbeddedDevices();
        // A device with no embedded devices gives an empty array here, unlike Cling 1.x, whose
        // getEmbeddedDevices returns null in that case (its hasEmbeddedDevices tests for null
        // before the length).
        RemoteDevice[] result = new RemoteDevice[devices == null ? 0 : devices.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = (RemoteDevice) devices[i];
        }
        return result;
    }

    @Override
    public RemoteService findService(ServiceType serviceType) {
        return (RemoteService) super.findService((org.jupnp.model.types.ServiceType) serviceType);
    }

    @Override
    public RemoteService findService(ServiceId serviceId) {
        return (RemoteService) super.findService((org.jupnp.model.types.ServiceId) serviceId);
    }

    /** Builds this kind of device from parts, as the SDK does when it has described the services. */
    public RemoteDevice newInstance(UDN udn, UDAVersion version, DeviceType type, DeviceDetails details,
                                    Icon[] icons, RemoteService[] services, List<RemoteDevice> embeddedDevices)
            throws ValidationException {
        try {
            return newInstance((org.jupnp.model.types.UDN) udn, version, type, details,
                    (org.jupnp.model.meta.Icon[]) icons, (org.jupnp.model.meta.RemoteService[]) services,
                    new ArrayList<org.jupnp.model.meta.RemoteDevice>(embeddedDevices == null ? new ArrayList<RemoteDevice>() : embeddedDevices));
        } catch (org.jupnp.model.ValidationException e) {
            throw ValidationException.from(e);
        }
    }

    @Override
    public RemoteDevice newInstance(org.jupnp.model.types.UDN udn, UDAVersion version,
                                    org.jupnp.model.types.DeviceType type, DeviceDetails details,
                                    org.jupnp.model.meta.Icon[] icons, org.jupnp.model.meta.RemoteService[] services,
                                    List<org.jupnp.model.meta.RemoteDevice> embeddedDevices)
            throws org.jupnp.model.ValidationException {
        RemoteService[] ownServices = null;
        if (services != null) {
            ownServices = new RemoteService[services.length];
            for (int i = 0; i < services.length; i++) {
                ownServices[i] = (RemoteService) services[i];
            }
        }
        RemoteDevice[] ownEmbedded = null;
        if (embeddedDevices != null && !embeddedDevices.isEmpty()) {
            ownEmbedded = new RemoteDevice[embeddedDevices.size()];
            for (int i = 0; i < ownEmbedded.length; i++) {
                ownEmbedded[i] = (RemoteDevice) embeddedDevices.get(i);
            }
        }
        return new RemoteDevice(new RemoteDeviceIdentity(UDN.from(udn), getIdentity()), version, type, details,
                icons, ownServices, ownEmbedded);
    }

    @Override
    public RemoteService newInstance(org.jupnp.model.types.ServiceType serviceType,
                                     org.jupnp.model.types.ServiceId serviceId, URI descriptorURI, URI controlURI,
                                     URI eventSubscriptionURI, Action<org.jupnp.model.meta.RemoteService>[] actions,
                                     StateVariable<org.jupnp.model.meta.RemoteService>[] stateVariables)
            throws org.jupnp.model.ValidationException {
        return new RemoteService(serviceType, serviceId, descriptorURI, controlURI, eventSubscriptionURI, actions,
                stateVariables);
    }

    @Override
    public RemoteDevice[] toDeviceArray(Collection<org.jupnp.model.meta.RemoteDevice> col) {
        RemoteDevice[] result = new RemoteDevice[col.size()];
        int i = 0;
        for (org.jupnp.model.meta.RemoteDevice device : col) {
            result[i++] = (RemoteDevice) device;
        }
        return result;
    }

    @Override
    public RemoteService[] newServiceArray(int size) {
        return new RemoteService[size];
    }

    @Override
    public RemoteService[] toServiceArray(Collection<org.jupnp.model.meta.RemoteService> col) {
        RemoteService[] result = new RemoteService[col.size()];
        int i = 0;
        for (org.jupnp.model.meta.RemoteService service : col) {
            result[i++] = (RemoteService) service;
        }
        return result;
    }

    public RemoteService[] toServiceArray(List<RemoteService> list) {
        return list.toArray(new RemoteService[0]);
    }
}
