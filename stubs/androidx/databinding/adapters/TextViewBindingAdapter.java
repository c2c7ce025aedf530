// Stands in for the androidx.databinding runtime (not served by any registry): written from the
// callers in com.dormerio.s1000a.databinding.

package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Binds android:text on a TextView, one way (setText) and two way (getTextString plus the
 * watcher that reports edits through an InverseBindingListener).
 */
public class TextViewBindingAdapter {

    /** The watcher each view got from setTextWatcher, so that a later bind replaces it. */
    private static final Map<TextView, TextWatcher> sWatchers = new WeakHashMap<>();

    private TextViewBindingAdapter() {
    }

    /**
     * Sets the text unless the view already shows the same characters. Skipping an unchanged text
     * keeps a two-way binding from looping (edit, inverse update, rebind, setText, edit...) and
     * leaves the cursor where the user put it.
     */
    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && (oldText == null || oldText.length() == 0))) {
            return;
        }
        if (text instanceof Spanned) {
            // Spans count as content: compare the whole object.
            if (text.equals(oldText)) {
                return;
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    /** The text the view shows, as the String the inverse binding stores. */
    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * Installs one TextWatcher on the view that forwards to the given handlers and reports every
     * text change to textAttrChanged. The watcher installed by the previous call is removed first;
     * when every argument is null the view is left without one.
     */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before,
                                      final OnTextChanged on, final AfterTextChanged after,
                                      final InverseBindingListener textAttrChanged) {
        final TextWatcher newWatcher;
        if (before == null && on == null && after == null && textAttrChanged == null) {
            newWatcher = null;
        } else {
            newWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, afterCount);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, beforeCount, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        final TextWatcher oldWatcher;
        synchronized (sWatchers) {
            // Keeps the previous watcher in a static weak map keyed by view, while the androidx
            // adapter keeps it in a view tag through ListenerUtil.trackListener. The order of
            // removing the old watcher and adding the new one is the same.
            oldWatcher = newWatcher == null ? sWatchers.remove(view) : sWatchers.put(view, newWatcher);
        }
        if (oldWatcher != null) {
            view.removeTextChangedListener(oldWatcher);
        }
        if (newWatcher != null) {
            view.addTextChangedListener(newWatcher);
        }
    }

    /** Whether two plain texts differ in their characters; null counts as empty. */
    private static boolean haveContentsChanged(CharSequence a, CharSequence b) {
        // Null against an empty text counts as unchanged here, so an empty text set on a view
        // whose getText() is null is skipped. The androidx version counts any null against
        // non-null as a change.
        if ((a == null) != (b == null)) {
            CharSequence present = a == null ? b : a;
            return present.length() != 0;
        }
        if (a == null) {
            return false;
        }
        final int length = a.length();
        if (length != b.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
