/*
 * Connects the prompt tone layout's views to its binding and tracks pending work in a dirty-flag
 * word. The constructor looks up the views, clears their lookup tags and calls invalidateAll,
 * which sets a flag and asks for a rebind. executeBindings later clears the flags without writing
 * to any view, and setData only stores the view model.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel;

public class ActivityPromptToneBindingImpl extends ActivityPromptToneBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is found by its id and placed at slot 1 of the bindings array; slot 0 holds
    // the root, which is found by tag.
    sViewsWithIds.put(R.id.rvPromptTone, 1);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityPromptToneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 2 must cover every slot read below, so a larger slot number in
    // sViewsWithIds would not fit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityPromptToneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are passed, so no observable is watched and onFieldChange has no slot to
    // report.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
    // Only id 7 is routed to setData. Any other id returns false, so the caller learns that the
    // variable does not belong to this layout.
    if (7 == variableId) {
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
}
