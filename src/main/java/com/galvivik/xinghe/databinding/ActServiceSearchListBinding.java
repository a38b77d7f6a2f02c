/*
 * Declares the typed view handles and bindable variables for the act_service_search_list layout: a
 * RecyclerView, a SmartRefreshLayout, a StateLayout and an ActionBarEx title bar, with an adapter
 * and a view model as variables. Static inflate and bind methods pass the layout id to
 * ViewDataBinding and cast the result. The abstract setters leave change tracking and rebinding to
 * a subclass, and the getters return whatever was last stored.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.service.adapter.ServiceSearchListAdapter;
import com.elmemex.mvvm.ui.service.viewmodel.ServiceSearchListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import per.goweii.actionbarex.ActionBarEx;

public abstract class ActServiceSearchListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lvList;

  @NonNull
  public final SmartRefreshLayout twinklingRefreshLayout;

  @NonNull
  public final StateLayout vStateLayout;

  @NonNull
  public final ActionBarEx vTitleBar;

  /**
   * Both bindable fields stay null until a subclass setter stores a value, and the getters hand
   * that null back unchanged.
   */
  @Bindable
  protected ServiceSearchListAdapter mAdapter;

  @Bindable
  protected ServiceSearchListViewModel mVm;

  /**
   * The subclass passes views it has already found and cast; the final fields keep those
   * references for the binding's lifetime.
   */
  protected ActServiceSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView lvList, SmartRefreshLayout twinklingRefreshLayout,
      StateLayout vStateLayout, ActionBarEx vTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvList = lvList;
    this.twinklingRefreshLayout = twinklingRefreshLayout;
    this.vStateLayout = vStateLayout;
    this.vTitleBar = vTitleBar;
  }

  public abstract void setAdapter(@Nullable ServiceSearchListAdapter adapter);

  @Nullable
  public ServiceSearchListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable ServiceSearchListViewModel vm);

  @Nullable
  public ServiceSearchListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActServiceSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root is the optional parent, and the view is added to it
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActServiceSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActServiceSearchListBinding>inflateInternal(inflater, R.layout.act_service_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActServiceSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActServiceSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActServiceSearchListBinding>inflateInternal(inflater, R.layout.act_service_search_list, null, false, component);
  }

  @NonNull
  public static ActServiceSearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActServiceSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view; the cast assumes
    // the view came from act_service_search_list.
    return (ActServiceSearchListBinding)bind(component, view, R.layout.act_service_search_list);
  }
}
