/*
 * Holds typed references to the two views of the frg_xll_activity layout, a PageRefreshLayout and
 * a RecyclerView, and offers static factories that inflate or bind that layout. Every factory ends
 * in ViewDataBinding with the frg_xll_activity layout id, and the shorter forms supply the default
 * component. There are no bindable variables, so the binding only gives typed view access.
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

public abstract class FrgXllActivityBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView ry;

  /**
   * Both views arrive already located and are stored once in final fields.
   */
  protected FrgXllActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout refresh, RecyclerView ry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.ry = ry;
  }

  @NonNull
  public static FrgXllActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgXllActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgXllActivityBinding>inflateInternal(inflater, R.layout.frg_xll_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FrgXllActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgXllActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrgXllActivityBinding>inflateInternal(inflater, R.layout.frg_xll_activity, null, false, component);
  }

  public static FrgXllActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgXllActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind creates for a view inflated from
    // frg_xll_activity.
    return (FrgXllActivityBinding)bind(component, view, R.layout.frg_xll_activity);
  }
}
