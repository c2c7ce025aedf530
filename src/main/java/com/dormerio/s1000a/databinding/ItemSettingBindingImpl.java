/*
 * Keeps the item_setting views in step with a SettingBean. setEntity sets bit 0x1 in mDirtyFlags
 * and asks for a rebind, and executeBindings later copies the entity's name into the text view and
 * its icon into the image view. The constructor maps the inflated tree into a four-slot array,
 * keeps the views it needs, and calls invalidateAll so the first pass always runs. Access to
 * mDirtyFlags is synchronized on the binding, while the reads and view writes happen outside the
 * lock.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

public class ItemSettingBindingImpl extends ItemSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id, into slot 3; the root, icon and text go into slots 0 to
        // 2 through their binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.divider, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are needed: root in 0, icon in 1, text in 2 and divider in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run even though no entity has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It replaces the all-ones start value, and the 0x3
                // mask in executeBindings matches it together with the entity bit 0x1.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the "entity" variable
        if (11 == variableId) {
            setEntity((com.dormerio.s1000a.model.SettingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.dormerio.s1000a.model.SettingBean Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // OR-ed in so that a full refresh (0x2) still pending is not lost.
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
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityName = null;
        int entityIcon = 0;
        com.dormerio.s1000a.model.SettingBean entity = mEntity;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entity the name stays null and the icon stays 0, and both are still
                // written to the views below.
                if (entity != null) {
                    // read entity.name
                    entityName = entity.getName();
                    // read entity.icon
                    entityIcon = entity.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // bindDrawable gets the icon value read from the entity, or 0 when there is none; the
            // text view gets the name, or null.
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindDrawable(this.ivIcon, entityIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
