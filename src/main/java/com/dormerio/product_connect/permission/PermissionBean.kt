package com.dormerio.product_connect.permission

/**
 * A permission travelling on EDBus: the managers post it ungranted when they lack it, the
 * activity asks the user and posts it again with granted set.
 * @param name the Manifest permission, or a settings action such as
 * Settings.ACTION_LOCATION_SOURCE_SETTINGS
 * @param callbackState whether a caller waits for the result through a callback
 * @param registerCallbackObserve whether a callback observer was registered for it
 */
data class PermissionBean(
    val name: String,
    var granted: Boolean = false,
    var callbackState: Boolean = false,
    var registerCallbackObserve: Boolean = false
)
