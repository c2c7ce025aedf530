// Stands in for FastBle's BleScanRuleConfig (com.clj.fastble.scan, not served by any registry): which
// devices a BleManager scan reports (service UUIDs) and how long it runs.
package com.clj.fastble.scan;

import java.util.UUID;

/**
 * Only service UUIDs and a time-out can be set here, whereas FastBle's builder also takes device
 * names, a MAC address and auto-connect.
 */
public class BleScanRuleConfig {

    public static final long DEFAULT_SCAN_TIME = 10000;

    private final UUID[] serviceUuids;
    private final long scanTimeOut;

    private BleScanRuleConfig(Builder builder) {
        this.serviceUuids = builder.serviceUuids == null ? null : builder.serviceUuids.clone();
        this.scanTimeOut = builder.scanTimeOut;
    }

    /** Service UUIDs a device must advertise (any of them); null or empty for every device. */
    public UUID[] getServiceUuids() {
        return serviceUuids == null ? null : serviceUuids.clone();
    }

    /** Milliseconds after which the scan finishes by itself; 0 or less runs until cancelled. */
    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private UUID[] serviceUuids;
        private long scanTimeOut = DEFAULT_SCAN_TIME;

        public Builder setServiceUuids(UUID[] uuids) {
            this.serviceUuids = uuids;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            this.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(this);
        }
    }
}
