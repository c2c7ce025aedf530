/*
 * Builds a PlayQueue GetQueueLoopMode request, resolving the action by name on the given service.
 * Both outcome handlers have empty bodies.
 */
package org.teleal.cling.support.playqueue.callback;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue GetQueueLoopMode: reads the loop mode of the playing queue.
 */
public class GetQueueLoopMode extends ActionCallback {

    public GetQueueLoopMode(Service service) {
        // No input is set because this action declares none; the loop mode comes back as the
        // LoopMode output.
        super(new ActionInvocation(service.getAction("GetQueueLoopMode")));
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
