// Stands in for Cling 1.x org.teleal.cling.model.message.UpnpResponse (not served): the status line
// of an HTTP/UPnP response, handed on to org.jupnp.model.message.UpnpResponse.
package org.teleal.cling.model.message;

public class UpnpResponse extends org.jupnp.model.message.UpnpResponse {

    public UpnpResponse(int statusCode, String statusMessage) {
        super(statusCode, statusMessage);
    }

    public static UpnpResponse from(org.jupnp.model.message.UpnpResponse response) {
        if (response == null || response instanceof UpnpResponse) {
            return (UpnpResponse) response;
        }
        return new UpnpResponse(response.getStatusCode(), response.getStatusMessage());
    }
}
