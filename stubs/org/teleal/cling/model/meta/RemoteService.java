// Stands in for Cling 1.x org.teleal.cling.model.meta.RemoteService (not served): a service of a
// device on the network, a org.jupnp.model.meta.RemoteService, so jUPnP's SOAP and GENA protocols
// work on it directly.
package org.teleal.cling.model.meta;

import java.net.URI;

import org.jupnp.model.ValidationException;
import org.jupnp.model.meta.Action;
import org.jupnp.model.meta.StateVariable;
import org.teleal.cling.model.types.ServiceId;
import org.teleal.cling.model.types.ServiceType;

public class RemoteService extends org.jupnp.model.meta.RemoteService implements Service {

    public RemoteService(org.jupnp.model.types.ServiceType serviceType, org.jupnp.model.types.ServiceId serviceId,
                         URI descriptorURI, URI controlURI, URI eventSubscriptionURI,
                         Action<org.jupnp.model.meta.RemoteService>[] actions,
                         StateVariable<org.jupnp.model.meta.RemoteService>[] stateVariables) throws ValidationException {
        super(ServiceType.from(serviceType), ServiceId.from(serviceId), descriptorURI, controlURI,
                eventSubscriptionURI, actions, stateVariables);
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.from(super.getServiceType());
    }

    @Override
    public ServiceId getServiceId() {
        return ServiceId.from(super.getServiceId());
    }

    @Override
    public RemoteDevice getDevice() {
        return (RemoteDevice) super.getDevice();
    }
}
