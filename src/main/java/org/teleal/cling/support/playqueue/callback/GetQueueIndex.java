/*
 * Builds a PlayQueue GetQueueIndex request for one named queue. The action is looked up by name on
 * the given service when the object is constructed.
 */
package org.teleal.cling.support.playqueue.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue GetQueueIndex: reads the playing index and queue name.
 */
public class GetQueueIndex extends ActionCallback {

    public GetQueueIndex(Service service, String queueName) {
        super(new ActionInvocation(service.getAction("GetQueueIndex")));
        // QueueName is the only input declared for this action.
        getActionInvocation().setInput("QueueName", queueName);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
