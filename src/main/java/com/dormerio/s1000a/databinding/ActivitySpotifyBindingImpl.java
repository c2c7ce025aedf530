/*
 * Keeps the label of one button in step with a nullable Boolean saying whether an app is
 * installed. setExistApp stores the value, sets dirty bit 0x1, notifies listeners and asks for a
 * rebind, while invalidateAll sets bit 0x2. When the pass runs, executeBindings takes and clears
 * the bits under the object's lock, unboxes the value and hands the chosen string resource id to
 * bindText. Either bit leads to the same label update, so the first pass after construction writes
 * the label even if the value was never set, and null gives the same label as false.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

/**
 * Binds existApp to the label of the Spotify button: "open" when the app is installed, "get"
 * otherwise. Dirty bits: 0x1 existApp, 0x2 invalidate-all.
 */
public class ActivitySpotifyBindingImpl extends ActivitySpotifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views with an id are listed, each with the slot it fills; slot 0 is the root and
        // slot 1 is the label.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivitySpotifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, the Spotify button, back and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySpotifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable is watched, hence 0 local fields; slots 2 and 3 go to the superclass as
        // the back image and the title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The field initializer left every bit set; this narrows the bits to 0x2 and schedules the
        // first pass, which with existApp still null shows the get string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1, which loses nothing because 0x2 alone
                // triggers the same label update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is BR.existApp
        if (12 == variableId) {
            // A non-Boolean passed under this id throws ClassCastException here.
            setExistApp((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExistApp(@Nullable java.lang.Boolean ExistApp) {
        // Only the dirty bit is guarded by the lock; the field itself is written outside it.
        this.mExistApp = ExistApp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change at once, but the label only changes when the scheduled pass
        // runs.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // existApp is a plain Boolean, nothing observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits in one locked step means a setExistApp that lands
            // during this pass sets 0x1 again for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean existApp = mExistApp;
        boolean existAppValue = false;
        int existAppText = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // read existApp; null counts as not installed
                existAppValue = androidx.databinding.ViewDataBinding.safeUnbox(existApp);
            if((dirtyFlags & 0x3L) != 0) {
                if(existAppValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read existApp ? @string/spotify_open : @string/spotify_get
                existAppText = ((existAppValue) ? (R.string.spotify_open) : (R.string.spotify_get));
        }
        // Example: after setExistApp(Boolean.TRUE) the bits are 0x1, safeUnbox gives true and the
        // open string is chosen; after setExistApp(null) safeUnbox gives false and the get string
        // is chosen.
        if ((dirtyFlags & 0x3L) != 0) {

            // bindText is given a resource id, not a resolved string.
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindText(this.mboundView1, existAppText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): existApp
        flag 1 (0x2L): null
        flag 2 (0x4L): existApp ? @string/spotify_open : @string/spotify_get
        flag 3 (0x8L): existApp ? @string/spotify_open : @string/spotify_get
    flag mapping end*/
}
