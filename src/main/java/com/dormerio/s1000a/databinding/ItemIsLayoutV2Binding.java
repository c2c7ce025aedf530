/*
 * Abstract binding for the item_is_layout_v2 layout that exposes its text view, icon and container
 * as public final fields and offers static factories. The inflate overloads without a component
 * use DataBindingUtil's default component. The overloads taking a parent pass attachToRoot
 * through, while the inflater-only forms inflate with no parent and without attaching. bind wraps
 * a view that was already inflated from this layout.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

public abstract class ItemIsLayoutV2Binding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlView;

  /**
   * The view references are set once here and never replaced, so callers can keep them for the
   * binding's lifetime.
   */
  protected ItemIsLayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv, ImageView ivIcon, RelativeLayout rlView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.ivIcon = ivIcon;
    this.rlView = rlView;
  }

  @NonNull
  public static ItemIsLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIsLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding typed by the generic argument.
    return ViewDataBinding.<ItemIsLayoutV2Binding>inflateInternal(inflater, R.layout.item_is_layout_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIsLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIsLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIsLayoutV2Binding>inflateInternal(inflater, R.layout.item_is_layout_v2, null, false, component);
  }

  public static ItemIsLayoutV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIsLayoutV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_is_layout_v2.
    return (ItemIsLayoutV2Binding)bind(component, view, R.layout.item_is_layout_v2);
  }
}
