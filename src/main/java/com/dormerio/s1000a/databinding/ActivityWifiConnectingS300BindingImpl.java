/*
 * Drives six views of one layout from a prompt string and two Boolean states, connected and
 * connecting, using a long of dirty bits. Each setter stores its value, ORs in its bit under the
 * object lock, notifies its property id and asks for a rebind. executeBindings later takes and
 * clears the bits and only touches views whose inputs changed. A full invalidate (bit 0x10)
 * refreshes every view, and the constructor triggers it so the first pass sets them all. The
 * device value is stored but feeds no view.
 */
package com.dormerio.s1000a.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

public class ActivityWifiConnectingS300BindingImpl extends ActivityWifiConnectingS300Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the view with id iv_conver is looked up by id. It lands in slot 6 of the seven-slot
        // array that mapBindings fills, and the constructor hands that slot to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_conver, 6);
    }
    /**
     * These are views with binding expressions but no id, taken from slots 0 to 5. setTag(null) in
     * the constructor clears the tag that was used to locate each one.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.selvavia.loading.LoadingView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.dormerio.s1000a.widget.TextButton mboundView4;
    @NonNull
    private final com.dormerio.s1000a.widget.TextButton mboundView5;

    public ActivityWifiConnectingS300BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills an array of 7 entries, one per indexed
        // view, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWifiConnectingS300BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so no change listeners are registered on
        // the variables.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.selvavia.loading.LoadingView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dormerio.s1000a.widget.TextButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dormerio.s1000a.widget.TextButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. Bit 0x10 alone is enough because every
                // view-updating mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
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
        // Dispatches by property id: 18 prompt, 5 connected, 8 device, 6 connecting. An unknown id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (18 == variableId) {
            setPrompt((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setConnected((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setDevice((com.dormerio.s1000a.model.Device) variable);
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
    public void setPrompt(@Nullable java.lang.String Prompt) {
        this.mPrompt = Prompt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setConnected(@Nullable java.lang.Boolean Connected) {
        this.mConnected = Connected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setDevice(@Nullable com.dormerio.s1000a.model.Device Device) {
        // Only stores the device, with no dirty bit, notification or rebind, so changing it alone
        // refreshes nothing.
        this.mDevice = Device;
    }
    @Override
    public void setConnecting(@Nullable java.lang.Boolean Connecting) {
        this.mConnecting = Connecting;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits together under the lock, so a setter running during this pass
        // marks a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String prompt = mPrompt;
        boolean connectedConnection1 = false;
        boolean connecting = false;
        int connectedViewDrawableDrawableId = 0;
        boolean connectedConnection = false;
        boolean negationConnecting = false;
        java.lang.Boolean connected = mConnected;
        java.lang.Boolean connecting1 = mConnecting;

        // Mask 0x12 is connected or full invalidate. safeUnbox turns a null Boolean into false, so
        // an unset connected picks the dischecked drawable.
        if ((dirtyFlags & 0x12L) != 0) {

                // read connected
                connectedConnection = androidx.databinding.ViewDataBinding.safeUnbox(connected);
                if((dirtyFlags & 0x12L) != 0) {
                    if(connectedConnection) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read connected ? @drawable/checked : @drawable/dischecked
                connectedViewDrawableDrawableId = ((connectedConnection) ? (R.drawable.checked) : (R.drawable.dischecked));
        }
        // Mask 0x1a covers connected, connecting and full invalidate, because mboundView5 depends
        // on both Booleans. It also contains 0x18, so connecting and negationConnecting are always
        // computed before the later 0x18 block uses them.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read connecting
                connecting = androidx.databinding.ViewDataBinding.safeUnbox(connecting1);
                // read (!connecting)
                negationConnecting = !connecting;
                if((dirtyFlags & 0x1aL) != 0) {
                    if(negationConnecting) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }

            // Bit 0x100 was set just above only when not connecting, so connected is read here
            // only in that case.
            if ((dirtyFlags & 0x100L) != 0) {

                    // read connected
                    connectedConnection1 = androidx.databinding.ViewDataBinding.safeUnbox(connected);
                    if((dirtyFlags & 0x12L) != 0) {
                        if(connectedConnection1) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read !connected
                    connectedConnection1 = !connectedConnection1;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read (!connecting) ? (!connected) : false
                    connectedConnection1 = ((negationConnecting) ? (connectedConnection1) : false);
            }
        if ((dirtyFlags & 0x18L) != 0) {

            // The loading view gets connecting and image mboundView2 gets its negation, so the two
            // always receive opposite flags.
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView1, androidx.databinding.ViewDataBinding.safeUnbox(connecting));
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(negationConnecting));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.dormerio.s1000a.compat.DataBindingCompatKt.bindDrawable(this.mboundView2, connectedViewDrawableDrawableId);
            // mboundView4 receives connected directly, with null counted as false.
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView4, androidx.databinding.ViewDataBinding.safeUnbox(connected));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Prompt text refreshes on its own bit 0x1 or on full invalidate, and a null prompt is
            // passed through to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, prompt);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView5, androidx.databinding.ViewDataBinding.safeUnbox(connectedConnection1));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): prompt
        flag 1 (0x2L): connected
        flag 3 (0x8L): connecting
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): connected is false
        flag 6 (0x40L): connected is true
        flag 7 (0x80L): !connecting is false
        flag 8 (0x100L): !connecting is true
    flag mapping end*/
}
