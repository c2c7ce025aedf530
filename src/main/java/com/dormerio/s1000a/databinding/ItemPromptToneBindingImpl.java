/*
 * Binds the item_prompt_tone layout, which has only views with ids and no expressions, so a
 * binding pass does nothing but clear the dirty flags. The static ids map tells mapBindings where
 * to put each child view, and the constructor hands those views to the base class as public
 * fields. Of the class's state, only the dirty word and the root LinearLayout remain.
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

import com.dormerio.s1000a.R;
import com.kyleduo.switchbutton.SwitchButton;

@SuppressWarnings("unchecked")
public class ItemPromptToneBindingImpl extends ItemPromptToneBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text view goes to slot 1 and the switch to slot 2, so bindings[1] is a TextView and
        // bindings[2] a SwitchButton.
        sViewsWithIds.put(R.id.tvPromptTone, 1);
        sViewsWithIds.put(R.id.sbPromptTone, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemPromptToneBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root at index 0 plus the two views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPromptToneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwitchButton) bindings[2]
            , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x1 and schedules a pass. Until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to observe, so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    @SuppressWarnings("deprecation,Convert2MethodRef")
    protected void executeBindings() {
        // nothing is bound in this layout; only clear the dirty flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
