// Stands in for Cling 1.x org.teleal.cling.controlpoint.ActionCallback (not served): sends one action
// invocation to its service's control URL and reports success or failure. The SOAP exchange is
// jUPnP's (org.jupnp.controlpoint.ActionCallback run on the control point's protocols).
package org.teleal.cling.controlpoint;

import org.teleal.cling.model.action.ActionInvocation;
import org.teleal.cling.model.message.UpnpResponse;

public abstract class ActionCallback implements Runnable {

    protected final ActionInvocation actionInvocation;
    protected ControlPoint controlPoint;

    protected ActionCallback(ActionInvocation actionInvocation, ControlPoint controlPoint) {
        this.actionInvocation = actionInvocation;
        this.controlPoint = controlPoint;
    }

    protected ActionCallback(ActionInvocation actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    public ActionInvocation getActionInvocation() {
        return actionInvocation;
    }

    public synchronized ControlPoint getControlPoint() {
        return controlPoint;
    }

    public synchronized ActionCallback setControlPoint(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
        return this;
    }

    /** Sends the invocation and waits for the answer, on the calling thread. */
    @Override
    public void run() {
        ControlPoint cp = getControlPoint();
        if (cp == null) {
            throw new IllegalStateException("Callback must be executed through ControlPoint");
        }
        final ActionCallback owner = this;
        new org.jupnp.controlpoint.ActionCallback(actionInvocation.getInvocation(), cp.getJupnpControlPoint()) {
            @Override
            public void success(org.jupnp.model.action.ActionInvocation invocation) {
                owner.success(owner.actionInvocation);
            }

            @Override
            protected void failure(org.jupnp.model.action.ActionInvocation invocation,
                                   org.jupnp.model.message.UpnpResponse operation) {
                owner.failure(owner.actionInvocation, UpnpResponse.from(operation));
            }

            @Override
            public void failure(org.jupnp.model.action.ActionInvocation invocation,
                                org.jupnp.model.message.UpnpResponse operation, String defaultMsg) {
                owner.failure(owner.actionInvocation, UpnpResponse.from(operation), defaultMsg);
            }
        }.run();
    }

    /** Reports a failure with a message made from the invocation's failure and the HTTP response. */
    protected void failure(ActionInvocation invocation, UpnpResponse operation) {
        failure(invocation, operation, createDefaultFailureMessage(invocation, operation));
    }

    protected String createDefaultFailureMessage(ActionInvocation invocation, UpnpResponse operation) {
        String message = "Error: ";
        if (invocation.getFailure() != null) {
            message += invocation.getFailure().getMessage();
        }
        if (operation != null) {
            message += " (HTTP response was: " + operation.getResponseDetails() + ")";
        }
        return message;
    }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);

    @Override
    public String toString() {
        return "(ActionCallback) " + actionInvocation;
    }
}
