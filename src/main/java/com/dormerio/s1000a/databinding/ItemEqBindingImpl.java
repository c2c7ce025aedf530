/*
 * Keeps one list item in step with an EqBean through a dirty-bit scheme. setEntity and the
 * listener on entity.selected only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * then takes and clears those bits under the lock and pushes the name, background, icon and text
 * color into the background, icon and text views. The selected value chooses the bean's selected
 * or unselected background and icon, and white or text_select for the text color.
 */
package com.dormerio.s1000a.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dormerio.s1000a.R;

public class ItemEqBindingImpl extends ItemEqBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemEqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array with no id table. Index 0 is the RelativeLayout
        // root, and indices 1 to 3 are the views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, index 0. updateRegistration and
        // onFieldChange use that slot for entity.selected.
        super(bindingComponent, root, 1
            , (com.dormerio.s1000a.widget.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivBg.setTag(null);
        this.ivEq.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEq.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value with 0x4 and schedules the first
        // pass, so every view is written once even before any entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both the 0x7 and 0x6 masks in executeBindings, so every
                // view is rewritten.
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
        // 11 is the variable id of "entity"
        if (11 == variableId) {
            // Id 11 matches the notifyPropertyChanged call in setEntity. Any other id returns
            // false and changes nothing.
            setEntity((com.dormerio.s1000a.model.EqBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.dormerio.s1000a.model.EqBean Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // 0x2 triggers both the name branch (mask 0x6) and the selected-dependent branch (mask
            // 0x7).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so every other slot returns false.
                return onChangeEntitySelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntitySelected(androidx.databinding.ObservableField<java.lang.Boolean> EntitySelected, int fieldId) {
        // field id 0 stands for any property change
        if (fieldId == 0) {
            // Only fieldId 0 sets 0x1. That bit is outside mask 0x6, so a selected change
            // refreshes the images and color but not the name.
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
            // Copying and zeroing the bits in one locked step means a change that arrives during
            // this pass sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityName = null;
        boolean entitySelectedGet = false;
        com.dormerio.s1000a.model.EqBean entity = mEntity;
        int entityBgUn = 0;
        int entityBgS = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> entitySelected = null;
        int entityIconS = 0;
        int colorTextSelect = 0;
        int entityIcon_un = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                if (entity != null) {
                    // read entity.name
                    entityName = entity.getName();
                }
            }

                // The field is re-read and re-registered on every pass through this branch, so a
                // new entity's observable takes over the listener. Registering null drops it.
                if (entity != null) {
                    // read entity.selected
                    entitySelected = entity.getSelected();
                }
                updateRegistration(0, entitySelected);


                // safeUnbox turns a null Boolean into false, so a missing entity or value shows
                // the unselected look.
                if (entitySelected != null) {
                    // read entity.selected.get()
                    entitySelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(entitySelected.get());
                }
            // These derived bits live only in the local copy. Selected sets 0x10 and 0x100, so
            // bg_s and icon_s are fetched below; unselected sets 0x8 and 0x80, for bg_un and
            // icon_un.
            if((dirtyFlags & 0x7L) != 0) {
                if(entitySelectedGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                if(entitySelectedGet) {
                    colorTextSelect = R.color.white;
                } else {
                    colorTextSelect = R.color.text_select;
                }
        }
        // Each getter runs only when its derived bit was set, so two of these four reads happen
        // per pass.
        if ((dirtyFlags & 0x80L) != 0) {

                if (entity != null) {
                    // read entity.icon_un
                    entityIcon_un = entity.getIcon_un();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (entity != null) {
                    // read entity.bg_s
                    entityBgS = entity.getBg_s();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (entity != null) {
                    // read entity.bg_un
                    entityBgUn = entity.getBg_un();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (entity != null) {
                    // read entity.icon_s
                    entityIconS = entity.getIcon_s();
                }
        }
        int entityIsSelectedEntityBgSEntityBgUn = 0;
        int entityIsSelectedEntityIconSEntityIcon_un = 0;
        // Example: with flags 0x2 and selected true, bits 0x10 and 0x100 are set, so bg_s and
        // icon_s reach the views and the unselected values stay 0.
        if ((dirtyFlags & 0x7L) != 0) {
            if(entitySelectedGet) {
                    entityIsSelectedEntityBgSEntityBgUn = entityBgS;
            }
            else {
                    entityIsSelectedEntityBgSEntityBgUn = entityBgUn;
            }
                if(entitySelectedGet) {
                    entityIsSelectedEntityIconSEntityIcon_un = entityIconS;
                }
                else {
                    entityIsSelectedEntityIconSEntityIcon_un = entityIcon_un;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindImgBg(this.ivBg, entityIsSelectedEntityBgSEntityBgUn);
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindDrawable(this.ivEq, entityIsSelectedEntityIconSEntityIcon_un);
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindTextColor(this.tvEq, colorTextSelect);
        }
        // A selected change alone (0x1) skips this, so the existing text is kept.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEq, entityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
