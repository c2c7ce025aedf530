// Stands in for Cling 1.x org.teleal.cling.model.action.ActionInvocation (not served): one call of an
// action with its input and output values, handed on to org.jupnp.model.action.ActionInvocation,
// which jUPnP's SOAP protocol fills.
package org.teleal.cling.model.action;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jupnp.model.action.ActionException;
import org.jupnp.model.meta.Action;

public class ActionInvocation {

    private final org.jupnp.model.action.ActionInvocation invocation;

    public ActionInvocation(Action action) {
        this.invocation = new org.jupnp.model.action.ActionInvocation(action);
    }

    public ActionInvocation(org.jupnp.model.action.ActionInvocation invocation) {
        this.invocation = invocation;
    }

    /** The jUPnP invocation this one hands on to. */
    public org.jupnp.model.action.ActionInvocation getInvocation() {
        return invocation;
    }

    public Action getAction() {
        return invocation.getAction();
    }

    /**
     * Sets an input argument. Values are given in their text form, which jUPnP converts to the
     * argument's datatype; a Boolean for a boolean argument stays a Boolean, for any other it
     * becomes "1" or "0".
     */
    public void setInput(String argumentName, Object value) {
        Object v = value;
        if (v instanceof Boolean) {
            org.jupnp.model.meta.ActionArgument argument = invocation.getAction().getInputArgument(argumentName);
            boolean booleanArgument = argument != null && argument.getDatatype() != null
                    && argument.getDatatype().getBuiltin() == org.jupnp.model.types.Datatype.Builtin.BOOLEAN;
            // Cling keeps the Boolean and rejects it for a non-boolean argument; this stub sends
            // "1" or "0" instead.
            if (!booleanArgument) {
                v = ((Boolean) v) ? "1" : "0";
            }
        } else if (v != null && !(v instanceof String)) {
            v = v.toString();
        }
        invocation.setInput(argumentName, v);
    }

    public ActionArgumentValue getInput(String argumentName) {
        org.jupnp.model.action.ActionArgumentValue v = invocation.getInput(argumentName);
        return v == null ? null : new ActionArgumentValue(v);
    }

    public ActionArgumentValue getOutput(String argumentName) {
        org.jupnp.model.action.ActionArgumentValue v = invocation.getOutput(argumentName);
        return v == null ? null : new ActionArgumentValue(v);
    }

    /** Output values by argument name, in the order of the action's output arguments. */
    public Map<String, ActionArgumentValue> getOutputMap() {
        Map<String, ActionArgumentValue> result = new LinkedHashMap<>();
        for (Object o : invocation.getOutputMap().entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            result.put((String) entry.getKey(),
                    new ActionArgumentValue((org.jupnp.model.action.ActionArgumentValue) entry.getValue()));
        }
        return result;
    }

    public ActionException getFailure() {
        return invocation.getFailure();
    }

    public void setFailure(ActionException failure) {
        invocation.setFailure(failure);
    }

    @Override
    public String toString() {
        return invocation.toString();
    }
}
