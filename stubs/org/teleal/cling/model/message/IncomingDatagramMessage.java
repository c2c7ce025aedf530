// Stands in for Cling 1.x org.teleal.cling.model.message.IncomingDatagramMessage (not served): an
// SSDP datagram as read by DatagramProcessor, holding jUPnP's parsed message, which Router hands on.
package org.teleal.cling.model.message;

/**
 * Only wraps jUPnP's message, where Cling's is itself a message carrying source and local
 * addresses.
 */
public class IncomingDatagramMessage {

    private final org.jupnp.model.message.IncomingDatagramMessage message;

    public IncomingDatagramMessage(org.jupnp.model.message.IncomingDatagramMessage message) {
        this.message = message;
    }

    public org.jupnp.model.message.IncomingDatagramMessage getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return String.valueOf(message);
    }
}
