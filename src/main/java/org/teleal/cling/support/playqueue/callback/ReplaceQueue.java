/*
 * Builds a PlayQueue ReplaceQueue invocation whose only input is a whole queue-context string,
 * passed through unchanged, for a control point to execute. Both callbacks are empty, so the
 * result is not reported.
 */
package org.teleal.cling.support.playqueue.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue ReplaceQueue: replaces the queue named in a queue context by its tracks.
 */
public class ReplaceQueue extends ActionCallback {

    public ReplaceQueue(Service service, String queueContext) {
        super(new ActionInvocation(service.getAction("ReplaceQueue")));
        getActionInvocation().setInput("QueueContext", queueContext);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
