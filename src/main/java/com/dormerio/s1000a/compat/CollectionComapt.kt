/*
 * Compares two arrays by size and membership, ignoring element order.
 */
package com.dormerio.s1000a.compat

fun <T> Array<T>?.equal(sets:Array<T>?):Boolean {
    // A null argument matches anything, even a null receiver.
    if (sets == null) return true
    return if (this == null) false else {
        if (sets.size != this.size) {
            false
        } else {
            sets.forEach {
                if (!this.contains(it)) {
                    return@equal false
                }
            }
            true
        }
    }
}
