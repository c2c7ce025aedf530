/*
 * Builds a RenderingControl SetAlarmQueue invocation whose one input, AlarmContext, is the
 * caller's alarm text passed through unchanged. Success is empty, and failure is left to
 * subclasses.
 */
package org.teleal.cling.support.renderingcontrol.callback.alarm;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.meta.Service;

/**
 * RenderingControl SetAlarmQueue: stores an alarm queue given as alarm XML.
 */
public abstract class SetAlarmQueue extends ActionCallback {

    public SetAlarmQueue(Service service, String alarmContext) {
        super(new ActionInvocation(service.getAction("SetAlarmQueue")));
        getActionInvocation().setInput("AlarmContext", alarmContext);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
