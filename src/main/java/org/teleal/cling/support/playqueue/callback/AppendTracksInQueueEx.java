/*
 * Sends PlayQueue AppendTracksInQueueEx with a queue context, a direction and a start index. Both
 * outcome handlers are empty, so the request is used only for its effect.
 */
package org.teleal.cling.support.playqueue.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue AppendTracksInQueueEx: appends tracks of a queue context at a start index, before (0) or after (1) the current list.
 */
public class AppendTracksInQueueEx extends ActionCallback {

    public AppendTracksInQueueEx(Service service, String queueContext, int listType, int startIndex) {
        super(new ActionInvocation(service.getAction("AppendTracksInQueueEx")));
        getActionInvocation().setInput("QueueContext", queueContext);
        // listType is sent under the argument name Direction; any int passes through unchecked.
        getActionInvocation().setInput("Direction", listType);
        // StartIndex goes through as given, with no range check here.
        getActionInvocation().setInput("StartIndex", startIndex);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
