/*
 * Asks the PlayQueue service for one queue's context and hands it to subclasses. The constructor
 * names the queue. Success passes that name and the reply's QueueContext text to received, and
 * failures are dropped.
 */
package org.teleal.cling.support.playqueue.callback.browsequeue;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionArgumentValue;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue BrowseQueue: reads a queue context (queue XML).
 */
public abstract class BrowseQueue extends ActionCallback {

    public BrowseQueue(Service service, String queueName) {
        super(new ActionInvocation(service.getAction("BrowseQueue")));
        getActionInvocation().setInput("QueueName", queueName);
    }

    /** Passes the queue's name and its queue context on to received. */
    @Override
    public void success(ActionInvocation invocation) {
        ActionArgumentValue context = invocation.getOutput("QueueContext");
        // The name comes from the invocation's inputs, that is, from the constructor, not from the
        // reply. A value that is missing becomes null rather than causing an exception.
        ActionArgumentValue name = invocation.getInput("QueueName");
        received(name == null ? null : name.toString(), context == null ? null : context.toString());
    }

    public abstract void received(String queueName, Object queueContext);

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
