/*
 * Builds a PlayQueue SetQueueLoopMode invocation carrying one integer mode for a control point to
 * execute; the mode is passed through unchecked. Success and failure are empty, so the outcome
 * goes unreported.
 */
package org.teleal.cling.support.playqueue.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue SetQueueLoopMode: sets the loop mode of the playing queue.
 */
public class SetQueueLoopMode extends ActionCallback {

    public SetQueueLoopMode(Service service, int loopMode) {
        super(new ActionInvocation(service.getAction("SetQueueLoopMode")));
        getActionInvocation().setInput("LoopMode", loopMode);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
