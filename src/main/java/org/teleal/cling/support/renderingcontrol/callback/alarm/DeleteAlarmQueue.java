/*
 * Builds a RenderingControl DeleteAlarmQueue invocation that sends queueId under AlarmName, for a
 * control point to execute. Success is empty, and failure is left to subclasses.
 */
package org.teleal.cling.support.renderingcontrol.callback.alarm;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;

/**
 * RenderingControl DeleteAlarmQueue: removes the alarm queue of that name.
 */
public abstract class DeleteAlarmQueue extends ActionCallback {

    public DeleteAlarmQueue(Service service, String queueId) {
        super(new ActionInvocation(service.getAction("DeleteAlarmQueue")));
        getActionInvocation().setInput("AlarmName", queueId);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
