/*
 * Setting row whose icon, name and index are fixed, while onlyBluetoothEnable is mutable.
 */
package com.dormerio.s1000a.model

class SettingBean(
    val icon: Int,
    val name: String,
    val index: Int,
    var onlyBluetoothEnable: String
)
