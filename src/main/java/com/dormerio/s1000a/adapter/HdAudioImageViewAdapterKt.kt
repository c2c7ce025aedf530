/*
 * Data-binding adapter for the hdAudioLogoSrc attribute that picks an ImageView's hi-res icon from
 * an HdAudioLogo's logo style and enable flag.
 */
@file:JvmName("HdAudioImageViewAdapterKt")

package com.dormerio.s1000a.adapter

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.dormerio.s1000a.R
import com.dormerio.s1000a.model.v2Model.HdAudioLogo

@BindingAdapter("hdAudioLogoSrc")
fun ImageView.hdAudioLogoSrc(data: HdAudioLogo?) {

    var resId: Int = R.mipmap.icon_audio_hi_res_on

    // A null logo leaves the image as it was.
    if (data == null) {
        return
    }

    // Logo 1 uses the line icons and every other value uses the plain ones. Only enable == 1 picks
    // the on variant, so logo 1 with enable 0 shows icon_audio_hi_res_line_off.
    when (data.logo) {
        0 -> {
            resId = if (data.enable == 1) {
                R.mipmap.icon_audio_hi_res_on
            } else {
                R.mipmap.icon_audio_hi_res_off
            }
        }
        1 -> {
            resId = if (data.enable == 1) {
                R.mipmap.icon_audio_hi_res_line_on
            } else {
                R.mipmap.icon_audio_hi_res_line_off
            }
        }
        else -> {
            resId = if (data.enable == 1) {
                R.mipmap.icon_audio_hi_res_on
            } else {
                R.mipmap.icon_audio_hi_res_off
            }
        }
    }
    this.setImageResource(resId)
}
