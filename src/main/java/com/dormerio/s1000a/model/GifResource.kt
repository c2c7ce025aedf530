/*
 * Wraps a single integer resource value in an immutable holder.
 */
package com.dormerio.s1000a.model

class GifResource (
    val res: Int
)
