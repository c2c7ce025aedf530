/*
 * Sends AVTransport SeekForward. Like SeekBackward, it names only the instance, with no unit or
 * target, and subclasses supply the failure handling.
 */
package org.teleal.cling.support.avtransport.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

/**
 * AVTransport SeekForward on instance 0: skips forward within the playing track.
 */
public abstract class SeekForward extends ActionCallback {

    public SeekForward(Service service) {
        super(new ActionInvocation(service.getAction("SeekForward")));
        // The instance is always 0, typed ui4 as the SCPD declares it.
        getActionInvocation().setInput("InstanceID", new UnsignedIntegerFourBytes(0));
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
