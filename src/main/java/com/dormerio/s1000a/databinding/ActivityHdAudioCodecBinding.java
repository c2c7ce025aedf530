/*
 * Holds the HD audio codec screen's nine views as public fields and offers static inflate and bind
 * entry points for R.layout.activity_hd_audio_codec. The layout declares no variables, so the
 * subclass only maps views. Callers reach the two section layouts, both lists and the tip texts
 * through these fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.s1000a.R;

/**
 * Binding for R.layout.activity_hd_audio_codec: the LDAC and LHDC option lists, each in its own
 * section hidden until the device reports it, the save prompt and the two tips.
 */
public abstract class ActivityHdAudioCodecBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ldacLayout;

  @NonNull
  public final LinearLayout lhdcLayout;

  @NonNull
  public final RecyclerView rvHdAudioCodec;

  @NonNull
  public final RecyclerView rvHdAudioCodecLhdc;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView tvRightTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass must pass the views in parameter order. Two LinearLayouts, two RecyclerViews and
   * four TextViews share types, so a swapped pair would still compile and bind the wrong view.
   */
  protected ActivityHdAudioCodecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout ldacLayout, LinearLayout lhdcLayout,
      RecyclerView rvHdAudioCodec, RecyclerView rvHdAudioCodecLhdc, TextView tips1, TextView tips2,
      TextView tvRightTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ldacLayout = ldacLayout;
    this.lhdcLayout = lhdcLayout;
    this.rvHdAudioCodec = rvHdAudioCodec;
    this.rvHdAudioCodecLhdc = rvHdAudioCodecLhdc;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tvRightTip = tvRightTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityHdAudioCodecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHdAudioCodecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityHdAudioCodecBinding>inflateInternal(inflater, R.layout.activity_hd_audio_codec, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHdAudioCodecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHdAudioCodecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving the caller to place the root view.
    return ViewDataBinding.<ActivityHdAudioCodecBinding>inflateInternal(inflater, R.layout.activity_hd_audio_codec, null, false, component);
  }

  public static ActivityHdAudioCodecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHdAudioCodecBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_hd_audio_codec.
    return (ActivityHdAudioCodecBinding)bind(component, view, R.layout.activity_hd_audio_codec);
  }
}
