// Stands in for NineGridImageView's adapter (com.jaeger.ninegridimageview, not served by any
// registry): the caller's adapter loads each item into the ImageView the grid gives it.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.widget.ImageView;

/**
 * Only onDisplayImage exists here; the library's adapter also has hooks for creating each
 * ImageView and for item clicks.
 */
public abstract class NineGridImageViewAdapter<T> {

    /** Shows item t in imageView (for example by loading its URL). */
    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);
}
