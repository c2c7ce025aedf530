// Stands in for Cling 1.x org.teleal.cling.model.message.UpnpHeaders (not served): the headers of a
// UPnP message, names matched without regard to case, handed on to org.jupnp.model.message.UpnpHeaders.
package org.teleal.cling.model.message;

import java.util.List;
import java.util.Map;

public class UpnpHeaders extends org.jupnp.model.message.UpnpHeaders {

    public UpnpHeaders(Map<String, List<String>> headers) {
        super(headers);
    }
}
