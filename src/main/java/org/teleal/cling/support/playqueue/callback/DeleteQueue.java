/*
 * Sends PlayQueue DeleteQueue for one queue name. The empty handlers mean the caller is not told
 * whether the deletion happened.
 */
package org.teleal.cling.support.playqueue.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue DeleteQueue: deletes a queue.
 */
public class DeleteQueue extends ActionCallback {

    public DeleteQueue(Service service, String queueName) {
        super(new ActionInvocation(service.getAction("DeleteQueue")));
        // The name is the only input and is forwarded as is.
        getActionInvocation().setInput("QueueName", queueName);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
