/*
 * Concrete binding for activity_ambient that keeps tvBrightness showing the brightness in the view
 * model's current query result. setData stores the view model and sets dirty bit 0x2, a change in
 * the observed query LiveData sets 0x1 through onFieldChange, and invalidateAll sets 0x4.
 * executeBindings copies and clears the flags under the lock, re-registers the LiveData, and reads
 * the value down to the brightness, stopping at any null. It then formats the brightness into the
 * brightness_ajust string and sets it as the text.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.v2Model.LightEffect;
import com.dormerio.s1000a.model.v2Model.queryData;
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel;
import com.kyleduo.switchbutton.SwitchButton;

public class ActivityAmbientBindingImpl extends ActivityAmbientBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 11 are found by id; slot 0 (the root) and slots 1 and 2 (toolBar,
        // tvBrightness) are not listed, so mapBindings finds them by their binding tags, which the
        // constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etBluetoothName, 3);
        sViewsWithIds.put(R.id.sbSwitch, 4);
        sViewsWithIds.put(R.id.ambSettingLayout, 5);
        sViewsWithIds.put(R.id.rvAmbLightEffectList, 6);
        sViewsWithIds.put(R.id.sbBrightness, 7);
        sViewsWithIds.put(R.id.test_y, 8);
        sViewsWithIds.put(R.id.test_w, 9);
        sViewsWithIds.put(R.id.iv_y, 10);
        sViewsWithIds.put(R.id.iv_w, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAmbientBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAmbientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: slot 0 holds the query LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (RecyclerView) bindings[6]
            , (SeekBar) bindings[7]
            , (SwitchButton) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the marker tags mapBindings used to find these two views.
        this.toolBar.setTag(null);
        this.tvBrightness.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but executeBindings tests the mask 0x7, so any one of the three
                // bits causes a full recompute.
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
        // 7 is the binding id of the "data" variable
        if (7 == variableId) {
            // Any other id returns false and leaves mData unchanged.
            setData((DeviceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable DeviceInfoViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 records the new view model; notifyPropertyChanged(7) announces the data
            // property, and requestRebind schedules executeBindings rather than running it now.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, registered by updateLiveDataRegistration(0, ...);
        // returning true makes the library request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataQueryLiveData((MutableLiveData<queryData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataQueryLiveData(MutableLiveData<queryData> DataQueryLiveData, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts as a change; any other id returns false and schedules
            // nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a change that arrives during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer dataQueryLiveDataValueLightEffectBrightness = null;
        boolean dataQueryLiveDataValueLightEffectBrightnessNullDataQueryLiveDataValueLightEffect = false;
        DeviceInfoViewModel Data = mData;
        queryData dataQueryLiveDataValue = null;
        String tvBrightnessJavaLangStringMboundView2AndroidStringBrightnessAjust = null;
        MutableLiveData<queryData> dataQueryLiveData = null;
        LightEffect dataQueryLiveDataValueLightEffect = null;

        // 0x7 covers all three bits, so a new view model, a new LiveData value or invalidateAll
        // each recompute the text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (Data != null) {
                    // read Data.queryLiveData
                    dataQueryLiveData = Data.getQueryLiveData();
                }
                // Runs even with a null LiveData, so a subscription from an earlier view model is
                // replaced or dropped; later value changes arrive as onFieldChange case 0.
                updateLiveDataRegistration(0, dataQueryLiveData);


                if (dataQueryLiveData != null) {
                    // read Data.queryLiveData.value
                    dataQueryLiveDataValue = dataQueryLiveData.getValue();
                }


                // Each read runs only if the previous link is non-null, so a missing view model,
                // value or light effect all leave brightness null.
                if (dataQueryLiveDataValue != null) {
                    // read Data.queryLiveData.value.lightEffect
                    dataQueryLiveDataValueLightEffect = dataQueryLiveDataValue.getLightEffect();
                }


                if (dataQueryLiveDataValueLightEffect != null) {
                    // read Data.queryLiveData.value.lightEffect.brightness
                    dataQueryLiveDataValueLightEffectBrightness = dataQueryLiveDataValueLightEffect.getBrightness();
                }


                // read Data.queryLiveData.value.lightEffect.brightness == null
                dataQueryLiveDataValueLightEffectBrightnessNullDataQueryLiveDataValueLightEffect = (dataQueryLiveDataValueLightEffectBrightness) == (null);
            // The branch bit goes into the local copy only; mDirtyFlags stays zero.
            if((dirtyFlags & 0x7L) != 0) {
                if(dataQueryLiveDataValueLightEffectBrightnessNullDataQueryLiveDataValueLightEffect) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }



                // read Data.queryLiveData.value.lightEffect.brightness == null ? 0 : Data.queryLiveData.value.lightEffect.brightness
                dataQueryLiveDataValueLightEffectBrightness = ((dataQueryLiveDataValueLightEffectBrightnessNullDataQueryLiveDataValueLightEffect) ? (0) : (dataQueryLiveDataValueLightEffectBrightness));



                // read @string/brightness_ajust
                tvBrightnessJavaLangStringMboundView2AndroidStringBrightnessAjust = tvBrightness.getResources().getString(R.string.brightness_ajust);


                // read String.format(@string/brightness_ajust, Data.queryLiveData.value.lightEffect.brightness == null ? 0 : Data.queryLiveData.value.lightEffect.brightness)
                tvBrightnessJavaLangStringMboundView2AndroidStringBrightnessAjust = String.format(tvBrightnessJavaLangStringMboundView2AndroidStringBrightnessAjust, dataQueryLiveDataValueLightEffectBrightness);
        }
        // Example: the view model is set but its LiveData holds null, so brightness stays null, 0
        // is formatted into brightness_ajust and the view shows that text.
        if ((dirtyFlags & 0x7L) != 0) {
            // Views are written outside the lock, after all values are computed.
            TextViewBindingAdapter.setText(this.tvBrightness, tvBrightnessJavaLangStringMboundView2AndroidStringBrightnessAjust);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
