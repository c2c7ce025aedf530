/*
 * Concrete binding for activity_alexa_voice. A static table gives each of the five id'd views a
 * slot from 1 to 5 in the array that mapBindings fills; the constructor hands those slots to the
 * superclass fields and keeps slot 0, the root RelativeLayout. With no variables and no observed
 * data, the single dirty bit only records whether a rebind is pending.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.widget.TextButton;

public class ActivityAlexaVoiceBindingImpl extends ActivityAlexaVoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers fix array positions: R.id.tb_confirm maps to bindings[5], which the
        // constructor casts to TextButton, so a renumbering here must move the matching cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lean_more_speaker, 1);
        sViewsWithIds.put(R.id.tv_tip3_content_1, 2);
        sViewsWithIds.put(R.id.lean_more_room, 3);
        sViewsWithIds.put(R.id.tv_end_page, 4);
        sViewsWithIds.put(R.id.tb_confirm, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityAlexaVoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is slot 0 for the root plus the five views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAlexaVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: leanMoreRoom is bindings[3] while
        // leanMoreSpeaker is bindings[1].
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextButton) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind.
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
            // Returns true for every id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
