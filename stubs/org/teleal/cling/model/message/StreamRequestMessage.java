// Stands in for Cling 1.x org.teleal.cling.model.message.StreamRequestMessage (not served): an HTTP
// request, handed on to org.jupnp.model.message.StreamRequestMessage.
package org.teleal.cling.model.message;

import java.net.URL;

public class StreamRequestMessage extends org.jupnp.model.message.StreamRequestMessage {

    public StreamRequestMessage(UpnpRequest.Method method, URL url) {
        super(method, url);
    }
}
