/*
 * Holds typed references to the two views of the frg_xll_notice layout, a PageRefreshLayout and a
 * RecyclerView, with static factories to inflate or bind that layout. Each factory passes the
 * frg_xll_notice layout id to ViewDataBinding, and the shorter forms supply the default component.
 * No bindable variables are declared, so only typed view access is provided.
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

public abstract class FrgXllNoticeBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView ry;

  /**
   * Stores the two located views once in final fields.
   */
  protected FrgXllNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout refresh, RecyclerView ry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.ry = ry;
  }

  @NonNull
  public static FrgXllNoticeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is false, root gives only layout parameters and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgXllNoticeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgXllNoticeBinding>inflateInternal(inflater, R.layout.frg_xll_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FrgXllNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the caller receives a detached root to attach itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgXllNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrgXllNoticeBinding>inflateInternal(inflater, R.layout.frg_xll_notice, null, false, component);
  }

  public static FrgXllNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgXllNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind makes for a view inflated from frg_xll_notice.
    return (FrgXllNoticeBinding)bind(component, view, R.layout.frg_xll_notice);
  }
}
