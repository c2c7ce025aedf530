/*
 * Builds a PlayQueue SetSongsRecord invocation for a control point to execute. The queue name and
 * type go out as given, and the caller's playItem string is sent under the argument SongsRecord.
 * Both callbacks are empty, so the outcome is not reported.
 */
package org.teleal.cling.support.playqueue.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue SetSongsRecord: records a vote (like, ban) on a played item.
 */
public class SetSongsRecord extends ActionCallback {

    public SetSongsRecord(Service service, String queueName, String queueType, String playItem) {
        super(new ActionInvocation(service.getAction("SetSongsRecord")));
        getActionInvocation().setInput("QueueName", queueName);
        getActionInvocation().setInput("QueueType", queueType);
        getActionInvocation().setInput("SongsRecord", playItem);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
