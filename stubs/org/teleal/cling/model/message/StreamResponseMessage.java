// Stands in for Cling 1.x org.teleal.cling.model.message.StreamResponseMessage (not served): an HTTP
// response (status, headers, body), handed on to org.jupnp.model.message.StreamResponseMessage.
package org.teleal.cling.model.message;

public class StreamResponseMessage extends org.jupnp.model.message.StreamResponseMessage {

    public StreamResponseMessage(org.jupnp.model.message.StreamResponseMessage response) {
        super(response);
    }

    public static StreamResponseMessage from(org.jupnp.model.message.StreamResponseMessage response) {
        if (response == null || response instanceof StreamResponseMessage) {
            return (StreamResponseMessage) response;
        }
        return new StreamResponseMessage(response);
    }

    @Override
    public UpnpResponse getOperation() {
        return UpnpResponse.from(super.getOperation());
    }
}
