/*
 * Builds the master screen binding in two passes over the inflated tree and then relays calls to
 * its two child bindings. First, the bindIncludes walk turns each tagged include root into its own
 * binding; then the root FrameLayout is mapped into the single slot. Afterwards the only local
 * state is mDirtyFlags, held under this binding's lock. Each lifecycle call first updates that
 * flag or calls super, then repeats the call on masterFragment and then musicFragmentS300.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dormerio.s1000a.R;

/**
 * activity_master holds two included layouts (anywhere below its root). Each include is bound first, by its own
 * "layout/<name>_0" root tag, to its own binding (masterFragment, musicFragmentS300); mapping the
 * root afterwards leaves those subtrees alone because they already carry a binding. This binding
 * has no expressions of its own: it forwards invalidation, pending state, the lifecycle owner and
 * execution to the two included bindings. Dirty bit 0x1 is invalidate-all.
 */
public class ActivityMasterBindingImpl extends ActivityMasterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root tags and layout ids of the included layouts, in the order of the constructor arguments.
     */
    private static final String[] sIncludeTags;
    /**
     * Parallel to sIncludeTags: index k in both arrays, and in the includes array, describes the
     * same include, and the constructor casts includes[0] and includes[1] by that order.
     */
    private static final int[] sIncludeLayoutIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
        sIncludeTags = new String[] {"layout/include_master_fragment_0", "layout/include_music_fragment_s300_0"};
        sIncludeLayoutIds = new int[] {R.layout.include_master_fragment, R.layout.include_music_fragment_s300};
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Java evaluates the arguments of this(...) from left to right, which is what runs
     * bindIncludes before mapBindings.
     */
    public ActivityMasterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The includes are bound before the root is mapped; only the root itself is a slot.
        this(bindingComponent, root, bindIncludes(bindingComponent, root), mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityMasterBindingImpl(DataBindingComponent bindingComponent, View root, ViewDataBinding[] includes, Object[] bindings) {
        // The positions follow sIncludeTags: 0 is include_master_fragment and 1 is
        // include_music_fragment_s300.
        super(bindingComponent, root, 0
            , (com.dormerio.s1000a.databinding.IncludeMasterFragmentBinding) includes[0]
            , (com.dormerio.s1000a.databinding.IncludeMusicFragmentS300Binding) includes[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the mapping tag on the root FrameLayout; setRootTag then ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidates this binding and both children, so the first pass refreshes the whole
        // screen.
        invalidateAll();
    }

    /**
     * Binds every view under root whose tag names one of the included layouts to that layout's
     * binding (the first match of each, depth first). A missing include leaves its entry null.
     */
    private static ViewDataBinding[] bindIncludes(DataBindingComponent bindingComponent, View root) {
        // There is one entry per include tag. Entries start null, and null is what marks an
        // include as not yet bound during the walk.
        ViewDataBinding[] includes = new ViewDataBinding[sIncludeTags.length];
        // The root is cast to ViewGroup, so activity_master's root must be a container; here it is
        // the FrameLayout of slot 0.
        bindIncludes(bindingComponent, (ViewGroup) root, includes);
        return includes;
    }

    private static void bindIncludes(DataBindingComponent bindingComponent, ViewGroup group, ViewDataBinding[] includes) {
        // The walk is depth first over children in order. For a root with children A (tagged
        // layout/include_master_fragment_0) and B (an untagged group holding C, tagged
        // layout/include_music_fragment_s300_0), A fills includes[0] and is not entered; B is
        // entered and C fills includes[1].
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object tag = child.getTag();
            boolean bound = false;
            for (int k = 0; k < sIncludeTags.length; k++) {
                // The null check keeps only the first match. A later view with an already used tag
                // is neither bound nor marked bound, so the walk descends into it instead.
                if (includes[k] == null && sIncludeTags[k].equals(tag)) {
                    // bind resolves the layout id to that layout's binding class and returns the
                    // binding it creates for child.
                    includes[k] = bind(bindingComponent, child, sIncludeLayoutIds[k]);
                    bound = true;
                }
            }
            // An included layout's own views belong to its binding.
            if (!bound && child instanceof ViewGroup) {
                bindIncludes(bindingComponent, (ViewGroup) child, includes);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the local bit first, then invalidates the children, then makes one rebind
                // request for this binding.
                mDirtyFlags = 0x1L;
        }
        masterFragment.invalidateAll();
        musicFragmentS300.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child still has work. The children are checked in
        // layout order, and the first true result returns.
        if (masterFragment.hasPendingBindings()) {
            return true;
        }
        if (musicFragmentS300.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so any id is accepted without storing anything; the
     * included bindings take their variables through masterFragment and musicFragmentS300.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // super keeps the owner for this binding. The children receive the same owner, so anything
        // they observe through it follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        masterFragment.setLifecycleOwner(lifecycleOwner);
        musicFragmentS300.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the children run, so an invalidateAll arriving during
            // their pass sets it again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs whatever the included bindings still have pending, in layout order.
        masterFragment.executePendingBindings();
        musicFragmentS300.executePendingBindings();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
