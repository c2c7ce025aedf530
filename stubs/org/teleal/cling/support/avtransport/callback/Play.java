// Stands in for Cling 1.x org.teleal.cling.support.avtransport.callback.Play (not served): invokes
// AVTransport Play on instance 0.
package org.teleal.cling.support.avtransport.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

public abstract class Play extends ActionCallback {

    public Play(Service service) {
        super(new ActionInvocation(service.getAction("Play")));
        getActionInvocation().setInput("InstanceID", new UnsignedIntegerFourBytes(0));
        getActionInvocation().setInput("Speed", "1");
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
