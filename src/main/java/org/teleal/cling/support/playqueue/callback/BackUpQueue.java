/*
 * Sends PlayQueue BackUpQueue with a single queue context and drops the outcome, since success and
 * failure have empty bodies.
 */
package org.teleal.cling.support.playqueue.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue BackUpQueue: saves a queue context as a backup the speaker keeps (presets).
 */
public class BackUpQueue extends ActionCallback {

    public BackUpQueue(Service service, String queueContext) {
        super(new ActionInvocation(service.getAction("BackUpQueue")));
        // The queue context is the sole input and is forwarded exactly as the caller gives it.
        getActionInvocation().setInput("QueueContext", queueContext);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
