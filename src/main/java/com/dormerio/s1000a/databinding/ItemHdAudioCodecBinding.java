/*
 * Holds the views of one HD audio codec row from item_hd_audio_codec: the row container, a status
 * image, and title and subtitle texts. Static inflate and bind methods produce a binding for that
 * layout. The overloads without a component pass DataBindingUtil's default and delegate to the
 * versions that inflate R.layout.item_hd_audio_codec or bind an existing view.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

public abstract class ItemHdAudioCodecBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemHdAudio;

  @NonNull
  public final ImageView ivHdAudioCodecStatus;

  @NonNull
  public final TextView tvHdAudioCodecSubTitle;

  @NonNull
  public final TextView tvHdAudioCodecTitle;

  /**
   * The container, status image and two texts come from the subclass's view mapping. They are
   * stored as public final fields, with the container among them as well as the children.
   */
  protected ItemHdAudioCodecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemHdAudio, ImageView ivHdAudioCodecStatus, TextView tvHdAudioCodecSubTitle,
      TextView tvHdAudioCodecTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHdAudio = itemHdAudio;
    this.ivHdAudioCodecStatus = ivHdAudioCodecStatus;
    this.tvHdAudioCodecSubTitle = tvHdAudioCodecSubTitle;
    this.tvHdAudioCodecTitle = tvHdAudioCodecTitle;
  }

  @NonNull
  public static ItemHdAudioCodecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the parent and attach choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHdAudioCodecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the row is added to root inside this call. Otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ItemHdAudioCodecBinding>inflateInternal(inflater, R.layout.item_hd_audio_codec, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHdAudioCodecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHdAudioCodecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view where needed.
    return ViewDataBinding.<ItemHdAudioCodecBinding>inflateInternal(inflater, R.layout.item_hd_audio_codec, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout without inflating it again.
   */
  public static ItemHdAudioCodecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHdAudioCodecBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_hd_audio_codec.
    return (ItemHdAudioCodecBinding)bind(component, view, R.layout.item_hd_audio_codec);
  }
}
