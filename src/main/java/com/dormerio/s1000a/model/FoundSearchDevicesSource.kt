/*
 * Mutable pair of an integer image source and a display name.
 */
package com.dormerio.s1000a.model

class FoundSearchDevicesSource(var imgSource: Int, var name: String)
