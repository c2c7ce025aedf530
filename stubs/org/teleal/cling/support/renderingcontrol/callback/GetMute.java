// Stands in for Cling 1.x org.teleal.cling.support.renderingcontrol.callback.GetMute as the speaker
// SDK's fork has it (not served): invokes RenderingControl GetMute for the Master channel of
// instance 0 and passes CurrentMute on in its string form ("0"/"1").
package org.teleal.cling.support.renderingcontrol.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionArgumentValue;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

public abstract class GetMute extends ActionCallback {

    public GetMute(Service service) {
        super(new ActionInvocation(service.getAction("GetMute")));
        getActionInvocation().setInput("InstanceID", new UnsignedIntegerFourBytes(0));
        getActionInvocation().setInput("Channel", "Master");
    }

    @Override
    public void success(ActionInvocation invocation) {
        ActionArgumentValue value = invocation.getOutput("CurrentMute");
        received(invocation, value == null ? null : value.toString());
    }

    public abstract void received(ActionInvocation invocation, String currentMute);
}
