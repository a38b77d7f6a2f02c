/*
 * Declares the data-binding handle for the complaint-list layout: a title bar, the binding of an
 * included view_for_recycle layout, and a bindable ComplaintListModel. The static factories all
 * inflate or bind R.layout.activity_complaint_list, and setVm is left to the concrete subclass.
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
import com.elmemex.mvvm.ui.myself.model.ComplaintListModel;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityComplaintListBinding extends ViewDataBinding {
  @NonNull
  public final ActionBarCommon vTitleBar;

  /**
   * This is the included layout's binding rather than a plain view, so its views are reached
   * through it.
   */
  @NonNull
  public final ViewForRecycleBinding viewForRecycle;

  /**
   * Returned by getVm; whether setting it redraws anything depends on the subclass.
   */
  @Bindable
  protected ComplaintListModel mVm;

  /**
   * Receives the title bar and the included binding, both already built from the inflated
   * hierarchy.
   */
  protected ActivityComplaintListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarCommon vTitleBar, ViewForRecycleBinding viewForRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vTitleBar = vTitleBar;
    this.viewForRecycle = viewForRecycle;
  }

  public abstract void setVm(@Nullable ComplaintListModel vm);

  @Nullable
  public ComplaintListModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_complaint_list, creating the included binding along with this one.
    return ViewDataBinding.<ActivityComplaintListBinding>inflateInternal(inflater, R.layout.activity_complaint_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityComplaintListBinding>inflateInternal(inflater, R.layout.activity_complaint_list, null, false, component);
  }

  @NonNull
  public static ActivityComplaintListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityComplaintListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_complaint_list layout.
    return (ActivityComplaintListBinding)bind(component, view, R.layout.activity_complaint_list);
  }
}
