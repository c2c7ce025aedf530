/*
 * Abstract binding for the item_light_layout layout that exposes five views as final fields: a
 * text view, two image views, the item LinearLayout and a RelativeLayout container. It declares no
 * bindable variables, so the subclass has only views to locate. The inflate overloads use
 * DataBindingUtil's default component when none is given, and the inflater-only forms inflate with
 * no parent and without attaching; bind wraps a view already inflated from this layout.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

public abstract class ItemLightLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconNext;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RelativeLayout rlView;

  /**
   * The subclass passes its binding slots in this order: the text from slot 4, the icons from
   * slots 2 and 3, the root LinearLayout from slot 0 and the container from slot 1.
   */
  protected ItemLightLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv, ImageView ivIcon, ImageView ivIconNext, LinearLayout llItem,
      RelativeLayout rlView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.ivIcon = ivIcon;
    this.ivIconNext = ivIconNext;
    this.llItem = llItem;
    this.rlView = rlView;
  }

  @NonNull
  public static ItemLightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and types the result by the generic argument.
    return ViewDataBinding.<ItemLightLayoutBinding>inflateInternal(inflater, R.layout.item_light_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLightLayoutBinding>inflateInternal(inflater, R.layout.item_light_layout, null, false, component);
  }

  public static ItemLightLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLightLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_light_layout.
    return (ItemLightLayoutBinding)bind(component, view, R.layout.item_light_layout);
  }
}
