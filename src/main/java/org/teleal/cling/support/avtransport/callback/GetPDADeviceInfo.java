/*
 * Requests AVTransport GetPDAClientCfg, resolved by name on the given service, with the instance
 * as the only input. Success is empty and failure is left to subclasses.
 */
package org.teleal.cling.support.avtransport.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

/**
 * AVTransport GetPDAClientCfg on instance 0: the PDA client configuration the speaker holds.
 */
public abstract class GetPDADeviceInfo extends ActionCallback {

    public GetPDADeviceInfo(Service service) {
        super(new ActionInvocation(service.getAction("GetPDAClientCfg")));
        // Always instance 0, typed ui4 as the SCPD declares InstanceID.
        getActionInvocation().setInput("InstanceID", new UnsignedIntegerFourBytes(0));
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
