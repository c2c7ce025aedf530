/*
 * Groups four resource ids, the icon and background for the selected and unselected states of one
 * entry, which GetEqBean reads together.
 */
package com.dormerio.s1000a

data class EqResources(
    val iconSelected: Int,
    val iconUnselected: Int,
    val backgroundSelected: Int,
    val backgroundUnselected: Int
)
