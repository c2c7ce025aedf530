/*
 * Binds one menu entity to a row layout: the root LinearLayout, an icon ImageView and a name
 * TextView are found by mapBindings, and the entity's name is written into the TextView. setEntity
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits and clears them under the lock, and it updates the text only when the entity bit or
 * the full-invalidate bit is set.
 */
package com.dormerio.s1000a.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

public class ItemMonitorMenuBindingImpl extends ItemMonitorMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon has no binding expression, so it is located by id and stored in slot 2 of the
        // three-slot bindings array; slots 0 and 1 hold the root and the name view.
        sViewsWithIds.put(R.id.ivIcon, 2);
    }

    public ItemMonitorMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMonitorMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.llView.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and replaces whatever was pending, including the
                // all-ones starting value.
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
        // Only variable id 11 is accepted. A value of another type fails the cast with
        // ClassCastException, and any other id returns false without changing state.
        if (11 == variableId) {
            setEntity((com.dormerio.s1000a.model.MonitorMenuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.dormerio.s1000a.model.MonitorMenuBean Entity) {
        this.mEntity = Entity;
        synchronized(this) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myMenuBeanNameTvName = null;
        com.dormerio.s1000a.model.MonitorMenuBean Entity = mEntity;

        // Mask 0x3 covers the entity bit and the full-invalidate bit. With a null entity the name
        // stays null and the TextView is given null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Entity != null) {
                    // read Entity.getName()
                    myMenuBeanNameTvName = Entity.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, myMenuBeanNameTvName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Entity
        flag 1 (0x2L): null
    flag mapping end*/
}
