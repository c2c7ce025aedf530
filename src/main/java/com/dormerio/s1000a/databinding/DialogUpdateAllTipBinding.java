/*
 * Gives typed access to dialog_update_all_tip, whose only named view is a TextButton. A caller
 * either inflates the layout through an inflate overload or binds a root that was inflated
 * elsewhere. Each path reaches ViewDataBinding with this layout id, and the overloads without a
 * component argument use DataBindingUtil's default.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.widget.TextButton;

/**
 * Binding for dialog_update_all_tip: a notice with one button that closes it.
 */
public abstract class DialogUpdateAllTipBinding extends ViewDataBinding {
  /**
   * The only view with a field; other parts of the layout have none, so changing them means going
   * through the root.
   */
  @NonNull
  public final TextButton tbDone;

  /**
   * Only the button is passed here; the root goes to the base class, which also holds the field
   * count.
   */
  protected DialogUpdateAllTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextButton tbDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbDone = tbDone;
  }

  /**
   * The root supplies layout params and, when attachToRoot is true, is also the parent the view is
   * added to.
   */
  @NonNull
  public static DialogUpdateAllTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateAllTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the view is not added to it.
    return ViewDataBinding.<DialogUpdateAllTipBinding>inflateInternal(inflater, R.layout.dialog_update_all_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateAllTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateAllTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout params are not resolved.
    return ViewDataBinding.<DialogUpdateAllTipBinding>inflateInternal(inflater, R.layout.dialog_update_all_tip, null, false, component);
  }

  @NonNull
  public static DialogUpdateAllTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateAllTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless the view is the root of a dialog_update_all_tip inflation.
    return (DialogUpdateAllTipBinding)bind(component, view, R.layout.dialog_update_all_tip);
  }
}
