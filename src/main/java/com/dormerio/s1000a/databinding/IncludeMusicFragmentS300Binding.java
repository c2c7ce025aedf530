/*
 * Declares the binding for the include_music_fragment_s300 layout: the drawer and the image view
 * it exposes, a nullable Boolean drawer switch and an int device size. Setting the values is left
 * to a subclass, which marks them dirty and pushes them to the views. The static methods either
 * inflate the layout or attach a binding to views that already exist, and they return that
 * subclass.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.widget.DrawerLayout;

public abstract class IncludeMusicFragmentS300Binding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout s300Drawer;

  @NonNull
  public final ImageView s300Show;

  /**
   * May be null; the implementation unboxes null as false.
   */
  @Bindable
  protected Boolean mSwitchDrawerV2;

  /**
   * A plain int, so it starts at 0 until setDeviceSize is called.
   */
  @Bindable
  protected int mDeviceSize;

  /**
   * _localFieldCount is passed to the base class as the number of observable-field slots this
   * binding tracks.
   */
  protected IncludeMusicFragmentS300Binding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout s300Drawer, ImageView s300Show) {
    super(_bindingComponent, _root, _localFieldCount);
    this.s300Drawer = s300Drawer;
    this.s300Show = s300Show;
  }

  public abstract void setSwitchDrawerV2(@Nullable Boolean SwitchDrawerV2);

  @Nullable
  public Boolean getSwitchDrawerV2() {
    return mSwitchDrawerV2;
  }

  public abstract void setDeviceSize(int DeviceSize);

  public int getDeviceSize() {
    return mDeviceSize;
  }

  @NonNull
  public static IncludeMusicFragmentS300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMusicFragmentS300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and attaches it when attachToRoot is true, then returns the
    // binding created for it.
    return ViewDataBinding.<IncludeMusicFragmentS300Binding>inflateInternal(inflater, R.layout.include_music_fragment_s300, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMusicFragmentS300Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMusicFragmentS300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<IncludeMusicFragmentS300Binding>inflateInternal(inflater, R.layout.include_music_fragment_s300, null, false, component);
  }

  public static IncludeMusicFragmentS300Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeMusicFragmentS300Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from include_music_fragment_s300; the cast assumes that
    // layout.
    return (IncludeMusicFragmentS300Binding)bind(component, view, R.layout.include_music_fragment_s300);
  }
}
