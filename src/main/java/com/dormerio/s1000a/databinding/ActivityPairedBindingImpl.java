/*
 * Binds the activity_paired screen from two Boolean variables. Setting connected marks bit 0x1 and
 * setting connecting marks 0x2; each setter notifies its property and requests a rebind, while
 * invalidateAll marks 0x4 for a full pass. executeBindings shows the loading view while
 * connecting, and otherwise the done button and status image. It sets that image to
 * R.drawable.checked or R.drawable.dischecked from connected.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

public class ActivityPairedBindingImpl extends ActivityPairedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The prompt text has an id but no expression, so it goes to index 4 of the mapped array.
        sViewsWithIds.put(R.id.prompt_bold, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.selvavia.loading.LoadingView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ActivityPairedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 loading view, 2 status image, 3 done button, 4 prompt text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPairedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.dormerio.s1000a.widget.TextButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.done.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.selvavia.loading.LoadingView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both 0x5 and 0x6, so a full pass recomputes the drawable and all
                // three visibilities.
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
        // Id 5 sets connected and id 6 sets connecting; any other id returns false.
        if (5 == variableId) {
            setConnected((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setConnecting((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConnected(@Nullable java.lang.Boolean Connected) {
        // The field is written before bit 0x1 is marked, so the pass this schedules reads the new
        // value.
        this.mConnected = Connected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setConnecting(@Nullable java.lang.Boolean Connecting) {
        this.mConnecting = Connecting;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
        java.lang.Boolean connected = mConnected;
        java.lang.Boolean connecting = mConnecting;
        int connectedDrawable = 0;
        boolean connectingUnboxed = false;
        boolean notConnecting = false;

        // 0x5 means connected changed or a full refresh; safeUnbox turns a null Boolean into
        // false, so null shows dischecked.
        if ((dirtyFlags & 0x5L) != 0) {

                boolean connectedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(connected);
            // 0x10 and 0x8 are local branch marks only and are not read again.
            if((dirtyFlags & 0x5L) != 0) {
                if(connectedUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read connected ? R.drawable.checked : R.drawable.dischecked
                connectedDrawable = connectedUnboxed ? R.drawable.checked : R.drawable.dischecked;
        }
        // 0x6 means connecting changed or a full refresh; for example, connecting null gives
        // connectingUnboxed false and notConnecting true.
        if ((dirtyFlags & 0x6L) != 0) {

                // read android.databinding.ViewDataBinding.safeUnbox(connecting)
                connectingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(connecting);
                // read android.databinding.ViewDataBinding.safeUnbox(!(android.databinding.ViewDataBinding.safeUnbox(connecting)))
                notConnecting = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!connectingUnboxed));
        }

        // Exactly one of connectingUnboxed and notConnecting is true, so the loading view's
        // visibility flag is always the opposite of the other two views' flag.
        if ((dirtyFlags & 0x6L) != 0) {

            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.done, notConnecting);
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView1, connectingUnboxed);
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView2, notConnecting);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The image's drawable updates independently of its visibility, so a connected change
            // while connecting still swaps it.
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindDrawable(this.mboundView2, connectedDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
