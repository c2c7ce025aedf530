// Stands in for Cling 1.x org.teleal.cling.transport.Router (not served): the network side of the
// UPnP stack. Datagrams given to received() are processed as if they had come from the network;
// stream requests are sent over HTTP. Both are handed on to jUPnP's org.jupnp.transport.Router.
package org.teleal.cling.transport;

import org.teleal.cling.model.message.IncomingDatagramMessage;
import org.teleal.cling.model.message.StreamRequestMessage;
import org.teleal.cling.model.message.StreamResponseMessage;

public class Router {

    private final org.jupnp.transport.Router router;

    public Router(org.jupnp.transport.Router router) {
        this.router = router;
    }

    /** Processes an SSDP message (search response, notification) like one received from the network. */
    public void received(IncomingDatagramMessage message) {
        router.received(message.getMessage());
    }

    /** Sends the request and waits for the response; null if there was none or the router is off. */
    public StreamResponseMessage send(StreamRequestMessage request) {
        try {
            return StreamResponseMessage.from(router.send(request));
        } catch (org.jupnp.transport.RouterException e) {
            return null;
        }
    }
}
