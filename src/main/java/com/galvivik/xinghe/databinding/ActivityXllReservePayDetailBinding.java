/*
 * Holds typed references to the views of the activity_xll_reserve_pay_detail layout and to the
 * bindings of its two included layouts. Its static factories either inflate that layout or bind a
 * view already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * and both bind overloads end in ViewDataBinding.bind. Each passes the same layout id, so the
 * subclass matched to that layout fills the fields.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * The class is abstract, so only a subclass can construct it. Every field is final and set once in
 * the constructor, so callers can read the fields at any time after creation.
 */
public abstract class ActivityXllReservePayDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoom;

  @NonNull
  public final TextView tvRealAmount;

  @NonNull
  public final TextView tvRealAmountTitle;

  @NonNull
  public final TextView tvRoomInfo;

  @NonNull
  public final TextView tvRoomInfoTitle;

  @NonNull
  public final ActionBarCommon vTitleBar;

  /**
   * This is the binding object of an included layout, not a plain view, and its own views are
   * reached through it.
   */
  @NonNull
  public final ViewPayRecordPayDataBinding viewPayRecordPayData;

  /**
   * This is the second included layout's binding; the subclass takes it from the array slot that
   * comes before viewPayRecordPayData.
   */
  @NonNull
  public final ViewPayDetailTopBinding viewTop;

  protected ActivityXllReservePayDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoom, TextView tvRealAmount,
      TextView tvRealAmountTitle, TextView tvRoomInfo, TextView tvRoomInfoTitle,
      ActionBarCommon vTitleBar, ViewPayRecordPayDataBinding viewPayRecordPayData,
      ViewPayDetailTopBinding viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoom = clRoom;
    this.tvRealAmount = tvRealAmount;
    this.tvRealAmountTitle = tvRealAmountTitle;
    this.tvRoomInfo = tvRoomInfo;
    this.tvRoomInfoTitle = tvRoomInfoTitle;
    this.vTitleBar = vTitleBar;
    this.viewPayRecordPayData = viewPayRecordPayData;
    this.viewTop = viewTop;
  }

  /**
   * Delegates to the four-argument overload, passing the process-wide default binding component.
   */
  @NonNull
  public static ActivityXllReservePayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXllReservePayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXllReservePayDetailBinding>inflateInternal(inflater, R.layout.activity_xll_reserve_pay_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXllReservePayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attachToRoot, so the inflated tree comes back unattached
   * and the caller must add it.
   */
  @Deprecated
  @NonNull
  public static ActivityXllReservePayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityXllReservePayDetailBinding>inflateInternal(inflater, R.layout.activity_xll_reserve_pay_detail, null, false, component);
  }

  public static ActivityXllReservePayDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks ViewDataBinding.bind for the binding tied to this layout id and narrows the result to
   * this type.
   */
  @Deprecated
  public static ActivityXllReservePayDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityXllReservePayDetailBinding)bind(component, view, R.layout.activity_xll_reserve_pay_detail);
  }
}
