/*
 * Declares the typed view handles and bindable variables for the act_service_list layout: a
 * RecyclerView list, a SmartRefreshLayout, a StateLayout, a title bar and a back-to-top
 * ButtonView, plus adapter, view model and click handler fields. The static inflate and bind
 * methods go through ViewDataBinding with the layout id and cast the result to this type. The
 * setters are abstract and left to a subclass that records changes and schedules rebinding. The
 * getters only return the last stored field values.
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
import com.elmemex.mvvm.ui.service.ServiceMainListActivity;
import com.elmemex.mvvm.ui.service.adapter.ServiceSearchListAdapter;
import com.elmemex.mvvm.ui.service.viewmodel.ServiceSearchListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.button.ButtonView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActServiceListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lvList;

  @NonNull
  public final SmartRefreshLayout twinklingRefreshLayout;

  @NonNull
  public final StateLayout vStateLayout;

  @NonNull
  public final ActionBarCommon vTitleBar;

  @NonNull
  public final ButtonView vToTop;

  /**
   * Bindable fields are written only by the subclass setters; they stay null until set, and the
   * getters return that null as is.
   */
  @Bindable
  protected ServiceSearchListAdapter mAdapter;

  @Bindable
  protected ServiceSearchListViewModel mVm;

  @Bindable
  protected ServiceMainListActivity.InnerClickHandler mClick;

  /**
   * The views arrive already located and cast by the subclass; _localFieldCount is the number of
   * observable values the subclass can watch.
   */
  protected ActServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView lvList, SmartRefreshLayout twinklingRefreshLayout,
      StateLayout vStateLayout, ActionBarCommon vTitleBar, ButtonView vToTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvList = lvList;
    this.twinklingRefreshLayout = twinklingRefreshLayout;
    this.vStateLayout = vStateLayout;
    this.vTitleBar = vTitleBar;
    this.vToTop = vToTop;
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

  public abstract void setClick(@Nullable ServiceMainListActivity.InnerClickHandler click);

  @Nullable
  public ServiceMainListActivity.InnerClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static ActServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; with attachToRoot false, the new view is not
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload taking an explicit component; the layout id selects which binding
    // ViewDataBinding builds.
    return ViewDataBinding.<ActServiceListBinding>inflateInternal(inflater, R.layout.act_service_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActServiceListBinding>inflateInternal(inflater, R.layout.act_service_list, null, false, component);
  }

  @NonNull
  public static ActServiceListBinding bind(@NonNull View view) {
    // Binds to a view already inflated from act_service_list, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActServiceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from act_service_list; the layout id tells ViewDataBinding
    // which binding to create.
    return (ActServiceListBinding)bind(component, view, R.layout.act_service_list);
  }
}
