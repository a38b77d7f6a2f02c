/*
 * Abstract binding type for the checkout screen. It holds the title bar, amount texts,
 * confirm-payment text, pay-type container and RecyclerView from the activity_checkout layout,
 * plus the bindable Click handler and CheckOutViewModel. Its static inflate and bind methods
 * create the concrete binding for that layout, and the short forms pass the default
 * DataBindingComponent. The concrete class decides how setting each variable affects the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.checkout.ui.CheckOutActivity;
import com.elmemex.mvvm.ui.checkout.viewmodel.CheckOutViewModel;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityCheckoutBinding extends ViewDataBinding {
  /**
   * Holds the last handler passed to setClick; the concrete binding reads it when the confirm
   * button is clicked.
   */
  @Bindable
  protected CheckOutActivity.Click mClick;

  @NonNull
  public final BLConstraintLayout clCheckout;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final BLTextView tvCheckoutAmount;

  @NonNull
  public final BLTextView tvCheckoutAmountTips;

  @NonNull
  public final BLTextView tvCheckoutConfirmPayment;

  @NonNull
  public final TextView tvCheckoutPayTypeTips;

  @NonNull
  public final ActionBarCommon vTitleBar;

  /**
   * Holds the last value passed to setVm.
   */
  @Bindable
  protected CheckOutViewModel mVm;

  /**
   * Each view argument comes from the concrete class's mapped bindings array, where it is indexed
   * by its binding tag or view ID.
   */
  protected ActivityCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLConstraintLayout clCheckout, RecyclerView ry, BLTextView tvCheckoutAmount,
      BLTextView tvCheckoutAmountTips, BLTextView tvCheckoutConfirmPayment,
      TextView tvCheckoutPayTypeTips, ActionBarCommon vTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCheckout = clCheckout;
    this.ry = ry;
    this.tvCheckoutAmount = tvCheckoutAmount;
    this.tvCheckoutAmountTips = tvCheckoutAmountTips;
    this.tvCheckoutConfirmPayment = tvCheckoutConfirmPayment;
    this.tvCheckoutPayTypeTips = tvCheckoutPayTypeTips;
    this.vTitleBar = vTitleBar;
  }

  /**
   * Implementations store the handler and may schedule a rebind.
   */
  public abstract void setClick(@Nullable CheckOutActivity.Click click);

  @Nullable
  public CheckOutActivity.Click getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable CheckOutViewModel vm);

  @Nullable
  public CheckOutViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToParent false, parent only supplies layout params, and the caller must add the
   * returned root itself.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is a DataBindingComponent passed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckoutBinding>inflateInternal(inflater, R.layout.activity_checkout, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is a DataBindingComponent passed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckoutBinding>inflateInternal(inflater, R.layout.activity_checkout, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_checkout layout; the result is cast to this
   * type.
   */
  public static ActivityCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is a DataBindingComponent passed as Object.
   */
  @Deprecated
  public static ActivityCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCheckoutBinding)bind(component, view, R.layout.activity_checkout);
  }
}
