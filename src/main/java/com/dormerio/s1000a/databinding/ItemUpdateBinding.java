/*
 * Provides typed access to the item_update layout and holds a bindable Audio entity, with no
 * public view fields. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.item_update, using the default component when none is given. The concrete
 * subclass implements setEntity. It also watches four observable fields on the entity and updates
 * the cover image and three text views from them.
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
import com.dormerio.s1000a.model.Audio;

@SuppressWarnings("unused")
public abstract class ItemUpdateBinding extends ViewDataBinding {
  @Bindable
  protected Audio mEntity;

  protected ItemUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The count passed up is the number of observable fields the subclass can listen to, four for
    // the Audio entity.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind; null is accepted.
   */
  public abstract void setEntity(@Nullable Audio entity);

  @Nullable
  public Audio getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent at once; when false, parent
    // only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUpdateBinding>inflateInternal(inflater, R.layout.item_update, parent, attachToParent, component);
  }

  @NonNull
  public static ItemUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<ItemUpdateBinding>inflateInternal(inflater, R.layout.item_update, null, false, component);
  }

  public static ItemUpdateBinding bind(@NonNull View view) {
    // The view passed in must be the root of an item_update layout for the cast in the overload
    // below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUpdateBinding)bind(component, view, R.layout.item_update);
  }
}
