/*
 * Keys for LiveDataBus entries, each mapping to one shared LiveData.
 */
package com.dormerio.product_connect.edbus

/**
 * LiveDataBus 的键
 */
enum class LiveDataKeys {
    CLOSE_ACTIVITIES
}
