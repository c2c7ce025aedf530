// Stands in for Cling 1.x org.teleal.cling.model.ModelUtil (not served): time strings of UPnP
// ("H+:MM:SS[.F+]"), handed on to org.jupnp.model.ModelUtil.
package org.teleal.cling.model;

public class ModelUtil {

    /** Seconds in a "H:MM:SS" time string; fractions are dropped. */
    public static long fromTimeString(String s) {
        return org.jupnp.model.ModelUtil.fromTimeString(s);
    }
}
