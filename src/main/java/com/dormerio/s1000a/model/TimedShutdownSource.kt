/*
 * Immutable name, selected flag, index and min value for one option.
 */
package com.dormerio.s1000a.model

class TimedShutdownSource(val name: String, val selected: Boolean, val index: Int,val min:Int)
