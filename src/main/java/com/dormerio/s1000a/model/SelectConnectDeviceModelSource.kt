/*
 * Pairs an image resource id with a display name, both read-only.
 */
package com.dormerio.s1000a.model

class SelectConnectDeviceModelSource(val imgSource: Int, val name: String)
