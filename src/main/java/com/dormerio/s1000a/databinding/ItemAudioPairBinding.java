/*
 * Declares the typed binding for the item_audio_pair layout. It holds the bindable Audio entity,
 * leaves setEntity to the concrete subclass, and offers static inflate and bind entry points that
 * resolve the layout through ViewDataBinding.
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
import com.dormerio.s1000a.model.Audio;

public abstract class ItemAudioPairBinding extends ViewDataBinding {
  @Bindable
  protected Audio mEntity;

  protected ItemAudioPairBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEntity(@Nullable Audio entity);

  @Nullable
  public Audio getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemAudioPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent(). The
    // overloads taking an explicit component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioPairBinding>inflateInternal(inflater, R.layout.item_audio_pair, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must add getRoot()
    // to a view tree.
    return ViewDataBinding.<ItemAudioPairBinding>inflateInternal(inflater, R.layout.item_audio_pair, null, false, component);
  }

  public static ItemAudioPairBinding bind(@NonNull View view) {
    // bind wraps a view already inflated from item_audio_pair instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioPairBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAudioPairBinding)bind(component, view, R.layout.item_audio_pair);
  }
}
