/*
 * Declares the binding for item_hd_audio_logo around one bindable variable, an HdAudioLogo entity,
 * which the subclass applies to the image. Static inflate and bind methods create or attach the
 * binding through ViewDataBinding, and the short forms pass DataBindingUtil's default component.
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

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.v2Model.HdAudioLogo;

/**
 * Binding for item_hd_audio_logo: one image whose picture follows the HdAudioLogo entity.
 */
public abstract class ItemHdAudioLogoBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setEntity; getEntity only reads it back.
   */
  @Bindable
  protected HdAudioLogo mEntity;

  /**
   * The subclass passes 0 here because nothing in the entity is observed.
   */
  protected ItemHdAudioLogoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Also reachable through setVariable with the entity id.
   */
  public abstract void setEntity(@Nullable HdAudioLogo entity);

  @Nullable
  public HdAudioLogo getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemHdAudioLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHdAudioLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the view is not added to it.
    return ViewDataBinding.<ItemHdAudioLogoBinding>inflateInternal(inflater, R.layout.item_hd_audio_logo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHdAudioLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHdAudioLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout params are not resolved.
    return ViewDataBinding.<ItemHdAudioLogoBinding>inflateInternal(inflater, R.layout.item_hd_audio_logo, null, false, component);
  }

  @NonNull
  public static ItemHdAudioLogoBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHdAudioLogoBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless the view is the root of a item_hd_audio_logo inflation.
    return (ItemHdAudioLogoBinding)bind(component, view, R.layout.item_hd_audio_logo);
  }
}
