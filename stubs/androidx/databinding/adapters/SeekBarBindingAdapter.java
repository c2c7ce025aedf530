// Stands in for the androidx.databinding runtime (not served by any registry): written from the
// callers in com.dormerio.s1000a.databinding.

package androidx.databinding.adapters;

import android.widget.SeekBar;

/** Binds android:progress on a SeekBar. */
public class SeekBarBindingAdapter {

    private SeekBarBindingAdapter() {
    }

    /** Sets the progress only when it differs, so a bar the user is dragging is not reset to itself. */
    public static void setProgress(SeekBar view, int progress) {
        if (progress != view.getProgress()) {
            view.setProgress(progress);
        }
    }
}
