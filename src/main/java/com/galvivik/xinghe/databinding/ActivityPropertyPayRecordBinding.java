/*
 * Holds typed references to the views of the activity_property_pay_record layout and the two
 * bindable variables it shows: a PropertyPayRecordViewModel and a PropertyPayRecordActivity.Click
 * handler. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. When the caller passes no component, DataBindingUtil's
 * default component is used. The constructor fills the view fields once and they are never
 * reassigned. The variables are written only through the abstract setters, whose subclass also
 * schedules a rebind; the getters return the last value set.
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
import androidx.legacy.widget.Space;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.payrecord.model.PropertyPayRecordViewModel;
import com.elmemex.mvvm.ui.payrecord.ui.PropertyPayRecordActivity;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityPropertyPayRecordBinding extends ViewDataBinding {
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ActionBarCommon vTitleBar;

  /**
   * This is the binding of the included recycler layout, not a plain view. Its pending work and
   * lifecycle owner are driven through this outer binding.
   */
  @NonNull
  public final ViewForRecycleBinding viewForRecycle;

  /**
   * Returned by getVm. It stays null until setVm is called, and null is an accepted value.
   */
  @Bindable
  protected PropertyPayRecordViewModel mVm;

  /**
   * Returned by getClick. If it is null, taps on the bound views reach no handler.
   */
  @Bindable
  protected PropertyPayRecordActivity.Click mClick;

  protected ActivityPropertyPayRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space space1, Space space2, TextView tvStatus, TextView tvType,
      ActionBarCommon vTitleBar, ViewForRecycleBinding viewForRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.space1 = space1;
    this.space2 = space2;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.vTitleBar = vTitleBar;
    this.viewForRecycle = viewForRecycle;
  }

  public abstract void setVm(@Nullable PropertyPayRecordViewModel vm);

  @Nullable
  public PropertyPayRecordViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable PropertyPayRecordActivity.Click click);

  @Nullable
  public PropertyPayRecordActivity.Click getClick() {
    return mClick;
  }

  /**
   * Inflates and, when attachToRoot is true, adds the view to root, following LayoutInflater's
   * meaning of that flag.
   */
  @NonNull
  public static ActivityPropertyPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPropertyPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPropertyPayRecordBinding>inflateInternal(inflater, R.layout.activity_property_pay_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityPropertyPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPropertyPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPropertyPayRecordBinding>inflateInternal(inflater, R.layout.activity_property_pay_record, null, false, component);
  }

  /**
   * The view must be the root of an activity_property_pay_record inflation. The result of the
   * shared bind lookup is cast to this type.
   */
  @NonNull
  public static ActivityPropertyPayRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPropertyPayRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPropertyPayRecordBinding)bind(component, view, R.layout.activity_property_pay_record);
  }
}
