/*
 * Two-value role with no text form; LPDeviceStatus starts every speaker as a slave.
 */
package com.zentalia.core.status;

/**
 * Role of a speaker in a group, as last learned: a master (listed by itself) or a slave.
 */
public enum LPPendingSlave {
    LP_PENDING_MASTER,
    LP_PENDING_SLAVE
}
