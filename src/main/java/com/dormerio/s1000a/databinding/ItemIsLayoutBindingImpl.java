/*
 * Binds an InputSourceNew entity to a row made of a text view, an icon image view and a background
 * container, and tracks what needs refreshing in a bit mask of dirty flags. setEntity and changes
 * to the entity's observable selected field set bits and request a rebind. executeBindings then
 * copies and clears the mask under the object's lock, reads the name, the selected state and one
 * of two icon ids, and applies the text, text colour, drawable and background. Bit 0x1 marks a
 * selected change, 0x2 a new entity and 0x4 a full invalidation.
 */
package com.dormerio.s1000a.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

public class ItemIsLayoutBindingImpl extends ItemIsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemIsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the layout's views, with no id table here; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemIsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because executeBindings registers exactly one observable,
        // the entity's selected field, in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.contentTv.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlView.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind sees every view already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits; 0x4 lies inside both the
                // 0x6 and 0x7 masks, so every branch of executeBindings runs.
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
        // Only variable id 11 is accepted and routed to setEntity; any other id leaves the binding
        // unchanged and returns false.
        if (11 == variableId) {
            setEntity((com.dormerio.s1000a.model.InputSourceNew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.dormerio.s1000a.model.InputSourceNew Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x2 makes executeBindings reread the name (mask 0x6) as well as the selected
            // state (mask 0x7).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the selected field registered in executeBindings; any other slot
                // reports no change.
                return onChangeEntitySelected((androidx.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntitySelected(androidx.databinding.ObservableField<Boolean> EntitySelected, int fieldId) {
        // Only field id 0 sets bit 0x1, and returning true tells the base class that a rebind is
        // needed.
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
        java.lang.String entityName = null;
        boolean entitySelectedValue = false;
        com.dormerio.s1000a.model.InputSourceNew entity = mEntity;
        int textColor = 0;
        int background = 0;
        int iconUn = 0;
        int iconS = 0;
        int icon = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> entitySelected = null;

        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // The name is reread only for a new entity or a full invalidation, not when only
                // selected flipped (dirty 0x1 & 0x6 is 0).
                if (((dirtyFlags & 0x6L) != 0)) {
                        if (entity != null) {
                            // read entity.name
                            entityName = entity.getName();
                        }
                }
                if (entity != null) {
                    // read entity.selected
                    entitySelected = entity.getSelected();
                }
                // Called even with null, so the current entity's selected field takes over slot 0
                // and its changes reach onFieldChange.
                updateRegistration(0, entitySelected);

                // read androidx.databinding.ViewDataBinding.safeUnbox(entity.selected.get())
                entitySelectedValue = androidx.databinding.ViewDataBinding.safeUnbox(entitySelected != null ? entitySelected.get() : null);
                // Only 0x40 (selected) and 0x20 (unselected) are tested below, and they decide
                // which single icon getter runs; for example, true sets 0x40, so getIcon_s is read
                // and iconUn stays 0.
                if (entitySelectedValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }

                textColor = entitySelectedValue ? R.color.text_select : R.color.text_unselect;
                background = entitySelectedValue ? R.drawable.shape_input_source_select : R.drawable.shape_input_source_unselect;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            if (entity != null) {
                // read entity.icon_un
                iconUn = entity.getIcon_un();
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (entity != null) {
                // read entity.icon_s
                iconS = entity.getIcon_s();
            }
        }
        // With a null entity both icon ids stay 0, so icon is 0 in either state.
        if ((dirtyFlags & 0x7L) != 0) {
            // the selected state picks which of the two icons is shown
            icon = entitySelectedValue ? iconS : iconUn;
        }

        if (((dirtyFlags & 0x6L) != 0)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTv, entityName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // All three helpers receive resource ids; textColor and background are never 0 here,
            // while icon can be.
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindTextColor(this.contentTv, textColor);
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindDrawable(this.ivIcon, icon);
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindDrawableBg(this.rlView, background);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
