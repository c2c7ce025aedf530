/*
 * Checks location availability on a Context through the LocationManager system service.
 * isBtGPSOpen relies on hasGPSDevice and queries the GPS provider only on API 23 through 30.
 */
package com.dormerio.product_connect.utile

import android.content.Context
import android.location.LocationManager
import android.os.Build

val Context.isBtGPSOpen: Boolean
    get() {
        // Starts true, so below API 23, from API 31, or with no GPS provider, the result is true.
        var isOpen = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasGPSDevice(this) && Build.VERSION.SDK_INT < 31) {
                val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                isOpen = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
            }
        }
        logBtD("----> isBtGPSOpen: $isOpen")
        return isOpen
    }

fun Context.isLocServiceEnable(): Boolean {
    var flag: Boolean
    val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    // Either the GPS or the network provider being enabled is enough.
    flag = gps || network
    return flag
}

fun hasGPSDevice(context: Context): Boolean {
    val mgr = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // A null provider list counts as having no GPS.
    val prvdrs: List<String> = mgr.allProviders ?: return false
    return prvdrs.contains(LocationManager.GPS_PROVIDER)
}
