// Stands in for Cling 1.x org.teleal.cling.model.gena.CancelReason (not served): why an event
// subscription ended, as org.jupnp.model.gena.CancelReason reports it.
package org.teleal.cling.model.gena;

public enum CancelReason {
    RENEWAL_FAILED,
    DEVICE_WAS_REMOVED,
    UNSUBSCRIBE_FAILED,
    EXPIRED;

    public static CancelReason from(org.jupnp.model.gena.CancelReason reason) {
        return reason == null ? null : valueOf(reason.name());
    }
}
