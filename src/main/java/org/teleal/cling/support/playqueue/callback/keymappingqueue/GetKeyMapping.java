/*
 * Builds a PlayQueue GetKeyMapping invocation with no inputs for a control point to execute.
 * Success here ignores the reply's outputs and failure is empty, so a caller that wants the
 * mapping has to override success.
 */
package org.teleal.cling.support.playqueue.callback.keymappingqueue;

import org.teleal.cling.controlpoint.ActionCallback;
import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Service;

/**
 * PlayQueue GetKeyMapping: reads the preset key mapping.
 */
public class GetKeyMapping extends ActionCallback {

    public GetKeyMapping(Service service) {
        super(new ActionInvocation(service.getAction("GetKeyMapping")));
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
