/*
 * Concrete binding for activity_vibe_light. It locates fourteen views, hands the id-bearing ones
 * and tvLightCold to the superclass, and keeps the root LinearLayout and one other TextView as
 * private references. The only state that reaches the screen is the cold-select flag.
 * setIsColdSelect records it, sets dirty bit 0x2 and requests a rebind, and executeBindings makes
 * one of two labels bold. Bit 0x4 stands for invalidate-all.
 */
package com.dormerio.s1000a.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

/**
 * A data binding for [ViewDataBinding] type implemented by the Data Binding annotation processor.
 */
public class ActivityVibeLightBindingImpl extends ActivityVibeLightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are left for views
        // found by binding tags, which is why mapBindings is asked for 14 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.color_hv, 6);
        sViewsWithIds.put(R.id.ivRight, 7);
        sViewsWithIds.put(R.id.honey_color_view, 8);
        sViewsWithIds.put(R.id.rvLightList, 9);
        sViewsWithIds.put(R.id.sbBrightness, 10);
        sViewsWithIds.put(R.id.sbSpeed, 11);
        sViewsWithIds.put(R.id.ivLightCold, 12);
        sViewsWithIds.put(R.id.ivLightPower, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityVibeLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityVibeLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, so onFieldChange has
        // nothing to handle. Slot 1 is a tagged view rather than an id-mapped one, and it becomes
        // tvLightCold.
        super(bindingComponent, root, 0
            , (com.dormerio.s1000a.widget.HexagonView) bindings[6]
            , (com.dormerio.s1000a.widget.HoneycombColorView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.SeekBar) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // tvLightCold is held by the superclass, so its tag is cleared here together with the two
        // private views.
        this.tvLightCold.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the invalidate-all bit. That bit falls inside the 0x6
                // mask tested in executeBindings, so both labels are redrawn on the next pass.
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
        // Ids 7 and 13 go to setData and setIsColdSelect. Any other id leaves the binding
        // untouched and returns false, so the caller can tell the value was not taken.
        if (7 == variableId) {
            setData((com.dormerio.s1000a.viewmodel.DeviceInfoViewModel) variable);
        }
        else if (13 == variableId) {
            setIsColdSelect((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dormerio.s1000a.viewmodel.DeviceInfoViewModel Data) {
        this.mData = Data;
    }
    @Override
    public void setIsColdSelect(@Nullable java.lang.Boolean IsColdSelect) {
        this.mIsColdSelect = IsColdSelect;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id, 13, that setVariable maps to this property. Listeners on the binding
        // hear of the change before the rebind runs.
        notifyPropertyChanged(13);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isColdSelect = mIsColdSelect;
        boolean isCold = false;
        boolean isLight = false;
        // 0x6 covers the cold-select bit 0x2 and the invalidate-all bit 0x4. safeUnbox maps null
        // to false, so with isColdSelect null, isCold is false and isLight is true: mboundView2
        // becomes bold and tvLightCold does not. With TRUE the bold moves to tvLightCold.
        if ((dirtyFlags & 0x6L) != 0) {
            isCold =androidx.databinding.ViewDataBinding.safeUnbox(isColdSelect);
            isLight = androidx.databinding.ViewDataBinding.safeUnbox(!isCold);
        }
        // The two labels always get opposite values, so after each pass exactly one of them is
        // bold.
        if ((dirtyFlags & 0x6L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.setTextBold(this.mboundView2, isLight);
            com.dormerio.s1000a.compat.DataBindingCompatKt.setTextBold(this.tvLightCold, isCold);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
