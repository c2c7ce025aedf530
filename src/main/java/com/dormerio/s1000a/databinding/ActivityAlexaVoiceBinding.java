/*
 * Typed binding for activity_alexa_voice, exposing five views found by id as non-null final
 * fields: two learn-more text views, a TextButton, an end-page text and a tip text. The layout
 * declares no variables, so there is no setter or getter for data. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, both with
 * R.layout.activity_alexa_voice, using DataBindingUtil's default component when none is given.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.widget.TextButton;

public abstract class ActivityAlexaVoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView leanMoreRoom;

  @NonNull
  public final TextView leanMoreSpeaker;

  @NonNull
  public final TextButton tbConfirm;

  @NonNull
  public final TextView tvEndPage;

  @NonNull
  public final TextView tvTip3Content1;

  /**
   * The implementation passes the views out of its mapped bindings array; its casts must follow
   * this parameter order, not the order of slots.
   */
  protected ActivityAlexaVoiceBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView leanMoreRoom, @NonNull TextView leanMoreSpeaker,
      @NonNull TextButton tbConfirm, @NonNull TextView tvEndPage, @NonNull TextView tvTip3Content1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leanMoreRoom = leanMoreRoom;
    this.leanMoreSpeaker = leanMoreSpeaker;
    this.tbConfirm = tbConfirm;
    this.tvEndPage = tvEndPage;
    this.tvTip3Content1 = tvTip3Content1;
  }

  @NonNull
  public static ActivityAlexaVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlexaVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding the library creates for it, attached to root
    // only if attachToRoot is true.
    return ViewDataBinding.<ActivityAlexaVoiceBinding>inflateInternal(inflater, R.layout.activity_alexa_voice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlexaVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlexaVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityAlexaVoiceBinding>inflateInternal(inflater, R.layout.activity_alexa_voice, null, false, component);
  }

  public static ActivityAlexaVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlexaVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_alexa_voice.
    return (ActivityAlexaVoiceBinding)bind(component, view, R.layout.activity_alexa_voice);
  }
}
