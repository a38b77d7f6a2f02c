/*
 * Holds typed references to the views of the share-space sign-up result layout and offers the
 * static ways to get them. The inflate overloads create the view tree from
 * R.layout.activity_xll_share_space_sign_up_result, and the bind overloads wrap a tree that
 * already exists. In both cases ViewDataBinding builds the concrete subclass, which passes every
 * view to the protected constructor. The included pay-data section is exposed as its own binding
 * object, so callers reach its views through viewPayRecordPayData.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityXllShareSpaceSignUpResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ActionBarCommon titleBar;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvChargeTitle;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPersonTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvSignUpStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTips;

  /**
   * This is a binding for the included pay-data layout, not a View. The subclass runs its pending
   * bindings together with this binding's own.
   */
  @NonNull
  public final ViewPayRecordPayDataBinding viewPayRecordPayData;

  /**
   * Receives each view already resolved and cast by the subclass. _localFieldCount tells
   * ViewDataBinding how many observable fields to track. Every field is final, so these references
   * stay fixed for the life of the binding.
   */
  protected ActivityXllShareSpaceSignUpResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTop, ActionBarCommon titleBar, TextView tvCharge,
      TextView tvChargeTitle, TextView tvPerson, TextView tvPersonTitle, TextView tvPhone,
      TextView tvPhoneTitle, TextView tvSignUpStatus, TextView tvTime, TextView tvTimeTitle,
      TextView tvTips, ViewPayRecordPayDataBinding viewPayRecordPayData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTop = ivTop;
    this.titleBar = titleBar;
    this.tvCharge = tvCharge;
    this.tvChargeTitle = tvChargeTitle;
    this.tvPerson = tvPerson;
    this.tvPersonTitle = tvPersonTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSignUpStatus = tvSignUpStatus;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTips = tvTips;
    this.viewPayRecordPayData = viewPayRecordPayData;
  }

  @NonNull
  public static ActivityXllShareSpaceSignUpResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the component-taking overload with the default component registered in
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXllShareSpaceSignUpResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityXllShareSpaceSignUpResultBinding>inflateInternal(inflater, R.layout.activity_xll_share_space_sign_up_result, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityXllShareSpaceSignUpResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXllShareSpaceSignUpResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so layout params on the root are not applied and the
    // returned root is detached. The caller must place it in a hierarchy, for example with
    // setContentView.
    return ViewDataBinding.<ActivityXllShareSpaceSignUpResultBinding>inflateInternal(inflater, R.layout.activity_xll_share_space_sign_up_result, null, false, component);
  }

  public static ActivityXllShareSpaceSignUpResultBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout, because the layout id passed
    // below selects what gets built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXllShareSpaceSignUpResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the work to ViewDataBinding with this layout's id and casts the result down to this
    // type.
    return (ActivityXllShareSpaceSignUpResultBinding)bind(component, view, R.layout.activity_xll_share_space_sign_up_result);
  }
}
