/*
 * Holds typed references to the two views of the frg_xll_group layout, a PageRefreshLayout and a
 * RecyclerView, and offers static factories that inflate or bind it. Every factory passes the
 * frg_xll_group layout id to ViewDataBinding, and the short forms supply the default component. No
 * bindable variables are declared, so the binding serves only as typed view access.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.galvivik.xinghe.R;

public abstract class FrgXllGroupBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView ry;

  /**
   * Stores the already located views once; both fields are final.
   */
  protected FrgXllGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout refresh, RecyclerView ry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.ry = ry;
  }

  @NonNull
  public static FrgXllGroupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root provides only layout parameters and the view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgXllGroupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgXllGroupBinding>inflateInternal(inflater, R.layout.frg_xll_group, root, attachToRoot, component);
  }

  @NonNull
  public static FrgXllGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the returned root detached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgXllGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrgXllGroupBinding>inflateInternal(inflater, R.layout.frg_xll_group, null, false, component);
  }

  public static FrgXllGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgXllGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what ViewDataBinding.bind returns for a view inflated from frg_xll_group.
    return (FrgXllGroupBinding)bind(component, view, R.layout.frg_xll_group);
  }
}
