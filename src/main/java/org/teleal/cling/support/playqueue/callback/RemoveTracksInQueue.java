/*
 * Builds a PlayQueue RemoveTracksInQueue invocation from a queue name and two integers for a
 * control point to execute. Both callbacks are empty, so the caller is not told whether any tracks
 * were removed.
 */
package org.teleal.cling.support.playqueue.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue RemoveTracksInQueue: removes a range of tracks from a queue.
 */
public class RemoveTracksInQueue extends ActionCallback {

    public RemoveTracksInQueue(Service service, String queueName, int startIndex, int count) {
        super(new ActionInvocation(service.getAction("RemoveTracksInQueue")));
        getActionInvocation().setInput("QueueName", queueName);
        // The argument names RangStart and RangEnd are looked up in the service's description as
        // spelled here, so they must match it exactly.
        getActionInvocation().setInput("RangStart", startIndex);
        getActionInvocation().setInput("RangEnd", count);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
