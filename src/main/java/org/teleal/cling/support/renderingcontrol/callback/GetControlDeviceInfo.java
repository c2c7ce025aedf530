/*
 * Builds a RenderingControl GetControlDeviceInfo invocation for instance 0 and the caller's UDN
 * string, for a control point to execute. Success is empty here and failure is left abstract, so
 * subclasses decide what to do with the outputs and with errors.
 */
package org.teleal.cling.support.renderingcontrol.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

/**
 * RenderingControl GetControlDeviceInfo on instance 0: the speaker's group role (MultiType, SlaveMask, SlaveList) and its status JSON (Status).
 */
public abstract class GetControlDeviceInfo extends ActionCallback {

    public GetControlDeviceInfo(Service service, String udn) {
        super(new ActionInvocation(service.getAction("GetControlDeviceInfo")));
        getActionInvocation().setInput("InstanceID", new UnsignedIntegerFourBytes(0));
        getActionInvocation().setInput("UDN", udn);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
