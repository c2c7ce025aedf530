/*
 * Each constant stores the SlaveMask text it stands for, and byOrdinal maps text back to a
 * constant.
 */
package com.zentalia.core.status;

/**
 * Whether a grouped speaker is masked (SlaveMask "1") or not.
 */
public enum LPPendingMask {
    LP_PENDING_UNMASK("0"),
    LP_PENDING_MASK("1");

    private final String mask;

    LPPendingMask(String mask) {
        this.mask = mask;
    }

    /** "1" is masked; anything else, null included, is unmasked. */
    public static LPPendingMask byOrdinal(String mask) {
        // Input is trimmed first, so " 1 " is masked; "2", "" and null all give unmasked.
        return LP_PENDING_MASK.mask.equals(mask == null ? null : mask.trim()) ? LP_PENDING_MASK : LP_PENDING_UNMASK;
    }
}
