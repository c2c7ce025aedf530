/*
 * Adds a Device extension named productCover; calling it has no effect.
 */
package com.dormerio.s1000a.compat

import com.dormerio.s1000a.model.Device

fun Device.productCover() {
}
