/*
 * Puts the type string of a SecurityData into the TextView of an item_se row. setEntity and
 * invalidateAll set bits 0x1 and 0x2 in a dirty word under this object's lock and request a
 * rebind. executeBindings takes and clears those bits, then writes the text if either was set.
 * Only two views are involved: the root and the one TextView.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dormerio.s1000a.model.SecurityData;

@SuppressWarnings("unchecked")
public class ItemSeBindingImpl extends ItemSeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemSeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 reserves index 0 for the root LinearLayout and index 1 for the TextView; no
        // ids map is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // After the tags on both captured views are cleared, the root records this binding so
        // later lookups from the view find it.
        setRootTag(root);
        // Sets 0x2 and schedules a pass, so the text is set, to null, even before any entity is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 11 is the generated id of the "entity" variable
        if (11 == variableId) {
            // Id 11 is the only id accepted; any other returns false. A non-SecurityData value
            // throws ClassCastException.
            setEntity((SecurityData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable SecurityData entity) {
        this.mEntity = entity;
        synchronized(this) {
            // The flag is ORed in, so a pending full refresh of 0x2 is kept. The result is 0x3,
            // and one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("deprecation,Convert2MethodRef")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a concurrent setEntity marks new work that a later
            // pass will pick up.
            mDirtyFlags = 0;
        }
        // read entity
        SecurityData entity = mEntity;
        // read entity.type
        String entityType = null;
        // For example, after setEntity(null) the flags are 0x1. The test passes, entityType stays
        // null, and null is written to the TextView.
        if ((dirtyFlags & 0x3L) != 0) {
            if (entity != null) {
                // read entity.type
                entityType = entity.getType();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, entityType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
