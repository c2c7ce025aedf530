/*
 * Holds the typed views of dialog_update and the Audio they display. The inflate and bind
 * overloads create or wrap the view tree, each passing the layout id to ViewDataBinding and, in
 * the short forms, DataBindingUtil's default component. The Audio lives in the protected mAudio
 * field, which getAudio reads directly. Only the subclass's setAudio writes it and schedules the
 * rebind that pushes its fields into the views.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.Audio;
import com.dormerio.s1000a.widget.TextButton;

/**
 * Binding for dialog_update. The Audio variable fills the cover, name and version of the device being
 * updated; the dialog drives the progress bar and the button itself.
 */
public abstract class DialogUpdateBinding extends ViewDataBinding {
  /**
   * Close icon; the binding sets no listener on it.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextButton tbUpdate;

  @Bindable
  protected Audio mAudio;

  /**
   * The subclass watches three observable fields of the Audio, so it passes 3 as the local field count.
   */
  protected DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ProgressBar progress, TextButton tbUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.progress = progress;
    this.tbUpdate = tbUpdate;
  }

  /**
   * Implemented by the subclass, which also flags a rebind; assigning mAudio directly would leave
   * the views stale.
   */
  public abstract void setAudio(@Nullable Audio audio);

  /**
   * Returns null until setAudio has been called with a value.
   */
  @Nullable
  public Audio getAudio() {
    return mAudio;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the view is not added to it.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout params are not resolved.
    return ViewDataBinding.<DialogUpdateBinding>inflateInternal(inflater, R.layout.dialog_update, null, false, component);
  }

  /**
   * Wraps an existing dialog_update root; the Audio must still be set afterwards for the cover and
   * texts to show.
   */
  @NonNull
  public static DialogUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless the view is the root of a dialog_update inflation.
    return (DialogUpdateBinding)bind(component, view, R.layout.dialog_update);
  }
}
