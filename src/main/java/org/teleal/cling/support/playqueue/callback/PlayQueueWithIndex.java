/*
 * Builds a PlayQueue PlayQueueWithIndex invocation from a queue name and a start index for a
 * control point to execute. Success and failure are both left empty, so the result of the call is
 * not passed back to the caller.
 */
package org.teleal.cling.support.playqueue.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;
import org.teleal.cling.model.types.UnsignedIntegerFourBytes;

/**
 * PlayQueue PlayQueueWithIndex: plays a queue from an index.
 */
public class PlayQueueWithIndex extends ActionCallback {

    public PlayQueueWithIndex(Service service, String queueName, UnsignedIntegerFourBytes index) {
        super(new ActionInvocation(service.getAction("PlayQueueWithIndex")));
        getActionInvocation().setInput("QueueName", queueName);
        // Index is carried in the UPnP unsigned four-byte type rather than as a Java int.
        getActionInvocation().setInput("Index", index);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
