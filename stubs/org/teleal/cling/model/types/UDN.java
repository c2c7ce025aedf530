// Stands in for Cling 1.x org.teleal.cling.model.types.UDN (not served): a unique device name,
// handed on to org.jupnp.model.types.UDN, whose instances jUPnP accepts wherever it takes a UDN.
package org.teleal.cling.model.types;

public class UDN extends org.jupnp.model.types.UDN {

    public UDN(String identifierString) {
        super(identifierString);
    }

    /** The same UDN as a Cling 1.x type; null stays null. */
    public static UDN from(org.jupnp.model.types.UDN udn) {
        if (udn == null || udn instanceof UDN) {
            return (UDN) udn;
        }
        return new UDN(udn.getIdentifierString());
    }
}
