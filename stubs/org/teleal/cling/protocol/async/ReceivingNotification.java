// Stands in for Cling 1.x org.teleal.cling.protocol.async.ReceivingNotification as the speaker SDK's
// fork behaves (not served): an "ssdp:alive" NOTIFY is handled like a search response; an
// "ssdp:byebye" removes the device from the registry.
package org.teleal.cling.protocol.async;

import org.jupnp.model.message.IncomingDatagramMessage;
import org.jupnp.model.message.UpnpRequest;
import org.jupnp.model.message.discovery.IncomingNotificationRequest;
import org.jupnp.protocol.ReceivingAsync;
import org.teleal.cling.UpnpService;
import org.teleal.cling.model.message.UpnpHeaders;

public class ReceivingNotification extends ReceivingAsync<IncomingNotificationRequest> {

    private final UpnpService clingService;

    public ReceivingNotification(org.jupnp.UpnpService upnpService, UpnpService clingService,
                                 IncomingDatagramMessage<UpnpRequest> inputMessage) {
        super(upnpService, new IncomingNotificationRequest(inputMessage));
        this.clingService = clingService;
    }

    @Override
    protected void execute() {
        IncomingNotificationRequest message = getInputMessage();
        if (message.getUDN() == null) {
            return;
        }
        if (message.isAliveMessage()) {
            ReceivingSearchResponse.discovered(getUpnpService(), clingService, message.getUDN(),
                    message.getMaxAge(), message.getLocationURL(), message.getInterfaceMacHeader(),
                    message.getLocalAddress(), new UpnpHeaders(message.getHeaders()));
        } else if (message.isByeByeMessage()) {
            getUpnpService().getRegistry().removeDevice(message.getUDN());
        }
    }
}
