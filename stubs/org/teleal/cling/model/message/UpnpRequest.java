// Stands in for Cling 1.x org.teleal.cling.model.message.UpnpRequest (not served), handed on to
// org.jupnp.model.message.UpnpRequest; its Method enum (GET, POST, ...) is jUPnP's.
package org.teleal.cling.model.message;

import java.net.URL;

public class UpnpRequest extends org.jupnp.model.message.UpnpRequest {

    public UpnpRequest(Method method, URL url) {
        super(method, url);
    }
}
