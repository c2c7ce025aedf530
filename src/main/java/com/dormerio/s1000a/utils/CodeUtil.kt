/*
 * Keeps the shared request code and key name used for the hidden Wi-Fi name flow.
 */
package com.dormerio.s1000a.utils

object CodeUtil {
    //隐藏wifi的code
    const val REQUEST_CODE_HIDE_WIFI = 0x101
    const val HIDE_WIFI = "HIDE_WIFI_NAME"
}
