/*
 * Immutable name, selected flag and index, with nothing observable.
 */
package com.dormerio.s1000a.model

class SmartLightBean(val name: String, val selected: Boolean, val index: Int)
