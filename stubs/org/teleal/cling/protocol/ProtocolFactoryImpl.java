// Stands in for the protocol factory of the speaker SDK's Cling 1.x fork (not served): jUPnP's
// org.jupnp.protocol.ProtocolFactoryImpl (searching, SOAP, GENA), except that devices found by a
// search response or an alive announcement are described the way the fork does it
// (org.teleal.cling.protocol.UpdateRemoteDescriptors, from bundled descriptors).
package org.teleal.cling.protocol;

import org.jupnp.model.message.IncomingDatagramMessage;
import org.jupnp.model.message.UpnpRequest;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.protocol.ReceivingAsync;
import org.teleal.cling.UpnpService;
import org.teleal.cling.protocol.async.ReceivingNotification;
import org.teleal.cling.protocol.async.ReceivingSearchResponse;

public class ProtocolFactoryImpl extends org.jupnp.protocol.ProtocolFactoryImpl {

    private final UpnpService clingService;

    public ProtocolFactoryImpl(org.jupnp.UpnpService upnpService, UpnpService clingService) {
        super(upnpService);
        this.clingService = clingService;
    }

    @Override
    protected ReceivingAsync createReceivingSearchResponse(IncomingDatagramMessage<UpnpResponse> incomingResponse) {
        return new ReceivingSearchResponse(getUpnpService(), clingService, incomingResponse);
    }

    @Override
    protected ReceivingAsync createReceivingNotification(IncomingDatagramMessage<UpnpRequest> incomingRequest) {
        return new ReceivingNotification(getUpnpService(), clingService, incomingRequest);
    }
}
