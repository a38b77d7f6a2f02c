/*
 * Holds the views of the activity_help_find_house layout that code reaches by field. These are two
 * contact edit texts, two flow tag layouts, a range seek bar, submit and city text views, a range
 * text, several title texts and a title bar. The binding also carries two bindable variables, a
 * click handler and a view model. The static inflate and bind methods hand the fixed layout id to
 * the ViewDataBinding base, which returns the layout's concrete subclass. That subclass implements
 * setClick and setVm and moves the view model's data into and out of the views. The getters only
 * return what was last set.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.goodhouse.ui.HelpFindHouseActivity;
import com.elmemex.mvvm.ui.goodhouse.viewmodel.HelpFindHouseViewModel;
import com.jaygoo.widget.RangeSeekBar;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityHelpFindHouseBinding extends ViewDataBinding {
  @NonNull
  public final BLEditText edHouseContact;

  @NonNull
  public final BLEditText edHouseContactTele;

  @NonNull
  public final FlowTagLayout ftHouseArea;

  @NonNull
  public final FlowTagLayout ftHouseType;

  @NonNull
  public final RangeSeekBar rsFindHouse;

  @NonNull
  public final BLTextView tvFindHouseSubmit;

  @NonNull
  public final BLTextView tvIntentionalCity;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvTitleHouseArea;

  @NonNull
  public final TextView tvTitleHouseContact;

  @NonNull
  public final TextView tvTitleHouseType;

  @NonNull
  public final TextView tvTitleIntentionalCity;

  @NonNull
  public final TextView tvTitleTotalBudget;

  @NonNull
  public final ActionBarCommon vTitleBar;

  /**
   * Bindable fields start null. Only the subclass setters write them, and each write requests a
   * rebind.
   */
  @Bindable
  protected HelpFindHouseActivity.Click mClick;

  /**
   * The view model supplies the LiveData that the subclass reads into the views, and it receives
   * edits made in the contact fields.
   */
  @Bindable
  protected HelpFindHouseViewModel mVm;

  /**
   * The subclass passes the views in this parameter order, cast from its bindings array, so any
   * change to the order must match that call.
   */
  protected ActivityHelpFindHouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLEditText edHouseContact, BLEditText edHouseContactTele, FlowTagLayout ftHouseArea,
      FlowTagLayout ftHouseType, RangeSeekBar rsFindHouse, BLTextView tvFindHouseSubmit,
      BLTextView tvIntentionalCity, TextView tvRange, TextView tvTitleHouseArea,
      TextView tvTitleHouseContact, TextView tvTitleHouseType, TextView tvTitleIntentionalCity,
      TextView tvTitleTotalBudget, ActionBarCommon vTitleBar) {
    // _localFieldCount is the number of observable sources the base class tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.edHouseContact = edHouseContact;
    this.edHouseContactTele = edHouseContactTele;
    this.ftHouseArea = ftHouseArea;
    this.ftHouseType = ftHouseType;
    this.rsFindHouse = rsFindHouse;
    this.tvFindHouseSubmit = tvFindHouseSubmit;
    this.tvIntentionalCity = tvIntentionalCity;
    this.tvRange = tvRange;
    this.tvTitleHouseArea = tvTitleHouseArea;
    this.tvTitleHouseContact = tvTitleHouseContact;
    this.tvTitleHouseType = tvTitleHouseType;
    this.tvTitleIntentionalCity = tvTitleIntentionalCity;
    this.tvTitleTotalBudget = tvTitleTotalBudget;
    this.vTitleBar = vTitleBar;
  }

  /**
   * Abstract so the subclass can store the handler and set its own dirty bit.
   */
  public abstract void setClick(@Nullable HelpFindHouseActivity.Click click);

  @Nullable
  public HelpFindHouseActivity.Click getClick() {
    return mClick;
  }

  /**
   * Abstract so the subclass can set the view-model bit, which makes the next rebind re-read every
   * LiveData from the new model.
   */
  public abstract void setVm(@Nullable HelpFindHouseViewModel vm);

  @Nullable
  public HelpFindHouseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityHelpFindHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpFindHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and binds it. With attachToRoot false,
    // root only supplies layout params.
    return ViewDataBinding.<ActivityHelpFindHouseBinding>inflateInternal(inflater, R.layout.activity_help_find_house, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpFindHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpFindHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root without parent layout params.
    return ViewDataBinding.<ActivityHelpFindHouseBinding>inflateInternal(inflater, R.layout.activity_help_find_house, null, false, component);
  }

  /**
   * The view must come from activity_help_find_house, because the layout id handed to the base is
   * fixed.
   */
  public static ActivityHelpFindHouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpFindHouseBinding bind(@NonNull View view, @Nullable Object component) {
    // The base returns a ViewDataBinding, so the cast narrows it to this layout's type.
    return (ActivityHelpFindHouseBinding)bind(component, view, R.layout.activity_help_find_house);
  }
}
