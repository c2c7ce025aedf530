// Stands in for Cling 1.x org.teleal.cling.model.types.ServiceId (not served), handed on to
// org.jupnp.model.types.ServiceId for parsing "urn:<namespace>:serviceId:<id>".
package org.teleal.cling.model.types;

public class ServiceId extends org.jupnp.model.types.ServiceId {

    public ServiceId(String namespace, String id) {
        super(namespace, id);
    }

    public static ServiceId valueOf(String s) throws org.jupnp.model.types.InvalidValueException {
        org.jupnp.model.types.ServiceId id = org.jupnp.model.types.ServiceId.valueOf(s);
        return new ServiceId(id.getNamespace(), id.getId());
    }

    public static ServiceId from(org.jupnp.model.types.ServiceId id) {
        if (id == null || id instanceof ServiceId) {
            return (ServiceId) id;
        }
        return new ServiceId(id.getNamespace(), id.getId());
    }
}
