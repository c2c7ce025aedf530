/*
 * Describes one scanned Bluetooth device together with the fields decoded from its specific-data
 * bytes. The Builder gathers the raw inputs, and build() copies them and parses specificData into
 * tag, platform, version, color, pid, mac and oobe. The oobe byte is a bit set queried by the mode
 * and BLE-open methods. match() decides whether tag and platform mark the device as one of this
 * protocol's devices, and its result also picks the toString form. Remote-control, fast-OOBE and
 * device-info values are not set by the Builder; they are set afterwards through their setters.
 */
package com.lp.ble.entity;

import android.bluetooth.BluetoothDevice;

import com.lp.ble.manager.LPBLEDeviceInfo;
import com.lp.ble.utils.BLEUtil;

import java.util.Arrays;

public class LPBluetoothDevice {

    private String identification;
    private BluetoothDevice bluetoothDevice;
    private boolean isRemoteControl;
    private boolean google;
    private int tag;
    private int platform;
    private int version;
    private int pid;
    private int color;
    private byte[] mac;
    private byte[] scanRecord;
    private int rssi;
    private boolean isAndroid14FastOOBE = false;


    public LPBLEDeviceInfo getLpbleDeviceInfo() {
        return lpbleDeviceInfo;
    }

    public void setAndroid14LPBleFastOOBE(boolean bFastOOBE) {
        this.isAndroid14FastOOBE = bFastOOBE;
    }

    public boolean isAndroid14FastOOBE() {
        return isAndroid14FastOOBE;
    }

    public void setLpbleDeviceInfo(LPBLEDeviceInfo lpbleDeviceInfo) {
        this.lpbleDeviceInfo = lpbleDeviceInfo;
    }

    /**
     * Set only through setLpbleDeviceInfo; the Builder leaves it null.
     */
    private LPBLEDeviceInfo lpbleDeviceInfo;

    /**
     * -1 means the oobe byte was not present. Because -1 has every bit set, each flag method below
     * then returns true.
     */
    private int oobe = -1;
    private String ip;
    private String uuid;

    /**
     * Tests bit 0x10 of oobe; isNewBLEAlwaysOpen tests bit 0x20.
     */
    public boolean isBLEAlwaysOpen() {
        return (oobe & 0x010) == 0x010;
    }
    public boolean isNewBLEAlwaysOpen() {
        return (oobe & 0x020) == 0x020;
    }

    public boolean isSetupMode() {
        return (oobe & 0x08) == 0x08;
    }


    public boolean isWPSMode() {
        return (oobe & 0x01) == 0x01;
    }

    public boolean isOutMasterMode() {
        return (oobe & 0x04) == 0x04;
    }

    public boolean isSupportWAC() {
        return (oobe & 0x02) == 0x02;
    }


    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /**
     * Instances come from Builder.build(), which uses this no-argument constructor.
     */
    private LPBluetoothDevice() {

    }

    private LPBluetoothDevice(String identification, BluetoothDevice bluetoothDevice, String ip, String uuid) {
        this.identification = identification;
        this.bluetoothDevice = bluetoothDevice;
        this.ip = ip;
        this.uuid = uuid;

    }

    public void setGoogle(boolean google) {
        this.google = google;
    }

    public boolean isGoogle() {
        return google;
    }

    public void setRemoteControl(boolean remoteControl) {
        isRemoteControl = remoteControl;
    }

    public boolean bRemoteControl() {
        return isRemoteControl;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord;
    }

    /**
     * Fields are read at fixed offsets, each only when the array reaches that far: 0-1 tag, 2-3
     * platform, 4 version, 5 color, 6-7 pid, 8-13 mac, 14 oobe. A 10-byte array sets tag through
     * pid and leaves mac null and oobe at -1. A null array changes nothing.
     */
    private void setSpecificData(byte[] SD) {
        if (SD == null) return;
        if (SD.length >= 2) {
            byte[] b = BLEUtil.extractBytes(SD, 0, 2);
            this.tag = BLEUtil.byteToInt2(b);
        }

        if (SD.length >= 4) {
            byte[] b = BLEUtil.extractBytes(SD, 2, 2);
            this.platform = BLEUtil.byteToInt2(b);
        }

        if (SD.length >= 5) {
            byte[] b = BLEUtil.extractBytes(SD, 4, 1);
            this.version = BLEUtil.byteToInt2(b);
        }

        if (SD.length >= 6) {
            byte[] b = BLEUtil.extractBytes(SD, 5, 1);
            this.color = BLEUtil.byteToInt2(b);
        }

        if (SD.length >= 8) {
            byte[] b = BLEUtil.extractBytes(SD, 6, 2);
            this.pid = BLEUtil.byteToInt2(b);
        }

        if (SD.length >= 14) {
            this.mac = BLEUtil.extractBytes(SD, 8, 6);
        }

        if (SD.length >= 15) {
            byte[] b = BLEUtil.extractBytes(SD, 14, 1);
            this.oobe = BLEUtil.byteToInt2(b);

        }

    }

    /**
     * The %4x format pads short values with spaces and the replace turns them into zeros, so
     * platform 0x10 prints as 0x0010. A negative oobe prints in full, as 0xffffffff.
     */
    @Override
    public String toString() {
        if (match())
            return "{tag=" + String.format("0x%4x", tag).replace(" ", "0")
                    + ", platform=" + String.format("0x%4x", platform).replace(" ", "0")
                    + ", version=" + String.format("0x%4x", version).replace(" ", "0")
                    + ", pid=" + String.format("0x%4x", pid).replace(" ", "0")
                    + ", color=" + String.format("0x%4x", color).replace(" ", "0")
                    + ", oobe=" + String.format("0x%2x", oobe).replace(" ", "0")
                    + ", mac=" + Arrays.toString(mac) + "}";
        else
            return "{identification=" + getIdentification() + "}";
    }

    public String getIp() {
        return ip;
    }

    public String getUuid() {
        return uuid;
    }

    public int getTag() {
        return tag;
    }

    public int getPlatform() {
        return platform;
    }

    public int getVersion() {
        return version;
    }

    public int getPid() {
        return pid;
    }

    public int getColor() {
        return color;
    }

    public byte[] getMac() {
        return mac;
    }

    public int getOobe() {
        return oobe;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public String getIdentification() {
        return identification;
    }

    /**
     * Platform values that can be compared with getPlatform; match() accepts any positive
     * platform, whether listed here or not.
     */
    public static final int PLATFORM_A88 = 0x10;
    public static final int PLATFORM_A98 = 0x20;
    public static final int PLATFORM_A98L = 0x21;
    public static final int PLATFORM_WALNUT = 0x40;
    public static final int PLATFORM_A118 = 0x30;

    /**
     * True when tag equals 0x4c50, the value of BLECommand.COMMAND_HEADER_TAG, and platform is
     * positive. A device with less than two bytes of specific data keeps tag 0 and never matches.
     */
    public boolean match() {
        return this.tag == 0x4c50 &&
                (this.platform > 0);
    }

    public static class Builder {

        private String identification;
        private BluetoothDevice bluetoothDevice;
        private boolean google;
        private String ip;
        private String uuid;
        /**
         * Raw bytes are stored here as given and parsed only in build().
         */
        private byte[] specificData;
        private byte[] scanRecord;
        private int rssi;

        public Builder setBluetoothDevice(BluetoothDevice bluetoothDevice) {
            this.bluetoothDevice = bluetoothDevice;
            return this;
        }

        public Builder setIdentification(String identification) {
            this.identification = identification;
            return this;
        }

        public Builder setIp(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setSpecificData(byte[] specificData) {
            this.specificData = specificData;
            return this;
        }

        public Builder setScanRecord(byte[] scanRecord) {
            this.scanRecord = scanRecord;
            return this;
        }

        public Builder setRssi(int rssi) {
            this.rssi = rssi;
            return this;
        }

        public Builder setGoogle(boolean google) {
            this.google = google;
            return this;
        }

        /**
         * Parsing happens here through setSpecificData, so the built object reflects the specific
         * data held at build time. The mac field comes from that parse, not from the
         * BluetoothDevice.
         */
        public LPBluetoothDevice build() {
            LPBluetoothDevice lpDev = new LPBluetoothDevice();
            lpDev.identification = this.identification;
            lpDev.bluetoothDevice = this.bluetoothDevice;
            lpDev.ip = this.ip;
            lpDev.uuid = this.uuid;
            lpDev.setSpecificData(this.specificData);
            lpDev.setScanRecord(this.scanRecord);
            lpDev.setRssi(this.rssi);
            lpDev.setGoogle(this.google);
            return lpDev;

        }

    }

}
