/*
 * Binds one InputSource row from two sources of change. One is replacing the entity through
 * setEntity or setVariable; the other is the entity's ObservableField selected, registered as
 * observed field 0. Each source sets its own dirty bit and requests a rebind. executeBindings
 * snapshots the bits, re-reads icon and name only when the entity itself changed, but re-reads and
 * re-registers selected on any change. The selected value drives both the name's selected state
 * and the check mark's visibility, and mDirtyFlags is always read and cleared under the instance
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

/**
 * Binds one InputSource row: icon, name, and a check mark that follows entity.selected. Dirty
 * bits: 0x1 entity.selected, 0x2 entity, 0x4 invalidate-all.
 */
@SuppressWarnings("unchecked")
public class ItemInputSourceBindingImpl extends ItemInputSourceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider has an id mapping; the icon, name and mark in slots 1 to 3 are located
        // by the layout's binding tags.
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ItemInputSourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, icon, name, check mark and the divider found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInputSourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: 0 is entity.selected.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 enters both the entity branch and the selected branch in
                // executeBindings, since both masks 0x6 and 0x7 include it.
                mDirtyFlags = 0x4L;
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
        // 11 is BR.entity
        if (11 == variableId) {
            // The cast throws ClassCastException for anything other than an InputSource; null is
            // accepted.
            setEntity((com.dormerio.s1000a.model.InputSource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.dormerio.s1000a.model.InputSource Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Only 0x2 is set; the selected registration moves to the new entity's field during
            // the pass, not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast is why the class suppresses the warning; slot 0 is only ever
                // registered with entity.selected.
                return onChangeEntitySelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeEntitySelected(androidx.databinding.ObservableField<java.lang.Boolean> EntitySelected, int fieldId) {
        // ObservableField.set notifies with id 0 when the value changes, so every such set lands
        // here; returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes made during the pass set new bits and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        // These defaults are what a null entity binds: icon 0, name null, and selected false
        // through safeUnbox of null.
        int entityIcon = 0;
        java.lang.String entityName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> entitySelected = null;
        boolean entitySelectedGet = false;
        int entitySelectedVisibility = 0;
        com.dormerio.s1000a.model.InputSource entity = mEntity;

        if ((dirtyFlags & 0x7L) != 0) {


            // Icon and name change only with the entity, so a selected toggle skips re-reading
            // them.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (entity != null) {
                        // read entity.icon
                        entityIcon = entity.getIcon();
                        // read entity.name
                        entityName = entity.getName();
                    }
            }

                // Read on every pass; with a null entity, slot 0 is registered as null.
                if (entity != null) {
                    // read entity.selected
                    entitySelected = entity.getSelected();
                }
                // Registering null detaches the field of a previous entity, so a recycled row
                // stops following it.
                updateRegistration(0, entitySelected);


                // read safeUnbox(entity.selected.get())
                entitySelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(entitySelected != null ? entitySelected.get() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(entitySelectedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // The mark keeps its space while hidden so the names stay aligned.
                entitySelectedVisibility = ((entitySelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            com.dormerio.s1000a.compat.DataBindingCompatKt.bindDrawable(this.mboundView1, entityIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityName);
        }
        // Example: selected.set(true) sets 0x1. Since 0x1 & 0x6 is 0, icon and name stay; since
        // 0x1 & 0x7 is not 0, the name is marked selected and the check becomes VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            // setSelected lets state-list drawables and colors on the name show the selected look.
            this.mboundView2.setSelected(entitySelectedGet);
            this.mboundView3.setVisibility(entitySelectedVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity.selected
        flag 1 (0x2L): entity
        flag 2 (0x4L): null
        flag 3 (0x8L): entity.selected.get() ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): entity.selected.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
