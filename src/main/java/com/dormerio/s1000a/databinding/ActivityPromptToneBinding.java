/*
 * Gives typed access to the prompt tone screen layout: a RecyclerView field and a
 * DeviceInfoViewModel variable, created through the static inflate and bind factories. Each
 * factory ends in a ViewDataBinding call keyed by R.layout.activity_prompt_tone, which returns the
 * concrete subclass that fills the fields.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel;

public abstract class ActivityPromptToneBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPromptTone;

  /**
   * Holds the view model last passed to setData; getData returns it, and it stays null until
   * something is set.
   */
  @Bindable
  protected DeviceInfoViewModel mData;

  protected ActivityPromptToneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPromptTone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPromptTone = rvPromptTone;
  }

  /**
   * Each subclass decides whether storing a new view model also schedules a rebind.
   */
  public abstract void setData(@Nullable DeviceInfoViewModel data);

  @Nullable
  public DeviceInfoViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityPromptToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component. With attachToRoot true the inflated tree is
    // added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromptToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPromptToneBinding>inflateInternal(inflater, R.layout.activity_prompt_tone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromptToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromptToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached.
    return ViewDataBinding.<ActivityPromptToneBinding>inflateInternal(inflater, R.layout.activity_prompt_tone, null, false, component);
  }

  public static ActivityPromptToneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPromptToneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that was inflated from activity_prompt_tone.
    return (ActivityPromptToneBinding)bind(component, view, R.layout.activity_prompt_tone);
  }
}
