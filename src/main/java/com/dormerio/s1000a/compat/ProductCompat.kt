package com.dormerio.s1000a.compat

import com.dormerio.s1000a.R
import com.dormerio.s1000a.model.GifResource
import com.dormerio.s1000a.model.PngResource
import com.dormerio.s1000a.model.Product

/**
 * The model is matched after removing spaces and underscores and uppercasing, so "Dormerio MS50A"
 * and "DORMERIO_MS50A" both match. An unknown or null product gives null.
 */
fun Product?.deviceGuideCover(): Any? {
    when (this?.productModel.orEmpty().clear(" ").clear("_").uppercase()) {
        "EDIFIERMS50A" -> return PngResource(R.drawable.networking_tip_ms50)
        "EDIFIERS1000W" -> return GifResource(R.drawable.networking_tip_s1000w)
    }
    return null
}

fun Product?.deviceGuideDescription(): Any? {
    when (this?.productModel.orEmpty().clear(" ").clear("_").uppercase()) {
        "EDIFIERMS50A" -> return R.string.if_not_please_press_and_hold_until_the_white_indicator_light_starts_to_flash_quickly
        "EDIFIERS1000W" -> return R.string.if_not_please_press_and_hold_the_wi_fi_button_on_the_remote_control_until_the_white_indicator_light_starts_to_flash_quickly
    }
    // Unknown models return 0 rather than null, so callers must treat 0 as "no text".
    return 0
}
