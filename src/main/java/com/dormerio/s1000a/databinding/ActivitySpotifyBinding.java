/*
 * Abstract base for the Spotify screen binding, holding the back image, the title text and the
 * Boolean existApp variable. The getter reads mExistApp directly, while the setter is abstract and
 * left to the implementing subclass, which maps the views and drives the button. All factories
 * resolve to inflateInternal or bind with R.layout.activity_spotify, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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

/**
 * Binding for activity_spotify. existApp tells whether the Spotify app is installed and picks the
 * label of the open/get button.
 */
public abstract class ActivitySpotifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * A boxed Boolean, so it has three states: true, false, and null before any value is set.
   */
  @Bindable
  protected Boolean mExistApp;

  /**
   * The header views come from slots 2 and 3; the button is a private bound view of the subclass.
   */
  protected ActivitySpotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null. getExistApp returns only what is in mExistApp, so it reflects the value only if
   * the implementation stores it there.
   */
  public abstract void setExistApp(@Nullable Boolean existApp);

  @Nullable
  public Boolean getExistApp() {
    return mExistApp;
  }

  @NonNull
  public static ActivitySpotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is also added to root; the default component is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the view is not added to it.
    return ViewDataBinding.<ActivitySpotifyBinding>inflateInternal(inflater, R.layout.activity_spotify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout params are not resolved.
    return ViewDataBinding.<ActivitySpotifyBinding>inflateInternal(inflater, R.layout.activity_spotify, null, false, component);
  }

  @NonNull
  public static ActivitySpotifyBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless the view is the root of a activity_spotify inflation.
    return (ActivitySpotifyBinding)bind(component, view, R.layout.activity_spotify);
  }
}
