// Stands in for Cling 1.x org.teleal.cling.controlpoint.ControlPoint (not served), with searchX, which
// the speaker SDK's fork added: searches and runs action and subscription callbacks, handed on to
// jUPnP's org.jupnp.controlpoint.ControlPoint (SSDP M-SEARCH, SOAP, GENA).
package org.teleal.cling.controlpoint;

import java.util.List;
import java.util.concurrent.Future;

import org.jupnp.model.message.header.STAllHeader;
import org.jupnp.model.message.header.UpnpHeader;

public class ControlPoint {

    /** MX of the searches: devices answer within this many seconds. */
    private static final int SEARCH_MX_SECONDS = 3;

    private final org.jupnp.controlpoint.ControlPoint controlPoint;

    public ControlPoint(org.jupnp.controlpoint.ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }

    org.jupnp.controlpoint.ControlPoint getJupnpControlPoint() {
        return controlPoint;
    }

    /** Sends an M-SEARCH for all devices and services ("ST: ssdp:all"). */
    public void search() {
        controlPoint.search(new STAllHeader(), SEARCH_MX_SECONDS);
    }

    /** Sends one M-SEARCH for each search target (ST) given. */
    public void searchX(List<String> searchTargets) {
        if (searchTargets == null) {
            return;
        }
        for (final String target : searchTargets) {
            if (target == null || target.isEmpty()) {
                continue;
            }
            UpnpHeader<String> st = new UpnpHeader<String>() {
                @Override
                public void setString(String s) {
                    setValue(s);
                }

                @Override
                public String getString() {
                    return getValue();
                }
            };
            st.setValue(target);
            controlPoint.search(st, SEARCH_MX_SECONDS);
        }
    }

    /** Runs the action on the protocol threads; success or failure is reported to the callback. */
    public Future execute(ActionCallback callback) {
        callback.setControlPoint(this);
        return controlPoint.getConfiguration().getSyncProtocolExecutorService().submit(callback);
    }

    /** Subscribes to the callback's service; the events are reported to the callback. */
    public void execute(SubscriptionCallback callback) {
        callback.setControlPoint(this);
        controlPoint.getConfiguration().getSyncProtocolExecutorService().execute(callback);
    }
}
