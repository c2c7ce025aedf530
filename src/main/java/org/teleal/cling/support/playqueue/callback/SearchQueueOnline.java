/*
 * Sends a search to the speaker's PlayQueue service and hands the answer to subclasses. The
 * constructor sets the queue name, the search key and the order. On success, the reply's
 * QueueContext and the queue name set here go to received. Failures are dropped.
 */
package org.teleal.cling.support.playqueue.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionArgumentValue;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue SearchQueueOnline: asks the speaker to search an online source.
 */
public abstract class SearchQueueOnline extends ActionCallback {

    public SearchQueueOnline(Service service, String queueName, String keyword, int selectOrder) {
        super(new ActionInvocation(service.getAction("SearchQueueOnline")));
        getActionInvocation().setInput("QueueName", queueName);
        getActionInvocation().setInput("SearchKey", keyword);
        getActionInvocation().setInput("SelectOrder", selectOrder);
    }

    /** Passes the queue's name and the search result (queue context) on to received. */
    @Override
    public void success(ActionInvocation invocation) {
        ActionArgumentValue result = invocation.getOutput("QueueContext");
        // The name is read back from the invocation's own inputs, so received gets what the
        // constructor set, not anything from the reply. A missing output or input arrives as null
        // rather than throwing.
        ActionArgumentValue name = invocation.getInput("QueueName");
        received(name == null ? null : name.toString(), result == null ? null : result.toString());
    }

    public abstract void received(String queueName, Object queueContext);

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
