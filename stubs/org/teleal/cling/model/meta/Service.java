// Stands in for Cling 1.x org.teleal.cling.model.meta.Service (not served). The instances are jUPnP
// services (see RemoteService); actions are jUPnP's org.jupnp.model.meta.Action.
package org.teleal.cling.model.meta;

import org.teleal.cling.model.types.ServiceId;
import org.teleal.cling.model.types.ServiceType;

/**
 * An interface here, unlike Cling's abstract Service class.
 */
public interface Service {

    ServiceType getServiceType();

    ServiceId getServiceId();

    Device getDevice();

    /** The action of that name, or null. */
    org.jupnp.model.meta.Action getAction(String name);
}
