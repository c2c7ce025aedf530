/*
 * Base for actions sent only for their effect. A subclass passes its invocation up, and the empty
 * success and failure overrides mean neither outcome reaches anyone, so subclasses need not
 * implement either.
 */
package org.teleal.cling.controlpoint;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;

/**
 * An action sent for its effect only: the answer, or its absence, is not reported to anyone.
 */
public abstract class ActionCallbackNotResponse extends ActionCallback {

    protected ActionCallbackNotResponse(ActionInvocation actionInvocation) {
        super(actionInvocation);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
    }
}
