// Stands in for Cling 1.x org.teleal.cling.support.renderingcontrol.callback.GetVolume (not served):
// invokes RenderingControl GetVolume for the Master channel of instance 0 and passes CurrentVolume on.
package org.teleal.cling.support.renderingcontrol.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionArgumentValue;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

public abstract class GetVolume extends ActionCallback {

    public GetVolume(Service service) {
        super(new ActionInvocation(service.getAction("GetVolume")));
        getActionInvocation().setInput("InstanceID", new UnsignedIntegerFourBytes(0));
        getActionInvocation().setInput("Channel", "Master");
    }

    @Override
    public void success(ActionInvocation invocation) {
        ActionArgumentValue value = invocation.getOutput("CurrentVolume");
        // A missing or null CurrentVolume is passed on as 0 here; Cling's parse fails on it and
        // calls failure instead.
        int volume = 0;
        if (value != null && value.getValue() != null) {
            try {
                volume = Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException e) {
                failure(invocation, null, "Can't parse CurrentVolume: " + value);
                return;
            }
        }
        received(invocation, volume);
    }

    public abstract void received(ActionInvocation invocation, int currentVolume);
}
