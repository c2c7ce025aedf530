/*
 * Declares the binding surface for the activity_pair layout: the recycler view as a public field,
 * and two Audio variables, one for each side, whose setters a subclass must supply. Every static
 * inflate and bind overload resolves to the activity_pair layout. The overloads without a
 * component argument pass DataBindingUtil's default component, and the deprecated ones take it
 * explicitly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.Audio;

public abstract class ActivityPairBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcView;

  /**
   * Read back by getAudioL; only the subclass setter writes it, and it may be null when no left
   * device is set.
   */
  @Bindable
  protected Audio mAudioL;

  @Bindable
  protected Audio mAudioR;

  protected ActivityPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcView = rcView;
  }

  public abstract void setAudioL(@Nullable Audio audioL);

  @Nullable
  public Audio getAudioL() {
    return mAudioL;
  }

  public abstract void setAudioR(@Nullable Audio audioR);

  @Nullable
  public Audio getAudioR() {
    return mAudioR;
  }

  @NonNull
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_pair and returns its binding, adding the view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityPairBinding>inflateInternal(inflater, R.layout.activity_pair, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityPairBinding>inflateInternal(inflater, R.layout.activity_pair, null, false, component);
  }

  public static ActivityPairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPairBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this view by the layout id; the cast relies on that id
    // being activity_pair.
    return (ActivityPairBinding)bind(component, view, R.layout.activity_pair);
  }
}
