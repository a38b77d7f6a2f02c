/*
 * Typed handle for the fragment_good_house_child layout, holding final references to its
 * PageRefreshLayout and RecyclerView. A subclass fills them from the mapped view array. The layout
 * declares no variables, so there are no setters or getters. Callers get an instance from the
 * static inflate or bind methods and then reach the child views through the public fields.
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

public abstract class FragmentGoodHouseChildBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView ryGoodHouseChild;

  /**
   * Subclasses pass in views already resolved; _localFieldCount is the number of observable fields
   * the subclass tracks and goes straight to ViewDataBinding.
   */
  protected FragmentGoodHouseChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout refresh, RecyclerView ryGoodHouseChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.ryGoodHouseChild = ryGoodHouseChild;
  }

  @NonNull
  public static FragmentGoodHouseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so any adapters configured there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodHouseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and, when attachToRoot is true, adds it to root.
    return ViewDataBinding.<FragmentGoodHouseChildBinding>inflateInternal(inflater, R.layout.fragment_good_house_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodHouseChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodHouseChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no parent layout params and is returned
    // unattached.
    return ViewDataBinding.<FragmentGoodHouseChildBinding>inflateInternal(inflater, R.layout.fragment_good_house_child, null, false, component);
  }

  public static FragmentGoodHouseChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodHouseChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for a view that is already
    // inflated.
    return (FragmentGoodHouseChildBinding)bind(component, view, R.layout.fragment_good_house_child);
  }
}
