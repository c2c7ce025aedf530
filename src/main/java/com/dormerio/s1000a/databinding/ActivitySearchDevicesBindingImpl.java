/*
 * Wires the device search layout's views into its binding: a NestedScrollView root, an inner
 * LinearLayout and the RecyclerView. There are no variables and no observed fields, so the
 * dirty-flag word only records that the first binding pass is still due. invalidateAll sets the
 * flag, and executeBindings clears it without writing anything to the views.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.s1000a.R;

public class ActivitySearchDevicesBindingImpl extends ActivitySearchDevicesBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView takes slot 2 because slots 0 and 1 hold the scroll view and the linear
    // layout, which are found by tag.
    sViewsWithIds.put(R.id.rvFoundedDevice, 2);
  }
  // views
  @NonNull
  private final NestedScrollView rootScroll;
  @NonNull
  private final LinearLayout contentLayout;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySearchDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 3 equals the highest slot used, 2, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivitySearchDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        );
    this.rootScroll = (NestedScrollView) bindings[0];
    // The tag used to find this view during mapping is cleared once the view has been stored.
    this.rootScroll.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag counts as pending, including the initial all-ones value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }
}
