/*
 * Fills an item_product row from a Product. setEntity stores the product and marks it dirty, and
 * the later executeBindings pass sends the product's image link to the ImageView through bindUrl
 * and its name to the TextView. A dirty-flag word guarded by this object's lock records what
 * changed before the next pass: bit 0x1 means a new entity and bit 0x2 means a full refresh. No
 * observable fields are watched, so the views change only after setEntity or invalidateAll.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dormerio.s1000a.compat.DataBindingCompatKt;
import com.dormerio.s1000a.model.Product;

@SuppressWarnings("unchecked")
public class ItemProductBindingImpl extends ItemProductBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemProductBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views, with index 0 as the root and indexes 1 and 2 as the
        // image and text views; no ids map or includes are needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Ties this binding to the root view; the child tags are cleared just before so that
        // mapping tags do not stay on the views.
        setRootTag(root);
        // Forces a first pass, so the views are set even if setEntity is never called, in which
        // case both receive null.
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
        // 11 is the generated id of the "entity" variable
        if (11 == variableId) {
            // A value of the wrong type throws ClassCastException here instead of making the
            // method return false.
            setEntity((Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable Product entity) {
        this.mEntity = entity;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so 0x2 | 0x1 = 0x3 and a single pass
            // covers both.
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
            // Reading and clearing the flags under the lock means a setter that runs during the
            // pass sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read entity
        Product entity = mEntity;
        // read entity.productImageLink
        String entityProductImageLink = null;
        // read entity.productName
        String entityProductName = null;
        // After only setEntity the flags are 0x1, and 0x1 & 0x3 = 1, so the views refresh. A null
        // entity leaves both strings null, and they are still applied.
        if ((dirtyFlags & 0x3L) != 0) {
            if (entity != null) {
                // read entity.productImageLink
                entityProductImageLink = entity.getProductImageLink();
                // read entity.productName
                entityProductName = entity.getProductName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingCompatKt.bindUrl(this.mboundView1,entityProductImageLink);
            TextViewBindingAdapter.setText(this.mboundView2, entityProductName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
