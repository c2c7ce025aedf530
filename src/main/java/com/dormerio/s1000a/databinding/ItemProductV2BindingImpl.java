/*
 * Shows a FindScanResultWrapper in an item_product_v2 row by reaching through the wrapper to its
 * Product. From there it sends the image link to an ImageView through bindUrl and the name to a
 * TextView. setEntity and invalidateAll set bits in a lock-guarded dirty word and ask for a
 * rebind, and executeBindings consumes those bits. Two nested null checks mean a missing wrapper
 * or a missing product both leave the views with null values instead of throwing.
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

import com.dormerio.s1000a.compat.DataBindingCompatKt;
import com.dormerio.s1000a.model.FindScanResultWrapper;
import com.dormerio.s1000a.model.Product;

@SuppressWarnings("unchecked")
public class ItemProductV2BindingImpl extends ItemProductV2Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemProductV2BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three views: the root LinearLayout at index 0 and the image and text views at 1
        // and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProductV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        // Each captured view has its tag cleared, and setRootTag then records this binding on the
        // root so it can later be found from the view.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty with 0x2, so the first pass runs even with no entity set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs: a pending 0x1 is lost, but 0x2 already
                // satisfies the 0x3 mask used by executeBindings.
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
        // 11 is the generated id of the "entity" variable
        if (11 == variableId) {
            // Other ids fall through to false, but a wrong value type for id 11 fails the cast
            // with ClassCastException.
            setEntity((FindScanResultWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable FindScanResultWrapper entity) {
        this.mEntity = entity;
        synchronized(this) {
            // The flag is set under the same lock executeBindings uses, so it cannot be cleared
            // between being set and being read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("deprecation,Convert2MethodRef")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the flags atomically; any setEntity during the rest of the pass
            // sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read entity
        FindScanResultWrapper entity = mEntity;
        // read entity.product.productImageLink
        String entityProductProductImageLink = null;
        // read entity.product.productName
        String entityProductProductName = null;
        // read entity.product
        Product entityProduct = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (entity != null) {
                // read entity.product
                entityProduct = entity.getProduct();
            }
            // The product is checked separately from the wrapper. If the wrapper is present but
            // getProduct returns null, entityProduct stays null and both strings remain null.
            if (entityProduct != null) {
                // read entity.product.productImageLink
                entityProductProductImageLink = entityProduct.getProductImageLink();
                // read entity.product.productName
                entityProductProductName = entityProduct.getProductName();
            }
        }
        // Flags 0x1, 0x2 or 0x3 all give a non-zero result with 0x3, so any setter or refresh
        // updates both views together.
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingCompatKt.bindUrl(this.mboundView1,entityProductProductImageLink);
            TextViewBindingAdapter.setText(this.mboundView2, entityProductProductName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
