/*
 * Builds the authorization binding by mapping the root and two views into a three-slot array, then
 * casting those slots into the base fields. Nothing is bound or observed, so the dirty flag only
 * holds the full-rebind bit. The constructor sets it and schedules a pass, and executeBindings
 * clears it without changing either view.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.selvavia.coolprogress.LineProgressBar;

/**
 * The web page and its progress bar are driven by DeviceAuthorizeActivity; no expressions are
 * bound.
 */
public class ActivityDeviceAuthorizeBindingImpl extends ActivityDeviceAuthorizeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The values are array slots; slot 0 belongs to the root, so lpb uses slot 1 and web uses
        // slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lpb, 1);
        sViewsWithIds.put(R.id.web, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDeviceAuthorizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 3 covers the root and the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceAuthorizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because no observable is watched; each cast reads the slot
        // that the table assigned.
        super(bindingComponent, root, 0
            , (LineProgressBar) bindings[1]
            , (WebView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag is cleared after mapping, and setRootTag then links the root back
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the single pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and means a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so this is true from construction until the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables; like the other variable-less bindings this
            // reports every id as handled.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so changes never reach this path to mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply; the pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
