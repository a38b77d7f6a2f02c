/*
 * Declares the bound views and two bindable variables, a KanKanMainViewModel and a
 * CommonGalaxyViewPagerAdapter, for the act_live_kankan layout, plus static factories that inflate
 * or attach that layout. Subclasses implement the setters, and the getters return whatever
 * mViewModel and mAdapter hold.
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

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.base.CommonGalaxyViewPagerAdapter;
import com.elmemex.mvvm.ui.kankan.viewmodel.KanKanMainViewModel;
import com.google.android.material.tabs.TabLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActLiveKankanBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ActionBarCommon vTitleBar;

  @Bindable
  protected KanKanMainViewModel mViewModel;

  @Bindable
  protected CommonGalaxyViewPagerAdapter mAdapter;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  protected ActLiveKankanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ActionBarCommon vTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vTitleBar = vTitleBar;
  }

  public abstract void setViewModel(@Nullable KanKanMainViewModel viewModel);

  @Nullable
  public KanKanMainViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAdapter(@Nullable CommonGalaxyViewPagerAdapter adapter);

  @Nullable
  public CommonGalaxyViewPagerAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActLiveKankanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, which stays null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLiveKankanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The overload with an explicit component inflates R.layout.act_live_kankan and returns the
    // binding made for it.
    return ViewDataBinding.<ActLiveKankanBinding>inflateInternal(inflater, R.layout.act_live_kankan, root, attachToRoot, component);
  }

  @NonNull
  public static ActLiveKankanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActLiveKankanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the new root is returned detached.
    return ViewDataBinding.<ActLiveKankanBinding>inflateInternal(inflater, R.layout.act_live_kankan, null, false, component);
  }

  public static ActLiveKankanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLiveKankanBinding bind(@NonNull View view, @Nullable Object component) {
    // Takes view as the root of an already inflated act_live_kankan layout and casts the binding
    // the base class returns.
    return (ActLiveKankanBinding)bind(component, view, R.layout.act_live_kankan);
  }
}
