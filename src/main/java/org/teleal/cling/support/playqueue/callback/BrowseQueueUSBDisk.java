/*
 * Browses the USB disk's play queue through PlayQueue BrowseQueue and passes the result to the
 * subclass's received method. Errors go to the empty failure handler, so received is the only path
 * by which data comes out.
 */
package org.teleal.cling.support.playqueue.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionArgumentValue;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue BrowseQueue: reads the queue of the USB disk.
 */
public abstract class BrowseQueueUSBDisk extends ActionCallback {

    public BrowseQueueUSBDisk(Service service) {
        super(new ActionInvocation(service.getAction("BrowseQueue")));
        // The queue name is fixed, and success reads it back from the invocation's inputs, not
        // from the response.
        getActionInvocation().setInput("QueueName", "USBDiskQueue");
    }

    /** Passes the queue's name and its queue context on to received. */
    @Override
    public void success(ActionInvocation invocation) {
        ActionArgumentValue context = invocation.getOutput("QueueContext");
        ActionArgumentValue name = invocation.getInput("QueueName");
        // A missing argument becomes null; otherwise its toString form is passed, so queueContext
        // arrives as a String despite its Object type.
        received(name == null ? null : name.toString(), context == null ? null : context.toString());
    }

    public abstract void received(String queueName, Object queueContext);

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
