/*
 * Fills the ActivityMonitorSettingBinding view fields from the activity_monitor_setting layout,
 * and writes no view value from the model. setData only keeps the model, onFieldChange never
 * reports a change, and executeBindings just clears the dirty flags. The constructor maps the
 * views by id and schedules one pass through invalidateAll, after which hasPendingBindings returns
 * false.
 */
package com.dormerio.s1000a.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

public class ActivityMonitorSettingBindingImpl extends ActivityMonitorSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view is found by its id, into slots 1 to 14; slot 0 is the root, so mapBindings is
        // given 15 slots.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.color_hv, 4);
        sViewsWithIds.put(R.id.ivRight, 5);
        sViewsWithIds.put(R.id.rvMenuList, 6);
        sViewsWithIds.put(R.id.rvSubMenuList, 7);
        sViewsWithIds.put(R.id.llBottom, 8);
        sViewsWithIds.put(R.id.llPlayMenu, 9);
        sViewsWithIds.put(R.id.highlightButtonL, 10);
        sViewsWithIds.put(R.id.highlightButtonR, 11);
        sViewsWithIds.put(R.id.llLyricMenu, 12);
        sViewsWithIds.put(R.id.lyricButtonL, 13);
        sViewsWithIds.put(R.id.lyricButtonR, 14);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMonitorSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityMonitorSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so no LiveData or Observable change can reach
        // onFieldChange.
        super(bindingComponent, root, 0
            , (com.dormerio.s1000a.widget.HexagonView) bindings[4]
            , (com.dormerio.s1000a.widget.HighlightButton) bindings[10]
            , (com.dormerio.s1000a.widget.HighlightButton) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dormerio.s1000a.widget.HighlightButton) bindings[13]
            , (com.dormerio.s1000a.widget.HighlightButton) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag once it has been mapped.
        this.mboundView0.setTag(null);
        // Associates the root view with this binding, so later lookups from the view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the force-all flag; bit 0x1 for data is never set, because setData does
                // not touch the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Becomes false after the first executeBindings and stays false, since only another
            // invalidateAll sets a bit again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is accepted and routed to setData; any other id is reported as not set.
        if (7 == variableId) {
            setData((com.dormerio.s1000a.viewmodel.DeviceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dormerio.s1000a.viewmodel.DeviceInfoViewModel Data) {
        // Stores the model without notifyPropertyChanged or requestRebind, so setting it changes
        // nothing on screen.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
