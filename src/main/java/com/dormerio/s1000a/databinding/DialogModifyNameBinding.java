/*
 * Gives typed access to the name-editing dialog's views: the text field, the title and the two
 * action labels. The inflate overloads build the view tree from dialog_modify_name, and the bind
 * overloads wrap a tree that already exists. Both return the concrete subclass chosen by the data
 * binding mapper, and the overloads without a component pass DataBindingUtil's default one.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

/**
 * Binding for dialog_modify_name: a title, the name editor and cancel/confirm actions.
 */
public abstract class DialogModifyNameBinding extends ViewDataBinding {
  /**
   * Text field that holds the name; the binding neither fills it nor reads it, so the dialog code
   * owns its text.
   */
  @NonNull
  public final EditText editContent;

  @NonNull
  public final TextView tvCancel;

  /**
   * Confirm action; no click handling is wired here.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the views in this parameter order, whatever slot each came from.
   */
  protected DialogModifyNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editContent, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContent = editContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogModifyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the view is not added to it.
    return ViewDataBinding.<DialogModifyNameBinding>inflateInternal(inflater, R.layout.dialog_modify_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout params are not resolved.
    return ViewDataBinding.<DialogModifyNameBinding>inflateInternal(inflater, R.layout.dialog_modify_name, null, false, component);
  }

  /**
   * Wraps views that already exist instead of inflating; the view has to come from
   * dialog_modify_name, as the deprecated overload checks.
   */
  @NonNull
  public static DialogModifyNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless the view is the root of a dialog_modify_name inflation.
    return (DialogModifyNameBinding)bind(component, view, R.layout.dialog_modify_name);
  }
}
