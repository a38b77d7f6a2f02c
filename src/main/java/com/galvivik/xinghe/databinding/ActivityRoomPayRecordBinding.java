/*
 * Holds typed references to the views of the activity_room_pay_record layout and its one bindable
 * variable, a RoomPayRecordModel. Every inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. When no component
 * is passed, DataBindingUtil's default component is used. The constructor sets the views once, and
 * the model is written only through the abstract setVm.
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
import com.elmemex.mvvm.ui.payrecord.model.RoomPayRecordModel;
import com.noober.background.view.BLConstraintLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityRoomPayRecordBinding extends ViewDataBinding {
  /**
   * This container's visibility is switched opposite to tvEmpty. The included recycler layout sits
   * inside it, so hiding it hides the list as well.
   */
  @NonNull
  public final BLConstraintLayout clPendingBill;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPendingBill;

  @NonNull
  public final ActionBarCommon vTitleBar;

  /**
   * This is the binding of the included recycler layout rather than a view. The subclass forwards
   * invalidation, lifecycle owner and rebinds to it.
   */
  @NonNull
  public final ViewForRecycleBinding viewForRecycle;

  /**
   * Returned by getVm. It stays null until setVm is called, and null is accepted.
   */
  @Bindable
  protected RoomPayRecordModel mVm;

  protected ActivityRoomPayRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLConstraintLayout clPendingBill, TextView tvEmpty, TextView tvPendingBill,
      ActionBarCommon vTitleBar, ViewForRecycleBinding viewForRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPendingBill = clPendingBill;
    this.tvEmpty = tvEmpty;
    this.tvPendingBill = tvPendingBill;
    this.vTitleBar = vTitleBar;
    this.viewForRecycle = viewForRecycle;
  }

  public abstract void setVm(@Nullable RoomPayRecordModel vm);

  @Nullable
  public RoomPayRecordModel getVm() {
    return mVm;
  }

  /**
   * Inflates and, when attachToRoot is true, adds the view to root, as LayoutInflater does.
   */
  @NonNull
  public static ActivityRoomPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRoomPayRecordBinding>inflateInternal(inflater, R.layout.activity_room_pay_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityRoomPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRoomPayRecordBinding>inflateInternal(inflater, R.layout.activity_room_pay_record, null, false, component);
  }

  /**
   * The view must come from an activity_room_pay_record inflation. The shared lookup result is
   * cast to this type.
   */
  @NonNull
  public static ActivityRoomPayRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomPayRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRoomPayRecordBinding)bind(component, view, R.layout.activity_room_pay_record);
  }
}
