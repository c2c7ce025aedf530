// Stands in for Cling 1.x org.teleal.cling.model.meta.Device (not served). The speaker SDK only
// reads devices through this type; the instances are jUPnP devices (see RemoteDevice), so jUPnP's
// registry and protocols hold and use them as they are.
package org.teleal.cling.model.meta;

import org.teleal.cling.model.types.DeviceType;
import org.teleal.cling.model.types.ServiceId;
import org.teleal.cling.model.types.ServiceType;

/**
 * An interface here, where Cling's Device is an abstract generic class.
 */
public interface Device {

    DeviceIdentity getIdentity();

    DeviceType getType();

    org.jupnp.model.meta.DeviceDetails getDetails();

    Device[] getEmbeddedDevices();

    /** Manufacturer, model name and number, for display. */
    String getDisplayString();

    /** The first service of this device or its embedded devices implementing the type, or null. */
    Service findService(ServiceType serviceType);

    /** The first service of this device or its embedded devices with the id, or null. */
    Service findService(ServiceId serviceId);
}
