// Stands in for Cling 1.x org.teleal.cling.protocol.async.ReceivingSearchResponse as the speaker SDK's
// fork behaves (not served): a search response (or one injected for an mDNS-found device) names a
// device by UDN, descriptor URL and max age. A known device has its expiry renewed; an unknown one is
// described by UpdateRemoteDescriptors, given the response's headers, and registered.
package org.teleal.cling.protocol.async;

import java.net.URL;

import org.jupnp.model.message.IncomingDatagramMessage;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.message.discovery.IncomingSearchResponse;
import org.jupnp.model.message.header.UpnpHeader;
import org.jupnp.protocol.ReceivingAsync;
import org.teleal.cling.UpnpService;
import org.teleal.cling.model.message.UpnpHeaders;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.meta.RemoteDeviceIdentity;
import org.teleal.cling.model.types.UDN;
import org.teleal.cling.protocol.UpdateRemoteDescriptors;

public class ReceivingSearchResponse extends ReceivingAsync<IncomingSearchResponse> {

    private final UpnpService clingService;

    public ReceivingSearchResponse(org.jupnp.UpnpService upnpService, UpnpService clingService,
                                   IncomingDatagramMessage<UpnpResponse> inputMessage) {
        super(upnpService, new IncomingSearchResponse(inputMessage));
        this.clingService = clingService;
    }

    @Override
    protected void execute() {
        IncomingSearchResponse message = getInputMessage();
        // jUPnP's own check also wants an EXT header, which the responses injected for mDNS-found
        // speakers do not carry; a search target is enough here.
        if (message.getHeaders().getFirstHeader(UpnpHeader.Type.ST) == null) {
            return;
        }
        discovered(getUpnpService(), clingService, message.getRootDeviceUDN(), message.getMaxAge(),
                message.getLocationURL(), message.getInterfaceMacHeader(), message.getLocalAddress(),
                new UpnpHeaders(message.getHeaders()));
    }

    /**
     * A device announced itself (search response or alive notification). Messages without UDN,
     * location or max age are dropped.
     */
    static void discovered(org.jupnp.UpnpService upnpService, UpnpService clingService,
                           org.jupnp.model.types.UDN udn, Integer maxAge, URL location, byte[] interfaceMac,
                           java.net.InetAddress localAddress, UpnpHeaders headers) {
        if (udn == null || maxAge == null || location == null) {
            return;
        }
        RemoteDeviceIdentity identity = new RemoteDeviceIdentity(UDN.from(udn), maxAge, location, interfaceMac,
                localAddress);
        if (upnpService.getRegistry().update(identity)) {
            return;
        }
        RemoteDevice device;
        try {
            device = new RemoteDevice(identity);
        } catch (org.jupnp.model.ValidationException e) {
            return;
        }
        upnpService.getConfiguration().getAsyncProtocolExecutor()
                .execute(new UpdateRemoteDescriptors(clingService, device, headers));
    }
}
