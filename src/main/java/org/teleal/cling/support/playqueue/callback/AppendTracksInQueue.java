/*
 * Sends PlayQueue AppendTracksInQueue for its effect. The caller's queue context is the whole
 * request, and both outcome handlers are empty, so neither the reply nor an error is reported.
 */
package org.teleal.cling.support.playqueue.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue AppendTracksInQueue: appends the tracks of a queue context (queue XML) to the queue named in it.
 */
public class AppendTracksInQueue extends ActionCallback {

    public AppendTracksInQueue(Service service, String queueContext) {
        super(new ActionInvocation(service.getAction("AppendTracksInQueue")));
        // The context string is passed through unchanged; nothing here parses or checks it.
        getActionInvocation().setInput("QueueContext", queueContext);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
