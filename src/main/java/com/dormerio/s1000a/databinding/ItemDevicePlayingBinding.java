/*
 * Declares the binding type for the item_device_playing layout. It holds an Audio entity, exposes
 * the play ImageView and offers static factories that inflate that layout or attach to an existing
 * view. The two-argument inflate, the one-argument inflate and the one-argument bind fall back to
 * DataBindingUtil's default component. The deprecated overloads take the component explicitly and
 * pass R.layout.item_device_playing on to ViewDataBinding.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.Audio;

public abstract class ItemDevicePlayingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView play;

  @Bindable
  protected Audio mEntity;

  protected ItemDevicePlayingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView play) {
    super(_bindingComponent, _root, _localFieldCount);
    this.play = play;
  }

  public abstract void setEntity(@Nullable Audio entity);

  @Nullable
  public Audio getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemDevicePlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDevicePlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<ItemDevicePlayingBinding>inflateInternal(inflater, R.layout.item_device_playing, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDevicePlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDevicePlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller is left to place the returned
    // root view.
    return ViewDataBinding.<ItemDevicePlayingBinding>inflateInternal(inflater, R.layout.item_device_playing, null, false, component);
  }

  @NonNull
  public static ItemDevicePlayingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDevicePlayingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so a view bound to a different layout's binding fails here
    // with ClassCastException.
    return (ItemDevicePlayingBinding)bind(component, view, R.layout.item_device_playing);
  }
}
