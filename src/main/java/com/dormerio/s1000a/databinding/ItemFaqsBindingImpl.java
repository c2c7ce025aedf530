/*
 * Binds a FAQs entity to an expandable item: a title text, an up or down arrow image and a content
 * text. Three observable fields of the entity (selected, title and content) each own a slot and a
 * dirty bit, next to bits for a new entity and a full refresh. executeBindings uses masks to
 * re-read and re-register only the fields whose bits, or the entity or refresh bits, are set. It
 * then updates only the matching views, and the selected value both picks the arrow and sets the
 * content's visibility.
 */
package com.dormerio.s1000a.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dormerio.s1000a.R;

public class ItemFaqsBindingImpl extends ItemFaqsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final me.codeboy.android.aligntextview.AlignTextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final me.codeboy.android.aligntextview.AlignTextView mboundView3;

    public ItemFaqsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots with no id table: the root LinearLayout, the title text,
        // the arrow image and the content text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFaqsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for selected, 1 for title, 2 for content.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (me.codeboy.android.aligntextview.AlignTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (me.codeboy.android.aligntextview.AlignTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1, 0x2 and 0x4 are the three fields, 0x8 is a new entity and 0x10 is a
                // full refresh. Setting 0x10 alone satisfies every mask below.
                mDirtyFlags = 0x10L;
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
            // Only id 11 is accepted. Other ids return false and leave the entity unchanged.
            setEntity((com.dormerio.s1000a.model.FAQs) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.dormerio.s1000a.model.FAQs Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x8 is part of the 0x19, 0x1a and 0x1c masks, so a new entity re-reads all three
            // fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case routes one slot's change to its own dirty bit. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEntitySelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEntityTitle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeEntityContent((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for any property change
    private boolean onChangeEntitySelected(androidx.databinding.ObservableField<java.lang.Boolean> EntitySelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityTitle(androidx.databinding.ObservableField<java.lang.Integer> EntityTitle, int fieldId) {
        // A title change sets only 0x2. That bit sits only in mask 0x1a, so the title text alone
        // is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityContent(androidx.databinding.ObservableField<java.lang.Integer> EntityContent, int fieldId) {
        // A content change sets only 0x4, which sits only in mask 0x1c, so just the content text
        // is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared atomically, so a change during this pass sets new bits
            // and another pass follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dormerio.s1000a.model.FAQs entity = mEntity;
        java.lang.Boolean entitySelectedBoxed = null;
        java.lang.Integer entityTitleBoxed = null;
        java.lang.Integer entityContentBoxed = null;
        androidx.databinding.ObservableField<java.lang.Boolean> entitySelected = null;
        boolean entitySelectedGet = false;
        int entityTitleGet = 0;
        int entityContentGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> entityTitle = null;
        androidx.databinding.ObservableField<java.lang.Integer> entityContent = null;
        int entityIsSelectedEntityArrowUpBlackEntityIsSelectedEntityArrowDownBlack = 0;

        // Mask 0x1f is every stored bit. If no bits are set, nothing is read, but the view updates
        // below are still checked against their own masks.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x19 is selected, new entity or refresh.
            if ((dirtyFlags & 0x19L) != 0) {

                if (entity != null) {
                    // read entity.selected
                    entitySelected = entity.getSelected();
                }
                // Re-registering here moves the listener to the current entity's field. A null
                // entity registers null.
                updateRegistration(0, entitySelected);


                if (entitySelected != null) {
                    // read entity.selected.get()
                    entitySelectedBoxed = entitySelected.get();
                }


                // read safe unbox entity.selected.get()
                entitySelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(entitySelectedBoxed);
                // Bits 0x40 and 0x20 are set only in the local copy.
                if((dirtyFlags & 0x19L) != 0) {
                    if(entitySelectedGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Null Booleans unbox to false, so the arrow shows arrow_down_black when there is
                // no entity or no value.
                entityIsSelectedEntityArrowUpBlackEntityIsSelectedEntityArrowDownBlack = ((entitySelectedGet) ? (R.drawable.arrow_up_black) : (R.drawable.arrow_down_black));
            }
            // Example: a title change gives flags 0x2. The 0x19 and 0x1c tests fail and only this
            // branch runs, so title stays registered and content is neither read nor set.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (entity != null) {
                    // read entity.title
                    entityTitle = entity.getTitle();
                }
                updateRegistration(1, entityTitle);


                if (entityTitle != null) {
                    // read entity.title.get()
                    entityTitleBoxed = entityTitle.get();
                }


                // read safe unbox entity.title.get()
                entityTitleGet = androidx.databinding.ViewDataBinding.safeUnbox(entityTitleBoxed);
            }
            // Mask 0x1c is content, new entity or refresh. A null Integer unboxes to 0.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (entity != null) {
                    // read entity.content
                    entityContent = entity.getContent();
                }
                updateRegistration(2, entityContent);


                if (entityContent != null) {
                    // read entity.content.get()
                    entityContentBoxed = entityContent.get();
                }


                // read safe unbox entity.content.get()
                entityContentGet = androidx.databinding.ViewDataBinding.safeUnbox(entityContentBoxed);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The unboxed title int goes straight to setText, so a null field passes 0.
            this.mboundView1.setText(entityTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.dormerio.s1000a.compat.DataBindingCompatKt.bindDrawable(this.mboundView2, entityIsSelectedEntityArrowUpBlackEntityIsSelectedEntityArrowDownBlack);
            // Content visibility follows the same selected value that picks the arrow, so both
            // change together.
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView3, entitySelectedGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Receives the unboxed content int, which is 0 when the field or entity is missing.
            this.mboundView3.setText(entityContentGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
