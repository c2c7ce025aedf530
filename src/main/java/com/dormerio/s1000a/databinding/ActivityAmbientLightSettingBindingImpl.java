/*
 * Finds the seventeen views with ids in the ambient light layout in one pass and hands them to the
 * abstract parent. With no variables and no observed fields, its rebinding cycle is a single dirty
 * bit: invalidateAll sets it during construction, requestRebind schedules executeBindings, and
 * executeBindings only clears it.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.widget.CircleTextView;
import com.dormerio.s1000a.widget.colorpicker.ColorPickerView;
import com.dormerio.s1000a.widget.colorpicker.PaletteBrightnessProgress;

/**
 * Nothing is bound by expression here; ModifyLightActivity drives every view itself, so only
 * the construction-time dirty bit is ever set.
 */
public class ActivityAmbientLightSettingBindingImpl extends ActivityAmbientLightSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ivRight, 3);
        sViewsWithIds.put(R.id.colorPickerView, 4);
        sViewsWithIds.put(R.id.ctvBrightness, 5);
        sViewsWithIds.put(R.id.tvBrightness, 6);
        sViewsWithIds.put(R.id.brightnessProgress, 7);
        sViewsWithIds.put(R.id.llColor, 8);
        sViewsWithIds.put(R.id.etColor, 9);
        sViewsWithIds.put(R.id.llR, 10);
        sViewsWithIds.put(R.id.etR, 11);
        sViewsWithIds.put(R.id.llG, 12);
        sViewsWithIds.put(R.id.etG, 13);
        sViewsWithIds.put(R.id.llB, 14);
        sViewsWithIds.put(R.id.etB, 15);
        sViewsWithIds.put(R.id.rvColor, 16);
        sViewsWithIds.put(R.id.ivAddColor, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAmbientLightSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root in slot 0 plus the 17 ids above in slots 1 to 17. Adding
        // an id to the table without raising this count would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAmbientLightSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false. Each cast takes the slot registered for its id; etColor, for example, is slot 9
        // because R.id.etColor was put with 9.
        super(bindingComponent, root, 0
            , (PaletteBrightnessProgress) bindings[7]
            , (ColorPickerView) bindings[4]
            , (CircleTextView) bindings[5]
            , (EditText) bindings[15]
            , (EditText) bindings[9]
            , (EditText) bindings[13]
            , (EditText) bindings[11]
            , (ImageView) bindings[17]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        // Slot 0 holds the root itself, cast to LinearLayout, so this cast fails if the layout's
        // root element becomes another type.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Resets the root's view tag to null before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        // Ties this binding to root, so later bind calls on the same view return this instance
        // instead of creating another.
        setRootTag(root);
        // Marks the binding dirty so that a first pass is scheduled, even though there is nothing
        // to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only bit in use. The lock is the
                // same one taken in hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings outside the lock instead of running it now, so several
        // invalidations before the next pass cost only one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs. The field's initial
            // all-ones value also counts as pending until invalidateAll narrows it to 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables; like the other variable-less bindings this
            // reports every id as handled.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, since the constructor passed 0, so no change can
        // ever call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. After this, hasPendingBindings returns false
            // until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
