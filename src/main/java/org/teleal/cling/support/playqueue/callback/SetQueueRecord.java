/*
 * Builds a PlayQueue SetQueueRecord invocation from three strings (queue name, queue type and
 * KeyRecord), each passed through as given, for a control point to execute. Both callbacks are
 * empty, so nothing learns whether the record was stored.
 */
package org.teleal.cling.support.playqueue.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue SetQueueRecord: records how a queue is reached again.
 */
public class SetQueueRecord extends ActionCallback {

    public SetQueueRecord(Service service, String queueName, String queueType, String keyRecord) {
        super(new ActionInvocation(service.getAction("SetQueueRecord")));
        getActionInvocation().setInput("QueueName", queueName);
        getActionInvocation().setInput("QueueType", queueType);
        getActionInvocation().setInput("KeyRecord", keyRecord);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
