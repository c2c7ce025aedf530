// Stands in for Cling 1.x org.teleal.cling.model.ModelUtil (not served): time strings of UPnP
// ("H+:MM:SS[.F+]"), handed on to org.jupnp.model.ModelUtil.
package org.teleal.cling.model;

public class ModelUtil {

    /**
     * Seconds in a "H:MM:SS" time string; fractions are dropped. An empty string (the SDK's time of
     * a stopped track) is 0.
     */
    public static long fromTimeString(String s) {
        // Cling throws on null or empty input; this stub gives 0.
        if (s == null || s.isEmpty()) {
            return 0;
        }
        return org.jupnp.model.ModelUtil.fromTimeString(s);
    }
}
