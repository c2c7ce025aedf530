// Stands in for Cling 1.x org.teleal.cling.registry.RegistrationException (not served): a device could
// not be added to the registry (jUPnP's org.jupnp.registry.RegistrationException, passed on).
package org.teleal.cling.registry;

public class RegistrationException extends RuntimeException {

    public RegistrationException(String s, Throwable cause) {
        super(s, cause);
    }
}
