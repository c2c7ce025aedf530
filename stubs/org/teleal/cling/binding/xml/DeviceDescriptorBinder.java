// Stands in for Cling 1.x org.teleal.cling.binding.xml.DeviceDescriptorBinder (not served): reads a
// UPnP device descriptor (UDA 1.0 XML) into a device model. The reading is jUPnP's
// (org.jupnp.binding.xml.UDA10DeviceDescriptorBinderImpl).
package org.teleal.cling.binding.xml;

import org.teleal.cling.model.ValidationException;
import org.teleal.cling.model.meta.RemoteDevice;

public class DeviceDescriptorBinder {

    private final org.jupnp.binding.xml.DeviceDescriptorBinder binder;

    public DeviceDescriptorBinder(org.jupnp.binding.xml.DeviceDescriptorBinder binder) {
        this.binder = binder;
    }

    /**
     * The device the XML describes, built from undescribedDevice (whose identity it keeps apart
     * from the UDN); its services are not yet described.
     */
    public RemoteDevice describe(RemoteDevice undescribedDevice, String descriptorXml)
            throws DescriptorBindingException, ValidationException {
        try {
            return (RemoteDevice) binder.describe(undescribedDevice, descriptorXml);
        } catch (org.jupnp.binding.xml.DescriptorBindingException e) {
            throw new DescriptorBindingException(e.getMessage(), e);
        } catch (org.jupnp.model.ValidationException e) {
            throw ValidationException.from(e);
        }
    }
}
