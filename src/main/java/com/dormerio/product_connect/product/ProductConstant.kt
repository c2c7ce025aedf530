/*
 * Holds fixed identifier strings for two device models and the asset file names of the product and
 * series lists.
 */
package com.dormerio.product_connect.product

object ProductConstant {
    const val ES300 = "00002c01-0000-1000-8000-00805f9b34fb"
    const val S300 = "00001701-0000-1000-8000-00805f9b34fb"
    const val PRODUCT_JSON = "products_release.json"
    const val SERIES_JSON = "series.json"
}
