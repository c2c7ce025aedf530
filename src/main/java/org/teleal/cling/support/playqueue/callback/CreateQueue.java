/*
 * Sends PlayQueue CreateQueue with the caller's queue context and ignores the result: neither
 * success nor failure does anything.
 */
package org.teleal.cling.support.playqueue.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue CreateQueue: creates the queue described by a queue context.
 */
public class CreateQueue extends ActionCallback {

    public CreateQueue(Service service, String queueContext) {
        super(new ActionInvocation(service.getAction("CreateQueue")));
        // The whole queue description travels in this one string input.
        getActionInvocation().setInput("QueueContext", queueContext);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
