/*
 * Exposes the views of the activity_device_language layout as public final fields: two lists, a
 * scroll container, a done button and four text views. No bindable variable is declared, so a
 * binding of this layout only gives access to views. The static inflate and bind methods pass the
 * layout id and a binding component to ViewDataBinding, either building a new view tree or
 * attaching to one already inflated.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.widget.TextButton;

public abstract class ActivityDeviceLanguageBinding extends ViewDataBinding {
  @NonNull
  public final TextView otherMessage;

  @NonNull
  public final TextView otherTitle;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final RecyclerView recyclerOther;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextButton tbDone;

  @NonNull
  public final TextView tvHint;

  /**
   * Arguments follow the field order. The two RecyclerViews and the three TextViews share types,
   * so swapping any of them still compiles but wires the wrong view.
   */
  protected ActivityDeviceLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView otherMessage, TextView otherTitle, RecyclerView rcView, RecyclerView recyclerOther,
      NestedScrollView scrollview, TextButton tbDone, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otherMessage = otherMessage;
    this.otherTitle = otherTitle;
    this.rcView = rcView;
    this.recyclerOther = recyclerOther;
    this.scrollview = scrollview;
    this.tbDone = tbDone;
    this.tvHint = tvHint;
  }

  @NonNull
  public static ActivityDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new tree.
    return ViewDataBinding.<ActivityDeviceLanguageBinding>inflateInternal(inflater, R.layout.activity_device_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<ActivityDeviceLanguageBinding>inflateInternal(inflater, R.layout.activity_device_language, null, false, component);
  }

  public static ActivityDeviceLanguageBinding bind(@NonNull View view) {
    // Returns the binding tied to an already inflated view instead of inflating anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDeviceLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_device_language.
    return (ActivityDeviceLanguageBinding)bind(component, view, R.layout.activity_device_language);
  }
}
