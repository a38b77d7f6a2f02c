/*
 * Holds typed references to the views of the frg_home_main layout and two bindable values, a
 * HomeFragmentViewModel and a HomeFragment.ClickProxy. Callers get an instance from one of the
 * static inflate or bind methods, which all pass the frg_home_main layout id to ViewDataBinding.
 * The shorter factories fill in the default binding component. View fields are final and set once
 * in the constructor, so a binding keeps the same views for its whole life. The setters are
 * abstract, and the getters return the protected fields.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mtjsoft.www.gridviewpager_recycleview.GridViewPager;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.view.refreshlayout.SwipeRefreshLayoutForVP;
import com.elmemex.mvvm.ui.main.HomeFragment;
import com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel;
import com.youth.banner.Banner;

public abstract class FrgHomeMainBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayoutForVP homeRefreshLayout;

  @NonNull
  public final ImageView iconMainNews;

  @NonNull
  public final ImageView ivZhibo;

  /**
   * partLive through partYouni hold bindings of nested layout parts, not plain views, so their
   * inner views are reached through those bindings.
   */
  @NonNull
  public final HomePartLiveBinding partLive;

  @NonNull
  public final HomePartNoticeBinding partNotice;

  @NonNull
  public final HomeRoomTuijanBinding partRoomTuijian;

  @NonNull
  public final HomePartNewServiceBinding partService;

  @NonNull
  public final HomePartSurveyBinding partSurvey;

  @NonNull
  public final HomeXllBinding partXll;

  @NonNull
  public final HomePartYouniBinding partYouni;

  @NonNull
  public final Banner propertyAdPagerNew;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvProperty;

  @NonNull
  public final GridViewPager vMainMenu;

  @Bindable
  protected HomeFragmentViewModel mVm;

  @Bindable
  protected HomeFragment.ClickProxy mClick;

  /**
   * Takes views that are already located and stores each in a final field; _localFieldCount goes
   * straight to ViewDataBinding, which uses it to size its tracking of observable local fields.
   */
  protected FrgHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayoutForVP homeRefreshLayout, ImageView iconMainNews, ImageView ivZhibo,
      HomePartLiveBinding partLive, HomePartNoticeBinding partNotice,
      HomeRoomTuijanBinding partRoomTuijian, HomePartNewServiceBinding partService,
      HomePartSurveyBinding partSurvey, HomeXllBinding partXll, HomePartYouniBinding partYouni,
      Banner propertyAdPagerNew, TextView tvMainTitle, TextView tvProperty,
      GridViewPager vMainMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRefreshLayout = homeRefreshLayout;
    this.iconMainNews = iconMainNews;
    this.ivZhibo = ivZhibo;
    this.partLive = partLive;
    this.partNotice = partNotice;
    this.partRoomTuijian = partRoomTuijian;
    this.partService = partService;
    this.partSurvey = partSurvey;
    this.partXll = partXll;
    this.partYouni = partYouni;
    this.propertyAdPagerNew = propertyAdPagerNew;
    this.tvMainTitle = tvMainTitle;
    this.tvProperty = tvProperty;
    this.vMainMenu = vMainMenu;
  }

  /**
   * Abstract: the concrete subclass decides how the view model is stored and rebound; null is
   * accepted.
   */
  public abstract void setVm(@Nullable HomeFragmentViewModel vm);

  @Nullable
  public HomeFragmentViewModel getVm() {
    return mVm;
  }

  /**
   * Same contract as setVm, for the click proxy.
   */
  public abstract void setClick(@Nullable HomeFragment.ClickProxy click);

  @Nullable
  public HomeFragment.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters and
   * the new view is not added to it.
   */
  @NonNull
  public static FrgHomeMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates frg_home_main through inflateInternal with an explicit component.
   */
  @NonNull
  @Deprecated
  public static FrgHomeMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgHomeMainBinding>inflateInternal(inflater, R.layout.frg_home_main, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the returned root is detached and the caller must add it.
   */
  @NonNull
  public static FrgHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrgHomeMainBinding>inflateInternal(inflater, R.layout.frg_home_main, null, false, component);
  }

  public static FrgHomeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgHomeMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrgHomeMainBinding)bind(component, view, R.layout.frg_home_main);
  }
}
