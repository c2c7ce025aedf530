/*
 * Reads the RenderingControl CurrentChannel output and hands it to subclasses as an int.
 * Subclasses supply received and also failure, since failure is not implemented here.
 */
package org.teleal.cling.support.renderingcontrol.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionArgumentValue;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

/**
 * RenderingControl GetChannel on instance 0: the stereo channel the speaker plays, passed on as a
 * number.
 */
public abstract class GetChannel extends ActionCallback {

    public GetChannel(Service service) {
        super(new ActionInvocation(service.getAction("GetChannel")));
        getActionInvocation().setInput("InstanceID", new UnsignedIntegerFourBytes(0));
    }

    @Override
    public void success(ActionInvocation invocation) {
        ActionArgumentValue value = invocation.getOutput("CurrentChannel");
        try {
            // A missing output counts as 0, and surrounding spaces are trimmed, so " 2 " gives 2.
            // Text such as "x" goes to failure with a null response. A NumberFormatException
            // thrown from inside received is routed to failure in the same way.
            received(invocation, value == null ? 0 : Integer.parseInt(value.toString().trim()));
        } catch (NumberFormatException e) {
            failure(invocation, null, "Can't parse CurrentChannel: " + value);
        }
    }

    public abstract void received(ActionInvocation invocation, int currentChannel);
}
