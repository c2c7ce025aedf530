// Stands in for Cling 1.x org.teleal.cling.binding.xml.ServiceDescriptorBinder (not served): reads a
// UPnP service descriptor (SCPD XML: actions, arguments, state variables) into a service model. The
// reading is jUPnP's (org.jupnp.binding.xml.UDA10ServiceDescriptorBinderImpl).
package org.teleal.cling.binding.xml;

import org.teleal.cling.model.ValidationException;
import org.teleal.cling.model.meta.RemoteService;

public class ServiceDescriptorBinder {

    private final org.jupnp.binding.xml.ServiceDescriptorBinder binder;

    public ServiceDescriptorBinder(org.jupnp.binding.xml.ServiceDescriptorBinder binder) {
        this.binder = binder;
    }

    /** The service undescribedService names, with the actions and state variables of the XML. */
    public RemoteService describe(RemoteService undescribedService, String descriptorXml)
            throws DescriptorBindingException, ValidationException {
        try {
            return (RemoteService) binder.describe(undescribedService, descriptorXml);
        } catch (org.jupnp.binding.xml.DescriptorBindingException e) {
            throw new DescriptorBindingException(e.getMessage(), e);
        } catch (org.jupnp.model.ValidationException e) {
            throw ValidationException.from(e);
        }
    }
}
