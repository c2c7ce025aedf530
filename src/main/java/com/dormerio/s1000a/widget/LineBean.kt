/*
 * Immutable value holder pairing a float value with two text labels, labelX and labelY.
 */
package com.dormerio.s1000a.widget

data class LineBean(val value: Float, val labelX: String, val labelY: String)
