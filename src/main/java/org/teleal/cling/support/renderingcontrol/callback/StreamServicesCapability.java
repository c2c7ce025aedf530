/*
 * Builds a RenderingControl StreamServicesCapability invocation for instance 0, with no other
 * input, for a control point to execute. Success here ignores the reply and failure is abstract,
 * so subclasses read the outputs and handle errors.
 */
package org.teleal.cling.support.renderingcontrol.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

/**
 * RenderingControl StreamServicesCapability on instance 0: the stream services the speaker supports, as JSON (StreamCapability).
 */
public abstract class StreamServicesCapability extends ActionCallback {

    public StreamServicesCapability(Service service) {
        super(new ActionInvocation(service.getAction("StreamServicesCapability")));
        getActionInvocation().setInput("InstanceID", new UnsignedIntegerFourBytes(0));
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
