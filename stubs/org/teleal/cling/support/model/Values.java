// Part of the stand-in for Cling 1.x org.teleal.cling.support.model (not served): reads output values.
package org.teleal.cling.support.model;

import java.util.Map;

import org.teleal.cling.model.action.ActionArgumentValue;

final class Values {

    private Values() {
    }

    /** The value's string form, or null when the output is absent or empty. */
    static String get(Map<String, ActionArgumentValue> values, String name) {
        ActionArgumentValue value = values.get(name);
        return value == null || value.getValue() == null ? null : value.toString();
    }
}
