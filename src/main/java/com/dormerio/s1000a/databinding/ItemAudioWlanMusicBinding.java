/*
 * Binds an AudioWlan entity to the item_audio_wlan_music layout and exposes the name and song text
 * views as public fields for direct access. Static inflate and bind methods build an instance from
 * a new inflation or from an existing view. setEntity is abstract and is the way the entity
 * reaches the views.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.v2Model.AudioWlan;

public abstract class ItemAudioWlanMusicBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped view array and never reassigned.
   */
  @NonNull
  public final android.widget.TextView name;
  @NonNull
  public final android.widget.TextView song;
  /**
   * Null until setEntity runs; getEntity just returns it.
   */
  @Bindable
  protected AudioWlan mEntity;

  protected ItemAudioWlanMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, TextView song) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.song = song;
  }

  public abstract void setEntity(@Nullable AudioWlan entity);

  @Nullable
  public AudioWlan getEntity() {
    return mEntity;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * parameters.
   */
  public static ItemAudioWlanMusicBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioWlanMusicBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemAudioWlanMusicBinding>inflateInternal(inflater, R.layout.item_audio_wlan_music, root, attachToRoot, component);
  }

  public static ItemAudioWlanMusicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the result is never attached to a container.
   */
  @Deprecated
  public static ItemAudioWlanMusicBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemAudioWlanMusicBinding>inflateInternal(inflater, R.layout.item_audio_wlan_music, null, false, component);
  }

  public static ItemAudioWlanMusicBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for an already inflated item_audio_wlan_music view using the supplied
   * component.
   */
  @Deprecated
  public static ItemAudioWlanMusicBinding bind(View view, Object component) {
    return (ItemAudioWlanMusicBinding)bind(component, view, R.layout.item_audio_wlan_music);
  }
}
