/*
 * Outcomes of joining Wi-Fi. LP_CONNECT_AP_START marks the start message rather than a result
 * code, so getConnectApResult never returns it.
 */
package com.lp.ble.manager;

/**
 * Progress and outcome of joining the speaker to a Wi-Fi network (0x1005 start, 0x1006 result);
 * BLEUtil.getConnectApResult maps the 0x1006 codes onto these in this order.
 */
public enum BLEConnectApResult {
    LP_CONNECT_AP_START,
    LP_CONNECT_AP_SUCCESS,
    LP_CONNECT_AP_NO_SSID,
    LP_CONNECT_AP_WIFI_TIMEOUT,
    LP_CONNECT_AP_DHCP_TIMEOUT,
    LP_CONNECT_AP_PASSWORD_ERROR,
    LP_CONNECT_AP_NO_SUPPORT_SECRET,
    LP_CONNECT_AP_PARAMETER_ERROR,
    LP_CONNECT_AP_OTHER_ERROR
}
