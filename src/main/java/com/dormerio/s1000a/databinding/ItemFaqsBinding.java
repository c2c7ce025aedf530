/*
 * Declares the item_faqs binding type. It stores the bindable FAQs entity and offers inflate and
 * bind entry points that resolve to R.layout.item_faqs. Setting the entity is left to the
 * subclass, which schedules the actual view updates; getEntity returns whatever was last stored.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.FAQs;

public abstract class ItemFaqsBinding extends ViewDataBinding {
  /**
   * Filled only through setEntity. getEntity returns null until the entity is set, or after it is
   * set to null.
   */
  @Bindable
  protected FAQs mEntity;

  protected ItemFaqsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value in mEntity and mark it for rebinding.
   */
  public abstract void setEntity(@Nullable FAQs entity);

  @Nullable
  public FAQs getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so both overloads build the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaqsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFaqsBinding>inflateInternal(inflater, R.layout.item_faqs, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent. The caller must add its root view.
    return ViewDataBinding.<ItemFaqsBinding>inflateInternal(inflater, R.layout.item_faqs, null, false, component);
  }

  public static ItemFaqsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFaqsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from item_faqs in this binding type.
    return (ItemFaqsBinding)bind(component, view, R.layout.item_faqs);
  }
}
