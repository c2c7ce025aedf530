/*
 * Stores the base URL and the privacy-consent flag through SpManager under the keys "baseUrl" and
 * "isAgreeUserPrivacy".
 */
package com.dormerio.s1000a.constant

import com.dormerio.product_connect.base.SpManager

const val APP_IS_DEBUG = "APP_IS_DEBUG"

var baseUrl: String = ""
    get() = SpManager.getString("baseUrl") ?: ""
    set(value) {
        field = value
        SpManager.putString("baseUrl", value)
    }

var isAgreeUserPrivacy: Boolean = false
    get() = SpManager.getBoolean("isAgreeUserPrivacy", false)
    set(value) {
        field = value
        SpManager.putBoolean("isAgreeUserPrivacy", value)
    }
