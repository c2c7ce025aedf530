// Stands in for Cling 1.x org.teleal.cling.model.meta.DeviceIdentity (not served), with SetUdn, which
// the speaker SDK's fork added so that a device described from a bundled XML keeps the UDN it was
// discovered with.
package org.teleal.cling.model.meta;

import org.teleal.cling.model.types.UDN;

/**
 * An interface here; Cling's DeviceIdentity is a class.
 */
public interface DeviceIdentity {

    UDN getUdn();

    void SetUdn(UDN udn);
}
