// Stands in for the androidx.databinding runtime (not served by any registry): written from the
// callers in com.dormerio.s1000a.databinding, DataBinderMapperImpl and ui/base/BaseActivity.kt.

package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;

/**
 * Base class of the generated bindings. A binding is built over an inflated layout (the views
 * found by {@link #mapBindings}), keeps itself on the layout's root, and re-runs
 * {@link #executeBindings()} on the main thread whenever a variable or an observed field changes.
 * Rebinds are coalesced into one posted run and held back while a lifecycle owner is below STARTED.
 */
public abstract class ViewDataBinding extends BaseObservable {

    /** Root tags of binding layouts start with this, e.g. "layout/item_se_0". */
    private static final String LAYOUT_TAG_PREFIX = "layout";
    /** Tags of bound views inside a layout: "binding_" and the slot number. */
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final DataBindingComponent mBindingComponent;
    private final View mRoot;
    /** One listener per observable slot of the generated class (localFieldCount of them). */
    private final WeakListener[] mLocalFieldObservers;
    private final Handler mUIThreadHandler;

    /** A posted rebind that has not run yet; further requests are folded into it. */
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    /** Set while a LiveData is being observed, whose first value must not count as a change. */
    private boolean mInLiveDataRegisterObserver;

    @Nullable
    private LifecycleOwner mLifecycleOwner;
    @Nullable
    private OnStartListener mOnStartListener;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            if (!isLifecycleStarted()) {
                // The owner's ON_START runs the bindings.
                return;
            }
            // The bindings run even when the root is not attached to a window. The library instead
            // waits for the root to be reattached before it runs them.
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = checkAndCastToBindingComponent(bindingComponent);
        mRoot = root;
        mLocalFieldObservers = new WeakListener[localFieldCount];
        // Rebinds always go through a Handler on the main looper here. The library posts them as
        // Choreographer frame callbacks on current API levels.
        mUIThreadHandler = new Handler(Looper.getMainLooper());
    }

    /** Included layouts of a binding. No layout of this app wires includes, so it carries nothing. */
    protected static class IncludedLayouts {
        public IncludedLayouts() {
        }
    }

    // ---- abstract part, written by the generated classes ----

    /** Marks every expression dirty and requests a rebind. */
    public abstract void invalidateAll();

    /** Whether some expression is dirty. */
    public abstract boolean hasPendingBindings();

    /** Sets the variable with this BR id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    /** Writes the dirty expressions into the views. */
    protected abstract void executeBindings();

    /**
     * Called when the observable in slot localFieldId reports property fieldId; returns true when
     * that marks something dirty. Bindings without observable slots need not override it.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false unless overridden. In the library this method is abstract, so every
        // generated binding supplies it.
        return false;
    }

    // ---- views ----

    /** The outermost view of the bound layout. */
    @NonNull
    public View getRoot() {
        return mRoot;
    }

    /** Keeps this binding on its root so DataBindingUtil.getBinding/bind find it again. */
    protected void setRootTag(View view) {
        view.setTag(com.dormerio.s1000a.R.id.dataBinding, this);
    }

    /** The binding kept on a view by setRootTag, or null. */
    @Nullable
    static ViewDataBinding getBinding(@Nullable View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(com.dormerio.s1000a.R.id.dataBinding);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /**
     * Collects the views of a layout into numBindings slots, walking the tree depth first from the
     * root (pre-order): the root goes to the slot its "layout/..._N" tag names, a view tagged
     * "binding_N" to slot N, and any other view whose id viewsWithIds maps to a slot that is still
     * empty to that slot. The first view found for a slot keeps it. Views that already carry a
     * binding of their own are left out. Includes are not wired by any layout here.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // The includes argument is never passed on, so included layouts are not bound. The library
        // binds them through the arrays that IncludedLayouts carries.
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        boolean isBound = false;
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        if (isRoot && tagString != null && tagString.startsWith(LAYOUT_TAG_PREFIX)) {
            int underscore = tagString.lastIndexOf('_');
            if (underscore > 0 && isNumber(tagString, underscore + 1)) {
                int index = Integer.parseInt(tagString.substring(underscore + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tagString != null && tagString.startsWith(BINDING_TAG_PREFIX)
                && isNumber(tagString, BINDING_TAG_PREFIX.length())) {
            int index = Integer.parseInt(tagString.substring(BINDING_TAG_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            isBound = true;
        }
        if (!isBound && viewsWithIds != null) {
            int id = view.getId();
            if (id > 0) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumber(String s, int start) {
        if (start >= s.length()) {
            return false;
        }
        for (int i = start; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // ---- creation, used by the generated inflate/bind methods ----

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
                                                                   @Nullable ViewGroup parent, boolean attachToParent,
                                                                   @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of "
                    + "DataBindingComponent, got " + bindingComponent.getClass().getName());
        }
        return (DataBindingComponent) bindingComponent;
    }

    // ---- rebinding ----

    /**
     * Schedules executeBindings on the main thread. Requests made before the posted run are folded
     * into it; while a lifecycle owner is set and below STARTED nothing is posted, the owner's
     * ON_START runs the pending bindings instead.
     */
    protected void requestRebind() {
        if (!isLifecycleStarted()) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    /** Runs the pending bindings now, on the calling (main) thread. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            // A change made by the bindings themselves is picked up by the next pass.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        // No OnRebindCallback is consulted or told here. In the library such callbacks can cancel
        // the pass before executeBindings and are told after it.
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    private boolean isLifecycleStarted() {
        LifecycleOwner owner = mLifecycleOwner;
        return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    // ---- lifecycle ----

    /**
     * Sets the owner whose lifecycle gates the rebinds and with which LiveData in the slots is
     * observed; LiveData registered before the owner was set starts being observed now.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new OnStartListener(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (WeakListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Runs the bindings held back while the owner was not started. */
    private static final class OnStartListener implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> mBinding;

        OnStartListener(ViewDataBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                source.getLifecycle().removeObserver(this);
                return;
            }
            if (event == Lifecycle.Event.ON_START) {
                binding.executePendingBindings();
            }
        }
    }

    // ---- observed fields ----

    /**
     * Observes observable in slot localFieldId (null stops observing). Returns true when the slot
     * changed, false when it already observed this object.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, PropertyListener.class);
    }

    /**
     * Observes liveData in slot localFieldId with the lifecycle owner (from setLifecycleOwner once
     * one is set). Its value on registering is not reported as a change: executeBindings reads it.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        mInLiveDataRegisterObserver = true;
        try {
            return updateRegistration(localFieldId, liveData, LiveDataListener.class);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    private boolean updateRegistration(int localFieldId, Object target, Class<? extends WeakListener> kind) {
        WeakListener listener = mLocalFieldObservers[localFieldId];
        if (target == null) {
            return listener != null && listener.unregister();
        }
        if (listener != null && listener.getTarget() == target) {
            return false;
        }
        if (listener == null || listener.getClass() != kind) {
            if (listener != null) {
                listener.unregister();
            }
            listener = kind == LiveDataListener.class
                    ? new LiveDataListener(this, localFieldId)
                    : new PropertyListener(this, localFieldId);
            mLocalFieldObservers[localFieldId] = listener;
        }
        listener.setTarget(target);
        return true;
    }

    /** A change reported by the observable in a slot: the generated onFieldChange decides. */
    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * The listener of one slot. It holds the binding weakly, so an observable that outlives the
     * screen does not keep the binding alive; it unregisters itself once the binding is gone.
     */
    private abstract static class WeakListener {
        private final WeakReference<ViewDataBinding> mBinding;
        final int mLocalFieldId;
        private Object mTarget;

        WeakListener(ViewDataBinding binding, int localFieldId) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
        }

        final Object getTarget() {
            return mTarget;
        }

        final void setTarget(Object target) {
            unregister();
            mTarget = target;
            if (target != null) {
                addListener(target);
            }
        }

        /** Stops observing; true when something was observed. */
        final boolean unregister() {
            Object target = mTarget;
            mTarget = null;
            if (target == null) {
                return false;
            }
            removeListener(target);
            return true;
        }

        final ViewDataBinding binding() {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                // A collected binding is noticed only when this listener is next used. The library
                // also sweeps collected listeners from a reference queue before each rebind.
                unregister();
            }
            return binding;
        }

        abstract void addListener(Object target);

        abstract void removeListener(Object target);

        void setLifecycleOwner(LifecycleOwner owner) {
        }
    }

    /** Observes an androidx.databinding.Observable (the ObservableFields of the models). */
    private static final class PropertyListener extends WeakListener {
        private final Observable.OnPropertyChangedCallback mCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ViewDataBinding binding = binding();
                if (binding == null || getTarget() != sender) {
                    return;
                }
                binding.handleFieldChange(mLocalFieldId, sender, propertyId);
            }
        };

        PropertyListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void addListener(Object target) {
            ((Observable) target).addOnPropertyChangedCallback(mCallback);
        }

        @Override
        void removeListener(Object target) {
            ((Observable) target).removeOnPropertyChangedCallback(mCallback);
        }
    }

    /** Observes a LiveData with the binding's lifecycle owner; a new value is reported as field 0. */
    private static final class LiveDataListener extends WeakListener implements Observer<Object> {
        LiveDataListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void addListener(Object target) {
            ViewDataBinding binding = binding();
            LifecycleOwner owner = binding == null ? null : binding.mLifecycleOwner;
            observe((LiveData<?>) target, owner);
        }

        @Override
        void removeListener(Object target) {
            ((LiveData<?>) target).removeObserver(this);
        }

        @Override
        void setLifecycleOwner(LifecycleOwner owner) {
            LiveData<?> liveData = (LiveData<?>) getTarget();
            if (liveData == null) {
                return;
            }
            liveData.removeObserver(this);
            observe(liveData, owner);
        }

        private void observe(LiveData<?> liveData, @Nullable LifecycleOwner owner) {
            if (owner == null) {
                // Observed once an owner is set.
                return;
            }
            liveData.observe(owner, this);
        }

        @Override
        public void onChanged(Object value) {
            ViewDataBinding binding = binding();
            if (binding == null || binding.mInLiveDataRegisterObserver) {
                return;
            }
            binding.handleFieldChange(mLocalFieldId, getTarget(), 0);
        }
    }

    // ---- unboxing helpers for the generated expressions ----

    public static boolean safeUnbox(@Nullable Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(@Nullable Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
