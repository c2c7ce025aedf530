/*
 * Binds one AudioWlan entity to the item_audio_wlan layout. Static inflate and bind methods create
 * an instance for that layout, either from a fresh inflation or from an existing view. Callers
 * then hand the entity to setEntity, whose concrete implementation pushes its values into the
 * views on the next rebind.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.v2Model.AudioWlan;

public abstract class ItemAudioWlanBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setEntity; getEntity only reads it back, so it stays null until
   * an entity is set.
   */
  @Bindable
  protected AudioWlan mEntity;

  protected ItemAudioWlanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEntity(@Nullable AudioWlan entity);

  @Nullable
  public AudioWlan getEntity() {
    return mEntity;
  }

  /**
   * Uses the default binding component; when attachToRoot is false the parent is used only for
   * layout parameters.
   */
  public static ItemAudioWlanBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioWlanBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemAudioWlanBinding>inflateInternal(inflater, R.layout.item_audio_wlan, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters are not resolved against any
   * container.
   */
  public static ItemAudioWlanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioWlanBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemAudioWlanBinding>inflateInternal(inflater, R.layout.item_audio_wlan, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_audio_wlan instead of inflating a new one.
   */
  public static ItemAudioWlanBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioWlanBinding bind(View view, Object component) {
    return (ItemAudioWlanBinding)bind(component, view, R.layout.item_audio_wlan);
  }
}
