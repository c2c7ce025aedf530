/*
 * Builds a RenderingControl MultiPlaySlaveMask invocation for instance 0 for a control point to
 * execute. Success does nothing, and failure must be supplied by a subclass.
 */
package org.teleal.cling.support.renderingcontrol.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

/**
 * RenderingControl MultiPlaySlaveMask on instance 0: masks (1) or unmasks (0) a grouped speaker.
 */
public abstract class MultiPlaySlaveMask extends ActionCallback {

    public MultiPlaySlaveMask(Service service, int slaveMask) {
        super(new ActionInvocation(service.getAction("MultiPlaySlaveMask")));
        getActionInvocation().setInput("InstanceID", new UnsignedIntegerFourBytes(0));
        // The mask is passed through without checking that it is 0 or 1.
        getActionInvocation().setInput("SlaveMask", slaveMask);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
