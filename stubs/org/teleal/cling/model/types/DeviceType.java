// Stands in for Cling 1.x org.teleal.cling.model.types.DeviceType (not served), handed on to
// org.jupnp.model.types.DeviceType.
package org.teleal.cling.model.types;

/**
 * No valueOf parser here, unlike Cling's DeviceType.
 */
public class DeviceType extends org.jupnp.model.types.DeviceType {

    public DeviceType(String namespace, String type, int version) {
        super(namespace, type, version);
    }

    public static DeviceType from(org.jupnp.model.types.DeviceType type) {
        if (type == null || type instanceof DeviceType) {
            return (DeviceType) type;
        }
        return new DeviceType(type.getNamespace(), type.getType(), type.getVersion());
    }
}
