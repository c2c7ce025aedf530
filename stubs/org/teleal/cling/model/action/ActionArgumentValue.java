// Stands in for Cling 1.x org.teleal.cling.model.action.ActionArgumentValue (not served): the value of
// one action argument, read from jUPnP's org.jupnp.model.action.ActionArgumentValue.
package org.teleal.cling.model.action;

public class ActionArgumentValue {

    private final org.jupnp.model.action.ActionArgumentValue value;

    public ActionArgumentValue(org.jupnp.model.action.ActionArgumentValue value) {
        this.value = value;
    }

    public String getName() {
        return value.getArgument().getName();
    }

    /** The converted value (String, Boolean, UnsignedIntegerFourBytes, ... per the argument's datatype). */
    public Object getValue() {
        return value.getValue();
    }

    /** The value in its UPnP string form. */
    @Override
    public String toString() {
        return value.toString();
    }
}
