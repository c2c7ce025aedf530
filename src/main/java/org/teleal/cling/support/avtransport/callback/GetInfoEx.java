/*
 * Requests the AVTransport GetInfoEx action, whose many outputs come back in a single invocation.
 * The empty success leaves reading them to subclasses, which also supply failure handling.
 */
package org.teleal.cling.support.avtransport.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

/**
 * AVTransport GetInfoEx on instance 0: play state, track, position, volume, channel, loop mode, group and network state of the speaker in one answer.
 */
public abstract class GetInfoEx extends ActionCallback {

    public GetInfoEx(Service service) {
        super(new ActionInvocation(service.getAction("GetInfoEx")));
        // Instance 0 is the only one addressed; the value is ui4 to match InstanceID's declared
        // type.
        getActionInvocation().setInput("InstanceID", new UnsignedIntegerFourBytes(0));
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
