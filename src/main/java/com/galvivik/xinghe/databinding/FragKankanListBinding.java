/*
 * Declares the binding for the list fragment's layout. It holds a RecyclerView, a
 * SmartRefreshLayout and a StateLayout, plus three bindable values that the layout can read: an
 * adapter, a click handler and a view model. The setters are abstract, so the concrete subclass
 * decides how a new value is stored and pushed to the views, while the getters here just return
 * the protected fields. Inflate and bind factories target R.layout.frag_kankan_list.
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
import com.elmemex.mvvm.ui.kankan.KanKanListFragment;
import com.elmemex.mvvm.ui.kankan.adapter.LiveMainListAdapter;
import com.elmemex.mvvm.ui.kankan.viewmodel.KanKanListFragmentViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragKankanListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lvList;

  @NonNull
  public final SmartRefreshLayout twinklingRefreshLayout;

  @NonNull
  public final StateLayout vStateLayout;

  @Bindable
  protected LiveMainListAdapter mAdapter;

  @Bindable
  protected KanKanListFragment.InnerClickHandler mClick;

  @Bindable
  protected KanKanListFragmentViewModel mVm;

  /**
   * Only the three views are passed in. The bindable values start as null and are filled later
   * through the setters.
   */
  protected FragKankanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView lvList, SmartRefreshLayout twinklingRefreshLayout, StateLayout vStateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvList = lvList;
    this.twinklingRefreshLayout = twinklingRefreshLayout;
    this.vStateLayout = vStateLayout;
  }

  /**
   * Each setter is left to the subclass, and all three accept null.
   */
  public abstract void setAdapter(@Nullable LiveMainListAdapter adapter);

  @Nullable
  public LiveMainListAdapter getAdapter() {
    // Returns the last stored value, which is null before any setAdapter call.
    return mAdapter;
  }

  public abstract void setClick(@Nullable KanKanListFragment.InnerClickHandler click);

  @Nullable
  public KanKanListFragment.InnerClickHandler getClick() {
    // Returns the stored handler, which is null until setClick is called.
    return mClick;
  }

  public abstract void setVm(@Nullable KanKanListFragmentViewModel vm);

  @Nullable
  public KanKanListFragmentViewModel getVm() {
    // Returns the stored view model, which is null until setVm is called.
    return mVm;
  }

  @NonNull
  public static FragKankanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragKankanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates this layout through ViewDataBinding with the given parent and attach choice.
    return ViewDataBinding.<FragKankanListBinding>inflateInternal(inflater, R.layout.frag_kankan_list, parent, attachToParent, component);
  }

  @NonNull
  public static FragKankanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragKankanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to place the root.
    return ViewDataBinding.<FragKankanListBinding>inflateInternal(inflater, R.layout.frag_kankan_list, null, false, component);
  }

  public static FragKankanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragKankanListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding built for this layout's id. The view must be the root of a
    // frag_kankan_list tree.
    return (FragKankanListBinding)bind(component, view, R.layout.frag_kankan_list);
  }
}
