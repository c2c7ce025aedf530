/*
 * Gives each play-queue kind a fixed string, read through getValue. No lookup from a string back
 * to a constant exists here.
 */
package com.zentalia.core.status;

public enum LPPlayQueueType {
    LP_ALL_QUEUE("TotalQueue"),
    LP_CURRENT_QUEUE("CurrentQueue"),
    LP_USBDISK_QUEUE("USBDiskQueue"),
    LP_RECENTLY_QUEUE("RecentlyQueue"),
    LP_CUSTOMLIST_QUEUE("WiimuCustomList");
    private String value = "";
    LPPlayQueueType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
