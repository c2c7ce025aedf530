/*
 * Binds a Language entity's observable name and selected fields to a row's text view and image.
 * Bit 0x1 marks a selected change, 0x2 a name change, 0x4 a new entity and 0x8 a full
 * invalidation. setEntity and the field callbacks set these bits, and executeBindings copies,
 * clears and maps them onto two independent halves. The selected state drives the text view's
 * selected flag and the image visibility, and the name drives the text. The two fields are
 * registered in slots 0 and 1, so a change to either reruns only its own half.
 */
package com.dormerio.s1000a.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLanguageBindingImpl extends ItemLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are filled from the layout with no id table: the root, the text view and the
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the two observables registered in executeBindings, selected in
        // slot 0 and name in slot 1.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both the 0xd and 0xe masks, so both halves run.
                mDirtyFlags = 0x8L;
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
        // Only id 11 is accepted; other ids return false and change nothing.
        if (11 == variableId) {
            setEntity((com.dormerio.s1000a.model.Language) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.dormerio.s1000a.model.Language Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // 0x4 is in both masks, so a new entity rereads both fields and moves both
            // registrations to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration indices in executeBindings.
                return onChangeEntitySelected((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeEntityName((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntitySelected(androidx.databinding.ObservableField<Boolean> EntitySelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityName(androidx.databinding.ObservableField<String> EntityName, int fieldId) {
        // Bit 0x2 falls only in mask 0xe, so a name change skips the selected half.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int checkVisibility = 0;
        java.lang.String entityNameGet = null;
        boolean entitySelectedGetBoolean = false;
        com.dormerio.s1000a.model.Language entity = mEntity;
        androidx.databinding.ObservableField<java.lang.Boolean> entitySelected = null;
        androidx.databinding.ObservableField<java.lang.String> entityName = null;

        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8; for example, a name-only change gives dirty 0x2, and 0x2 & 0xd
            // is 0, so this half is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (entity != null) {
                    // read entity.selected
                    entitySelected = entity.getSelected();
                }
                // Registered even when null, so the current entity's field replaces the one held
                // in slot 0.
                updateRegistration(0, entitySelected);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(entity.selected.get())
                    entitySelectedGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(entitySelected != null ? entitySelected.get() : null);
                // Bits 0x20 and 0x10 are not read again in this method.
                if (entitySelectedGetBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                    // the image keeps its space but is hidden while not selected
                    checkVisibility = entitySelectedGetBoolean ? View.VISIBLE : View.INVISIBLE;
            }
            // 0xe is 0x2|0x4|0x8, which covers a name change, a new entity or a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {
                if (entity != null) {
                    // read entity.name
                    entityName = entity.getName();
                }
                updateRegistration(1, entityName);
                // A null entity or name field leaves the text null, so the text view is cleared.
                if (entityName != null) {
                    entityNameGet = entityName.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entityNameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null entity safeUnbox gives false, so the text is unselected and the image is
            // INVISIBLE.
            this.mboundView1.setSelected(entitySelectedGetBoolean);
            this.mboundView2.setVisibility(checkVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
