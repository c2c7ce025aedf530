// Stands in for Cling 1.x org.teleal.cling.model.gena.GENASubscription (not served): an event
// subscription to a service, read from jUPnP's org.jupnp.model.gena.GENASubscription, which jUPnP's
// GENA protocols (SUBSCRIBE, renewal, NOTIFY) keep up to date.
package org.teleal.cling.model.gena;

import java.util.LinkedHashMap;
import java.util.Map;

import org.teleal.cling.model.meta.Service;

public class GENASubscription {

    private final org.jupnp.model.gena.GENASubscription subscription;

    public GENASubscription(org.jupnp.model.gena.GENASubscription subscription) {
        this.subscription = subscription;
    }

    public String getSubscriptionId() {
        return subscription.getSubscriptionId();
    }

    public Service getService() {
        return (Service) subscription.getService();
    }

    public int getActualDurationSeconds() {
        return subscription.getActualDurationSeconds();
    }

    /** Sequence number of the last event received. */
    public long getCurrentSequence() {
        // Gives a long, 0 when jUPnP holds no sequence, where Cling returns an
        // UnsignedIntegerFourBytes.
        return subscription.getCurrentSequence() == null ? 0 : subscription.getCurrentSequence().getValue();
    }

    /** Evented state variables by name, each with its value in UPnP string form. */
    public Map<String, String> getCurrentValues() {
        // Values come back as strings, where Cling maps each name to a StateVariableValue.
        Map<String, String> result = new LinkedHashMap<>();
        Map values = subscription.getCurrentValues();
        if (values != null) {
            for (Object o : values.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                result.put((String) entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return String.valueOf(subscription);
    }
}
