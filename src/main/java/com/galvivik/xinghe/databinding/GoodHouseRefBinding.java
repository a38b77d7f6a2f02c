/*
 * Typed handle on the good_house_ref layout: one final field per view with an id, plus two
 * bindable variables, a GoodHouseRefFragment.Click handler and a GoodHouseFrgViewModel, which the
 * concrete subclass reads when binding. Callers get an instance through inflate or bind, and every
 * overload resolves to the same layout id. The setters are abstract so the subclass can flag the
 * change and request a rebind each time a variable is replaced, while the getters just return the
 * stored fields.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.goodhouse.ui.GoodHouseRefFragment;
import com.elmemex.mvvm.ui.goodhouse.viewmodel.GoodHouseFrgViewModel;
import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLConstraintLayout;

public abstract class GoodHouseRefBinding extends ViewDataBinding {
  /**
   * View fields are assigned once in the constructor from the views the subclass located and do
   * not change afterwards.
   */
  @NonNull
  public final BLConstraintLayout clGoodHouseBuyPolicy;

  @NonNull
  public final BLConstraintLayout clGoodHouseMortgageCalculation;

  @NonNull
  public final BLConstraintLayout clGoodHouseSearchHouse;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout lineGoodHouseTop;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TabLayout tabGoodHouse;

  @NonNull
  public final TextView tvArrowAddress;

  @NonNull
  public final TextView tvGoodHouseBuyPolicy;

  @NonNull
  public final TextView tvGoodHouseMortgageCalculation;

  @NonNull
  public final TextView tvGoodHouseSearchHouse;

  @NonNull
  public final ConstraintLayout viewGoodHouseHead;

  @NonNull
  public final ViewPager2 vpGoodHouse;

  @Bindable
  protected GoodHouseRefFragment.Click mClick;

  /**
   * View model whose searchText and cityNameData LiveData the subclass observes; null until setVm
   * is called.
   */
  @Bindable
  protected GoodHouseFrgViewModel mVm;

  /**
   * The subclass passes views in exactly this parameter order; swapping two of the same type would
   * still compile but bind the wrong view.
   */
  protected GoodHouseRefBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLConstraintLayout clGoodHouseBuyPolicy, BLConstraintLayout clGoodHouseMortgageCalculation,
      BLConstraintLayout clGoodHouseSearchHouse, EditText etSearch,
      LinearLayout lineGoodHouseTop, LinearLayout llTop, TabLayout tabGoodHouse,
      TextView tvArrowAddress, TextView tvGoodHouseBuyPolicy,
      TextView tvGoodHouseMortgageCalculation, TextView tvGoodHouseSearchHouse,
      ConstraintLayout viewGoodHouseHead, ViewPager2 vpGoodHouse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGoodHouseBuyPolicy = clGoodHouseBuyPolicy;
    this.clGoodHouseMortgageCalculation = clGoodHouseMortgageCalculation;
    this.clGoodHouseSearchHouse = clGoodHouseSearchHouse;
    this.etSearch = etSearch;
    this.lineGoodHouseTop = lineGoodHouseTop;
    this.llTop = llTop;
    this.tabGoodHouse = tabGoodHouse;
    this.tvArrowAddress = tvArrowAddress;
    this.tvGoodHouseBuyPolicy = tvGoodHouseBuyPolicy;
    this.tvGoodHouseMortgageCalculation = tvGoodHouseMortgageCalculation;
    this.tvGoodHouseSearchHouse = tvGoodHouseSearchHouse;
    this.viewGoodHouseHead = viewGoodHouseHead;
    this.vpGoodHouse = vpGoodHouse;
  }

  /**
   * Implemented by the subclass, which also sets a dirty bit and schedules a rebind; writing
   * mClick directly would skip both.
   */
  public abstract void setClick(@Nullable GoodHouseRefFragment.Click click);

  @Nullable
  public GoodHouseRefFragment.Click getClick() {
    return mClick;
  }

  /**
   * As with setClick, the subclass implementation also moves LiveData observers to the new view
   * model on the next rebind.
   */
  public abstract void setVm(@Nullable GoodHouseFrgViewModel vm);

  @Nullable
  public GoodHouseFrgViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static GoodHouseRefBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodHouseRefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return (GoodHouseRefBinding) ViewDataBinding.inflateInternal(inflater, R.layout.good_house_ref, null, false, component);
  }

  @NonNull
  public static GoodHouseRefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodHouseRefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params for the inflated view even if attachToRoot is
    // false.
    return (GoodHouseRefBinding) ViewDataBinding.inflateInternal(inflater, R.layout.good_house_ref, root, attachToRoot, component);
  }

  public static GoodHouseRefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodHouseRefBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree; the cast assumes the tree came from good_house_ref.
    return (GoodHouseRefBinding)bind(component, view, R.layout.good_house_ref);
  }
}
