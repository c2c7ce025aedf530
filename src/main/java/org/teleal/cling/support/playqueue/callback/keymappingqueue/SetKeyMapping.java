/*
 * Builds a PlayQueue SetKeyMapping invocation for a control point to execute. Both callbacks are
 * empty, so the result is not reported.
 */
package org.teleal.cling.support.playqueue.callback.keymappingqueue;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue SetKeyMapping: sets the preset key mapping.
 */
public class SetKeyMapping extends ActionCallback {

    public SetKeyMapping(Service service, String keyMapping) {
        super(new ActionInvocation(service.getAction("SetKeyMapping")));
        // The mapping text is sent unchanged under the argument named QueueContext, not under an
        // argument of its own.
        getActionInvocation().setInput("QueueContext", keyMapping);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
