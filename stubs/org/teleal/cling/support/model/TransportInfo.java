// Stands in for Cling 1.x org.teleal.cling.support.model.TransportInfo (not served): the outputs of
// AVTransport GetTransportInfo.
package org.teleal.cling.support.model;

import java.util.Map;

import org.teleal.cling.model.action.ActionArgumentValue;

public class TransportInfo {

    private final String currentTransportState;
    private final String currentTransportStatus;
    private final String currentSpeed;

    public TransportInfo(Map<String, ActionArgumentValue> values) {
        currentTransportState = Values.get(values, "CurrentTransportState");
        currentTransportStatus = Values.get(values, "CurrentTransportStatus");
        currentSpeed = Values.get(values, "CurrentSpeed");
    }

    /**
     * Plain strings here; Cling's getters return the TransportState and TransportStatus enums.
     */
    public String getCurrentTransportState() {
        return currentTransportState;
    }

    public String getCurrentTransportStatus() {
        return currentTransportStatus;
    }

    public String getCurrentSpeed() {
        return currentSpeed;
    }
}
