/*
 * NineGridImageView of string items that are loaded as images with Glide. Each instance installs
 * its own NineAdapter at construction, and the adapter draws every grid cell.
 */
package com.dormerio.s1000a.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dormerio.s1000a.R
import com.jaeger.ninegridimageview.NineGridImageView
import com.jaeger.ninegridimageview.NineGridImageViewAdapter

class NineImageView(
        context: Context?,
        attrs: AttributeSet?
): NineGridImageView<String>(
        context,
        attrs) {

    private val nineAdapter = NineAdapter()

    init {
        setAdapter(nineAdapter)
    }

    class NineAdapter: NineGridImageViewAdapter<String>() {
        override fun onDisplayImage(
                context: Context,
                imageView: ImageView,
                t: String?
        ) {
            // A null item becomes the text "null". The same album drawable serves as the
            // placeholder while loading and as the image shown on error.
            Glide.with(context).load(t.toString())
                   .error(R.drawable.sound_default_album)
                   .placeholder(R.drawable.sound_default_album)
                   .into(imageView)
        }
    }

}
