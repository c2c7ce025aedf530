// Stands in for Cling 1.x org.teleal.cling.UpnpServiceConfiguration (not served): the descriptor
// binders and service filter of the UPnP stack, read from the jUPnP configuration in use.
package org.teleal.cling;

import org.teleal.cling.binding.xml.DeviceDescriptorBinder;
import org.teleal.cling.binding.xml.ServiceDescriptorBinder;
import org.teleal.cling.model.types.ServiceType;

public class UpnpServiceConfiguration {

    private final org.jupnp.UpnpServiceConfiguration configuration;

    public UpnpServiceConfiguration(org.jupnp.UpnpServiceConfiguration configuration) {
        this.configuration = configuration;
    }

    public DeviceDescriptorBinder getDeviceDescriptorBinderUDA10() {
        return new DeviceDescriptorBinder(configuration.getDeviceDescriptorBinderUDA10());
    }

    public ServiceDescriptorBinder getServiceDescriptorBinderUDA10() {
        return new ServiceDescriptorBinder(configuration.getServiceDescriptorBinderUDA10());
    }

    /** Service types to keep when describing devices; empty keeps all. */
    public ServiceType[] getExclusiveServiceTypes() {
        org.jupnp.model.types.ServiceType[] types = configuration.getExclusiveServiceTypes();
        if (types == null) {
            return new ServiceType[0];
        }
        ServiceType[] result = new ServiceType[types.length];
        for (int i = 0; i < types.length; i++) {
            result[i] = ServiceType.from(types[i]);
        }
        return result;
    }
}
