/*
 * Declares the binding for the item_audio layout: its single image view and a nullable Audio
 * entity. Setting the entity is left to a subclass. The static methods either inflate the layout
 * or bind an existing view, and they return that binding.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.Audio;

public abstract class ItemAudioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView productIv;

  /**
   * Holds the item being shown and may be null; read it back with getEntity.
   */
  @Bindable
  protected Audio mEntity;

  /**
   * _localFieldCount is passed to the base class as the number of observable-field slots this
   * binding tracks.
   */
  protected ItemAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView productIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productIv = productIv;
  }

  /**
   * Subclasses store the entity and arrange for the views to be updated.
   */
  public abstract void setEntity(@Nullable Audio Entity);

  @Nullable
  public Audio getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_audio into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ItemAudioBinding>inflateInternal(inflater, R.layout.item_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ItemAudioBinding>inflateInternal(inflater, R.layout.item_audio, null, false, component);
  }

  public static ItemAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from item_audio; the cast assumes that layout.
    return (ItemAudioBinding)bind(component, view, R.layout.item_audio);
  }
}
