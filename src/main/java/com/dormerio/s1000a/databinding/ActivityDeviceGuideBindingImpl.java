/*
 * Shows the product name in the one bound text view of the guide layout. setProduct stores the
 * product, sets bit 0x1 and schedules a rebind. executeBindings takes and clears the flags, reads
 * productName when bit 0x1 or the full-invalidate bit 0x2 is set, and writes the name with
 * setText. The other six views are only looked up by id and handed to the superclass.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.Product;
import com.dormerio.s1000a.widget.TextButton;

/**
 * Binds the product name under the guide cover; cover, tips and the next button are left to
 * DeviceGuideActivity.
 */
public class ActivityDeviceGuideBindingImpl extends ActivityDeviceGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the bound name view, found by tag, so the id-mapped views start at 2.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.deviceGuideCover, 4);
        sViewsWithIds.put(R.id.tips1, 5);
        sViewsWithIds.put(R.id.tips2, 6);
        sViewsWithIds.put(R.id.skip, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ActivityDeviceGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, the bound name view and six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Product is a plain data class, so no field of it is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (TextButton) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned. It sets bit 0x2 so the first pass writes the name,
        // even a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 17 is the id setProduct passes to notifyPropertyChanged, and any other id returns false.
        // A value that is not a Product makes the cast throw ClassCastException.
        if (17 == variableId) {
            setProduct((Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered; to refresh the name after the
        // product changes, call setProduct again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a setProduct made during this pass is kept for the
            // next one.
            mDirtyFlags = 0;
        }
        Product product = mProduct;
        String productProductName = null;

        // 0x3 = product (0x1) | full (0x2). With a null product, productProductName stays null and
        // setText leaves the view empty.
        if ((dirtyFlags & 0x3L) != 0) {

            if (product != null) {
                // read product.productName
                productProductName = product.getProductName();
            }
        }
        // Same mask as the read above, so the text is written exactly when the name was
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, productProductName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
