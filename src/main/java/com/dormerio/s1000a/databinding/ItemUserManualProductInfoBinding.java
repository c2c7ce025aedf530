/*
 * Exposes the item_user_manual_product_info layout's content TextView as a public field, with no
 * bindable variables. Every inflate and bind overload routes to ViewDataBinding.inflateInternal or
 * bind with R.layout.item_user_manual_product_info, using the default component when the caller
 * gives none. The library returns the concrete subclass registered for that layout, which fills
 * the field. Callers then put the product text into tvProductInfoContent themselves.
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

@SuppressWarnings("unused")
public abstract class ItemUserManualProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvProductInfoContent;

  protected ItemUserManualProductInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvProductInfoContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProductInfoContent = tvProductInfoContent;
  }

  @NonNull
  public static ItemUserManualProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent at once; when false, parent
    // only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserManualProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserManualProductInfoBinding>inflateInternal(inflater, R.layout.item_user_manual_product_info, parent, attachToParent, component);
  }

  @NonNull
  public static ItemUserManualProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserManualProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<ItemUserManualProductInfoBinding>inflateInternal(inflater, R.layout.item_user_manual_product_info, null, false, component);
  }

  public static ItemUserManualProductInfoBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserManualProductInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_user_manual_product_info layout, because the result is
    // cast to this type.
    return (ItemUserManualProductInfoBinding)bind(component, view, R.layout.item_user_manual_product_info);
  }
}
