/*
 * Holds the four views of the audios layout by id, each filled once through the constructor, with
 * static factories that either inflate the layout or wrap an existing root. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.s1000a.R;

/**
 * Binding for R.layout.activity_audios: the header views and the product grid, no variables.
 */
public abstract class ActivityAudiosBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the concrete binding calls this, passing views by position. tvSubTitle and tvTitle share
   * a type, so swapping them would compile but show each text in the other's view.
   */
  protected ActivityAudiosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rcView, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rcView = rcView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params and the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudiosBinding>inflateInternal(inflater, R.layout.activity_audios, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, which is the form used with
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityAudiosBinding>inflateInternal(inflater, R.layout.activity_audios, null, false, component);
  }

  public static ActivityAudiosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudiosBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from R.layout.activity_audios. The cast
    // only holds for a view from that layout.
    return (ActivityAudiosBinding)bind(component, view, R.layout.activity_audios);
  }
}
