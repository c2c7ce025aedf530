/*
 * Requests AVTransport GetTransportSettings, whose outputs are PlayMode and RecQualityMode. The
 * action lookup happens once, in the constructor, and failure is left to subclasses.
 */
package org.teleal.cling.support.avtransport.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

/**
 * AVTransport GetTransportSettings on instance 0: play mode and record quality.
 */
public abstract class GetTransportSettings extends ActionCallback {

    public GetTransportSettings(Service service) {
        super(new ActionInvocation(service.getAction("GetTransportSettings")));
        // Instance 0 is fixed, and the action declares no other input.
        getActionInvocation().setInput("InstanceID", new UnsignedIntegerFourBytes(0));
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
