/*
 * Gson target for the Wi-Fi list reply. aplist stays null when the reply has no such key.
 */
package com.lp.ble.manager;

import java.util.List;

/**
 * The 0x1007 reply of a device: {"aplist":[{"ssid":"<hex>","auth":...,"encry":...,...}]}.
 */
public class ApInfo {
    private List<ApItem> aplist;

    public List<ApItem> getAplist() {
        return aplist;
    }
}
