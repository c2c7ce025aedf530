/*
 * Builds a RenderingControl GetAlarmQueue invocation with queueId sent as AlarmName, for a control
 * point to execute. Success ignores the reply, so subclasses override it to read the outputs and
 * also supply failure.
 */
package org.teleal.cling.support.renderingcontrol.callback.alarm;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;

/**
 * RenderingControl GetAlarmQueue: reads the alarm queue of that name (AlarmContext, alarm XML).
 */
public abstract class GetAlarmQueue extends ActionCallback {

    public GetAlarmQueue(Service service, String queueId) {
        super(new ActionInvocation(service.getAction("GetAlarmQueue")));
        getActionInvocation().setInput("AlarmName", queueId);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
