/*
 * Gives typed access to the views of the act_housekeeper_valuate layout: a rating screen with a
 * five-option star radio group, a text entry field, two lists, a commit button and a title bar. It
 * also holds five bindable variables: a view model, three adapters and a click handler. The static
 * inflate and bind factories produce instances through ViewDataBinding. Callers then hand the
 * variables over through the abstract setters, which a concrete subclass implements to push them
 * into the views. The getters return the values last stored in the protected fields.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.view.NoScrollRecyclerView;
import com.elmemex.mvvm.ui.main.adapter.HouseKeeperPraiseAdapter;
import com.elmemex.mvvm.ui.main.adapter.StarHouseKeeperAdapter;
import com.elmemex.mvvm.ui.main.adapter.StarHouseKeeperGroupAdapter;
import com.elmemex.mvvm.ui.main.praise.HouseKeeperPraiseActivity;
import com.elmemex.mvvm.ui.main.viewmodel.HouseKeeperPraiseViewModel;
import com.google.android.material.imageview.ShapeableImageView;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Abstract because only the setters that apply variables to views vary. The view references and
 * getters are fixed here.
 */
public abstract class ActHousekeeperValuateBinding extends ViewDataBinding {
  /**
   * Each view field is final, marked non-null and assigned once in the constructor, so a caller
   * can read it without a null check.
   */
  @NonNull
  public final Button btCommit;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final NoScrollRecyclerView gvTopStaff;

  @NonNull
  public final ShapeableImageView houseKeeperIcon;

  @NonNull
  public final TextView houseKeeperName;

  @NonNull
  public final TextView kpEvaluateCountTv;

  @NonNull
  public final LinearLayout layoutKpEvaluateCount;

  @NonNull
  public final LinearLayout llPost;

  /**
   * The five star options sit inside rgStartState. Its checked id, rather than any single button,
   * tells which rating is selected.
   */
  @NonNull
  public final RadioButton rbStart1;

  @NonNull
  public final RadioButton rbStart2;

  @NonNull
  public final RadioButton rbStart3;

  @NonNull
  public final RadioButton rbStart4;

  @NonNull
  public final RadioButton rbStart5;

  @NonNull
  public final RadioGroup rgStartState;

  @NonNull
  public final NoScrollRecyclerView rvHkEvaluate;

  @NonNull
  public final LinearLayout satisfactionLayout;

  @NonNull
  public final TextView satisfactionTv;

  @NonNull
  public final ScrollView scContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ActionBarCommon vTitleBar;

  /**
   * The bindable fields start out null and stay null until the matching setter runs. The getters
   * return them as they stand, so each getter may yield null.
   */
  @Bindable
  protected HouseKeeperPraiseViewModel mVm;

  @Bindable
  protected StarHouseKeeperAdapter mAdapter;

  @Bindable
  protected StarHouseKeeperGroupAdapter mAdapterGroup;

  @Bindable
  protected HouseKeeperPraiseAdapter mAdapterTags;

  @Bindable
  protected HouseKeeperPraiseActivity.InnerClickHandler mClick;

  /**
   * Takes every view already located in the inflated hierarchy and stores it in the matching final
   * field.
   */
  protected ActHousekeeperValuateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCommit, View divider1, View divider2, EditText etContent,
      NoScrollRecyclerView gvTopStaff, ShapeableImageView houseKeeperIcon, TextView houseKeeperName,
      TextView kpEvaluateCountTv, LinearLayout layoutKpEvaluateCount, LinearLayout llPost,
      RadioButton rbStart1, RadioButton rbStart2, RadioButton rbStart3, RadioButton rbStart4,
      RadioButton rbStart5, RadioGroup rgStartState, NoScrollRecyclerView rvHkEvaluate,
      LinearLayout satisfactionLayout, TextView satisfactionTv, ScrollView scContent,
      TextView tvName, ActionBarCommon vTitleBar) {
    // The root view and the count of local observable fields go to ViewDataBinding before any
    // field is assigned, as a superclass constructor call must come first in Java.
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommit = btCommit;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.etContent = etContent;
    this.gvTopStaff = gvTopStaff;
    this.houseKeeperIcon = houseKeeperIcon;
    this.houseKeeperName = houseKeeperName;
    this.kpEvaluateCountTv = kpEvaluateCountTv;
    this.layoutKpEvaluateCount = layoutKpEvaluateCount;
    this.llPost = llPost;
    this.rbStart1 = rbStart1;
    this.rbStart2 = rbStart2;
    this.rbStart3 = rbStart3;
    this.rbStart4 = rbStart4;
    this.rbStart5 = rbStart5;
    this.rgStartState = rgStartState;
    this.rvHkEvaluate = rvHkEvaluate;
    this.satisfactionLayout = satisfactionLayout;
    this.satisfactionTv = satisfactionTv;
    this.scContent = scContent;
    this.tvName = tvName;
    this.vTitleBar = vTitleBar;
  }

  /**
   * The subclass decides how storing the view model refreshes bound views. Passing null is allowed
   * by the annotation.
   */
  public abstract void setVm(@Nullable HouseKeeperPraiseViewModel vm);

  @Nullable
  public HouseKeeperPraiseViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable StarHouseKeeperAdapter adapter);

  @Nullable
  public StarHouseKeeperAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapterGroup(@Nullable StarHouseKeeperGroupAdapter adapterGroup);

  @Nullable
  public StarHouseKeeperGroupAdapter getAdapterGroup() {
    return mAdapterGroup;
  }

  public abstract void setAdapterTags(@Nullable HouseKeeperPraiseAdapter adapterTags);

  @Nullable
  public HouseKeeperPraiseAdapter getAdapterTags() {
    return mAdapterTags;
  }

  /**
   * The click handler type is nested in HouseKeeperPraiseActivity, so bound click actions route
   * back into that activity's handler class.
   */
  public abstract void setClick(@Nullable HouseKeeperPraiseActivity.InnerClickHandler click);

  @Nullable
  public HouseKeeperPraiseActivity.InnerClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static ActHousekeeperValuateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component that DataBindingUtil currently holds and forwards root
    // and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActHousekeeperValuateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_housekeeper_valuate with LayoutInflater semantics: root supplies
    // layout params, and when attachToRoot is true the new view is added to root. The binding
    // comes back already typed.
    return ViewDataBinding.<ActHousekeeperValuateBinding>inflateInternal(inflater, R.layout.act_housekeeper_valuate, root, attachToRoot, component);
  }

  @NonNull
  public static ActHousekeeperValuateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation without a parent. It passes a null root and false, so the layout's root layout
    // params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActHousekeeperValuateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as the four-argument form, with root fixed to null and attachToRoot fixed to
    // false.
    return ViewDataBinding.<ActHousekeeperValuateBinding>inflateInternal(inflater, R.layout.act_housekeeper_valuate, null, false, component);
  }

  @NonNull
  public static ActHousekeeperValuateBinding bind(@NonNull View view) {
    // Creates a binding for a view that was already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActHousekeeperValuateBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout id and casts the result to this binding
    // type.
    return (ActHousekeeperValuateBinding)bind(component, view, R.layout.act_housekeeper_valuate);
  }
}
