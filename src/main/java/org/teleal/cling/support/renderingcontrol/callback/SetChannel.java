/*
 * Builds a RenderingControl SetChannel invocation for instance 0 for a control point to execute.
 * Success does nothing, and failure is left to subclasses.
 */
package org.teleal.cling.support.renderingcontrol.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

/**
 * RenderingControl SetChannel on instance 0: sets the stereo channel the speaker plays (LPPlayChannel ordinal).
 */
public abstract class SetChannel extends ActionCallback {

    public SetChannel(Service service, int channel) {
        super(new ActionInvocation(service.getAction("SetChannel")));
        getActionInvocation().setInput("InstanceID", new UnsignedIntegerFourBytes(0));
        // The channel number goes out as given under CurrentChannel, the same argument that
        // GetChannel reads back and parses.
        getActionInvocation().setInput("CurrentChannel", channel);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
