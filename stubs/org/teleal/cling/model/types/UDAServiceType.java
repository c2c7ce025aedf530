// Stands in for Cling 1.x org.teleal.cling.model.types.UDAServiceType (not served): a service type
// in the schemas-upnp-org namespace, as org.jupnp.model.types.UDAServiceType builds it.
package org.teleal.cling.model.types;

public class UDAServiceType extends ServiceType {

    public UDAServiceType(String type) {
        this(type, 1);
    }

    public UDAServiceType(String type, int version) {
        super(org.jupnp.model.types.UDAServiceType.DEFAULT_NAMESPACE, type, version);
    }
}
