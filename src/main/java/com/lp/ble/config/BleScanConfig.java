/*
 * Holds BLE scan settings. Callers must build them through the nested Builder, since the
 * constructor is private. from() loads an existing config into a Builder so that a copy can be
 * changed and rebuilt; after build() the fields are only read.
 */
package com.lp.ble.config;

import android.bluetooth.le.ScanSettings;

public class BleScanConfig {
    /**
     * These field defaults are overwritten inside build(), so the Builder's defaults win: a built
     * config has fast scan on unless setFastbleScan(false) is called.
     */
    private boolean bSearchGoogleBLE = false;
    private boolean bFastbleScan = false;
    private int scanmode = ScanSettings.SCAN_MODE_BALANCED;
    private String serviceUUID = "";
    private BleScanConfig(){

    }
    public boolean isFastBleScan() {
        return this.bFastbleScan;
    }

    public int getScanMode() {
        return this.scanmode;
    }


    public String getServiceUUID()
    {
        return this.serviceUUID;
    }
    public boolean isbSearchGoogleBLE() {
        return this.bSearchGoogleBLE;
    }
    public static class Builder {
        private boolean bSearchGoogleBLE = false;
        private boolean bFastbleScan = true;
        private int scanmode = ScanSettings.SCAN_MODE_BALANCED;
        private String serviceUUID = "";


        public Builder setScanmode(int scanmode) {
            // Accepts the ScanSettings constants from SCAN_MODE_OPPORTUNISTIC (-1) to
            // SCAN_MODE_LOW_LATENCY (2); for example, a value of 3 throws.
            if (scanmode < ScanSettings.SCAN_MODE_OPPORTUNISTIC || scanmode > ScanSettings.SCAN_MODE_LOW_LATENCY) {
                throw new IllegalArgumentException("invalid scan mode " + scanmode);
            }
            this.scanmode = scanmode;
            return this;
        }

        public Builder setFastbleScan(boolean bFastbleScan) {
            this.bFastbleScan = bFastbleScan;
            return this;
        }
        public Builder setbSearchGoogleBLE(boolean bSearchGoogleBLE) {
            this.bSearchGoogleBLE = bSearchGoogleBLE;
            return this;
        }

        public Builder setServiceUUID(String serviceUUID)
        {
            this.serviceUUID = serviceUUID;
            return this;
        }
        public BleScanConfig build() {
            BleScanConfig config = new BleScanConfig();
            config.bFastbleScan = this.bFastbleScan;
            config.scanmode = this.scanmode;
            config.serviceUUID = this.serviceUUID;
            config.bSearchGoogleBLE = bSearchGoogleBLE;
            return config;
        }

        /**
         * Copies every field of config into this Builder; a null config throws
         * NullPointerException.
         */
        public Builder from(BleScanConfig config){
            this.bFastbleScan = config.bFastbleScan;
            this.scanmode = config.scanmode;
            this.serviceUUID = config.serviceUUID;
            this.bSearchGoogleBLE = config.bSearchGoogleBLE;
            return this;
        }

    }
}
