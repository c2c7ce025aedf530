/*
 * Gson target for the device info reply. commonInfo is null when the reply lacks it, so callers
 * check it before reading the versions.
 */
package com.lp.ble.manager;

/**
 * The 0x1001 reply of a device: {"commonInfo":{"protocolVersion":"1.0.3","bleVersion":"1.0.2",
 * "first_oobe":1,...}}; first_oobe is -1 when the device did not send it.
 */
public class LPBLEDeviceInfo {
    private CommonInfo commonInfo;

    public CommonInfo getCommonInfo() {
        return commonInfo;
    }

    public static class CommonInfo {
        private String protocolVersion;
        private String bleVersion;
        private int first_oobe;

        public String getProtocolVersion() {
            return protocolVersion;
        }

        public String getBleVersion() {
            return bleVersion;
        }

        public int getFirst_oobe() {
            return first_oobe;
        }

        /**
         * Unlike the other fields, this one has a setter, so the -1 for a missing value can be
         * written after parsing; Gson alone would leave a missing int at 0.
         */
        public void setFirst_oobe(int first_oobe) {
            this.first_oobe = first_oobe;
        }
    }
}
