/*
 * Sends AVTransport SeekBackward. Unlike Seek, the request carries no unit or target, only the
 * instance, and subclasses supply the failure handling.
 */
package org.teleal.cling.support.avtransport.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

/**
 * AVTransport SeekBackward on instance 0: skips backward within the playing track.
 */
public abstract class SeekBackward extends ActionCallback {

    public SeekBackward(Service service) {
        super(new ActionInvocation(service.getAction("SeekBackward")));
        // The instance is always 0, typed ui4 as the SCPD declares it.
        getActionInvocation().setInput("InstanceID", new UnsignedIntegerFourBytes(0));
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
