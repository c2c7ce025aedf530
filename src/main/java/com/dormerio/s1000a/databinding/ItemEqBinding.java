/*
 * Declares the binding type for the item_eq layout. It holds an EqBean entity and exposes three
 * views: the RoundedImageView ivBg, the ImageView ivEq and the TextView tvEq. Static inflate and
 * bind factories open or attach to R.layout.item_eq. Those without a component use
 * DataBindingUtil's default, and the deprecated ones take the component directly.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.EqBean;
import com.dormerio.s1000a.widget.RoundedImageView;

public abstract class ItemEqBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final ImageView ivEq;

  @NonNull
  public final TextView tvEq;

  @Bindable
  protected EqBean mEntity;

  /**
   * The three views are handed in by the caller and stored as public final fields without checks.
   */
  protected ItemEqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivBg, ImageView ivEq, TextView tvEq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivEq = ivEq;
    this.tvEq = tvEq;
  }

  public abstract void setEntity(@Nullable EqBean entity);

  @Nullable
  public EqBean getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<ItemEqBinding>inflateInternal(inflater, R.layout.item_eq, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<ItemEqBinding>inflateInternal(inflater, R.layout.item_eq, null, false, component);
  }

  @NonNull
  public static ItemEqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEqBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from item_eq; the result is cast to ItemEqBinding.
    return (ItemEqBinding)bind(component, view, R.layout.item_eq);
  }
}
