/*
 * Typed handle over the view_for_recycle layout that exposes its PageRefreshLayout and
 * RecyclerView as final fields. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, while bind wraps a view that is already inflated. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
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

public abstract class ViewForRecycleBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView ry;

  /**
   * The views arrive already resolved from the subclass, so the two fields stay fixed for the
   * binding's whole life.
   */
  protected ViewForRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout refresh, RecyclerView ry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.ry = ry;
  }

  @NonNull
  public static ViewForRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewForRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_for_recycle, root, attachToRoot, component);
  }

  @NonNull
  public static ViewForRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewForRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_for_recycle, null, false, component);
  }

  public static ViewForRecycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewForRecycleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.view_for_recycle resolving to this binding type.
    return (ViewForRecycleBinding)bind(component, view, R.layout.view_for_recycle);
  }
}
