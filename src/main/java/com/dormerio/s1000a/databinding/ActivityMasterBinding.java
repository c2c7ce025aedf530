/*
 * Typed entry point for the master screen, whose content comes from two included layouts. The
 * binding holds their child bindings rather than single views, so callers reach the included views
 * and variables through masterFragment and musicFragmentS300. All factories resolve to
 * inflateInternal or bind with R.layout.activity_master, using
 * DataBindingUtil.getDefaultComponent() when no component is given. ActivityMasterBindingImpl
 * supplies both child bindings at construction.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

/**
 * Binding for activity_master. The screen is made of two included layouts: include_master_fragment
 * for Wi-Fi speakers and include_music_fragment_s300 for the S300 line; their bindings are exposed
 * as masterFragment and musicFragmentS300.
 */
public abstract class ActivityMasterBinding extends ViewDataBinding {
  /**
   * Set once from entry 0 of the subclass's include array. ActivityMasterBindingImpl forwards
   * invalidation, lifecycle owner and execution to this child binding.
   */
  @NonNull
  public final IncludeMasterFragmentBinding masterFragment;

  /**
   * Set once from entry 1 of the same array, and it receives the same forwarded calls, always
   * after masterFragment.
   */
  @NonNull
  public final IncludeMusicFragmentS300Binding musicFragmentS300;

  /**
   * The included bindings are created by the subclass before the root is mapped.
   */
  protected ActivityMasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeMasterFragmentBinding masterFragment,
      IncludeMusicFragmentS300Binding musicFragmentS300) {
    // _localFieldCount is 0 from the subclass, because this binding observes nothing itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.masterFragment = masterFragment;
    this.musicFragmentS300 = musicFragmentS300;
  }

  @NonNull
  public static ActivityMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is also added to root; the default component is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the view is not added to it.
    return ViewDataBinding.<ActivityMasterBinding>inflateInternal(inflater, R.layout.activity_master, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout params are not resolved.
    return ViewDataBinding.<ActivityMasterBinding>inflateInternal(inflater, R.layout.activity_master, null, false, component);
  }

  @NonNull
  public static ActivityMasterBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMasterBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless the view is the root of a activity_master inflation.
    return (ActivityMasterBinding)bind(component, view, R.layout.activity_master);
  }
}
