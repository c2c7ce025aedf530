// Stands in for Cling 1.x org.teleal.cling.model.meta.RemoteDeviceIdentity (not served): handed on to
// org.jupnp.model.meta.RemoteDeviceIdentity (UDN, max age, descriptor URL, local address).
package org.teleal.cling.model.meta;

import java.net.InetAddress;
import java.net.URL;

import org.teleal.cling.model.types.UDN;

public class RemoteDeviceIdentity extends org.jupnp.model.meta.RemoteDeviceIdentity implements DeviceIdentity {

    private volatile UDN udn;

    public RemoteDeviceIdentity(UDN udn, Integer maxAgeSeconds, URL descriptorURL, byte[] interfaceMacAddress,
                                InetAddress discoveredOnLocalAddress) {
        super(udn, maxAgeSeconds, descriptorURL, interfaceMacAddress, discoveredOnLocalAddress);
        this.udn = udn;
    }

    /** Same descriptor URL, max age and local address as template, under another UDN. */
    public RemoteDeviceIdentity(UDN udn, org.jupnp.model.meta.RemoteDeviceIdentity template) {
        super(udn, template);
        this.udn = udn;
    }

    public static RemoteDeviceIdentity from(org.jupnp.model.meta.RemoteDeviceIdentity identity) {
        if (identity == null || identity instanceof RemoteDeviceIdentity) {
            return (RemoteDeviceIdentity) identity;
        }
        return new RemoteDeviceIdentity(UDN.from(identity.getUdn()), identity);
    }

    @Override
    public UDN getUdn() {
        return udn;
    }

    @Override
    public void SetUdn(UDN udn) {
        if (udn != null) {
            this.udn = udn;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof org.jupnp.model.meta.DeviceIdentity)) return false;
        return getUdn().equals(((org.jupnp.model.meta.DeviceIdentity) o).getUdn());
    }

    @Override
    public int hashCode() {
        return getUdn().hashCode();
    }

    @Override
    public String toString() {
        return "(RemoteDeviceIdentity) UDN: " + getUdn() + ", Descriptor: " + getDescriptorURL();
    }
}
