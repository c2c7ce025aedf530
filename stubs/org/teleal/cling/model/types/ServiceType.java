// Stands in for Cling 1.x org.teleal.cling.model.types.ServiceType (not served), handed on to
// org.jupnp.model.types.ServiceType.
package org.teleal.cling.model.types;

/**
 * No valueOf parser here, unlike Cling's ServiceType.
 */
public class ServiceType extends org.jupnp.model.types.ServiceType {

    public ServiceType(String namespace, String type, int version) {
        super(namespace, type, version);
    }

    public static ServiceType from(org.jupnp.model.types.ServiceType type) {
        if (type == null || type instanceof ServiceType) {
            return (ServiceType) type;
        }
        return new ServiceType(type.getNamespace(), type.getType(), type.getVersion());
    }
}
