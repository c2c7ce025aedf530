/*
 * Abstract half of the player screen binding. It keeps the seven views mapped from activity_sound
 * in final fields and the two Audio variables in protected @Bindable fields. The getters read
 * those fields directly, while the setters are abstract, so the implementing subclass decides how
 * storing a new Audio marks the binding dirty and which views refresh. Every factory resolves to
 * inflateInternal or bind with R.layout.activity_sound, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.Audio;

/**
 * Binding for R.layout.activity_sound: the player screen of one speaker. The title and audio
 * variables are usually the same Audio; the subclass observes their ObservableFields.
 */
public abstract class ActivitySoundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final SeekBar sbVolume;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so code handling it needs
   * the AppCompat type.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Supplies the header texts (divider name, pairing state).
   */
  @Bindable
  protected Audio mTitle;

  /**
   * Supplies cover, source, playback controls and volume.
   */
  @Bindable
  protected Audio mAudio;

  /**
   * The seven views arrive in alphabetical order of field name. Several share a type (three
   * TextViews, two ImageViews), so passing them in the wrong order would still compile but bind
   * the wrong views.
   */
  protected ActivitySoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivDevice, SeekBar sbVolume, Toolbar toolBar, TextView tvMenu,
      TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivDevice = ivDevice;
    this.sbVolume = sbVolume;
    this.toolBar = toolBar;
    this.tvMenu = tvMenu;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Null is accepted. getTitle only returns what is in mTitle, so it reflects a new value only if
   * the implementation stores it there.
   */
  public abstract void setTitle(@Nullable Audio title);

  @Nullable
  public Audio getTitle() {
    return mTitle;
  }

  /**
   * Null is accepted. getAudio returns mAudio, so a setter that does not write that field leaves
   * the getter unchanged.
   */
  public abstract void setAudio(@Nullable Audio audio);

  @Nullable
  public Audio getAudio() {
    return mAudio;
  }

  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is also added to root; the default component is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params, and the result is not added to
    // it.
    return ViewDataBinding.<ActivitySoundBinding>inflateInternal(inflater, R.layout.activity_sound, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root's layout params are not resolved.
    return ViewDataBinding.<ActivitySoundBinding>inflateInternal(inflater, R.layout.activity_sound, null, false, component);
  }

  public static ActivitySoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_sound inflation.
    return (ActivitySoundBinding)bind(component, view, R.layout.activity_sound);
  }
}
