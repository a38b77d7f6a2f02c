/*
 * Declares the typed binding for the switch-room layout. Its public final fields expose five
 * views, and mViewModel holds the bound ComplainSelectRoomViewModel. Static inflate and bind
 * methods build an instance from R.layout.act_complain_switch_room. The overloads without a
 * component forward to the deprecated ones, passing DataBindingUtil.getDefaultComponent(); those
 * call ViewDataBinding.inflateInternal or bind. Subclasses must supply setViewModel and the view
 * lookups; ActComplainSwitchRoomBindingImpl does so.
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

import com.drake.statelayout.StateLayout;
import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.complain.viewmodel.ComplainSelectRoomViewModel;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActComplainSwitchRoomBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never reassigned, so callers can read it
   * directly after inflation.
   */
  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvUseLabel;

  @NonNull
  public final StateLayout vStateLayout;

  @NonNull
  public final ActionBarCommon vTitleBar;

  /**
   * The subclass setViewModel writes this field and then raises a property change so the layout
   * rebinds. getViewModel returns null until a model is set.
   */
  @Bindable
  protected ComplainSelectRoomViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observable registrations; the subclass passes
   * how many slots it uses.
   */
  protected ActComplainSwitchRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView tvProjectName, @NonNull TextView tvRoomName, @NonNull TextView tvUseLabel,
      @NonNull StateLayout vStateLayout, @NonNull ActionBarCommon vTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProjectName = tvProjectName;
    this.tvRoomName = tvRoomName;
    this.tvUseLabel = tvUseLabel;
    this.vStateLayout = vStateLayout;
    this.vTitleBar = vTitleBar;
  }

  public abstract void setViewModel(@Nullable ComplainSelectRoomViewModel viewModel);

  @Nullable
  public ComplainSelectRoomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActComplainSwitchRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set through DataBindingUtil; when none is set, this
    // matches passing null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActComplainSwitchRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is not attached anywhere; the
    // caller must add getRoot() to a window or parent itself.
    return ViewDataBinding.<ActComplainSwitchRoomBinding>inflateInternal(inflater, R.layout.act_complain_switch_room, null, false, component);
  }

  @NonNull
  public static ActComplainSwitchRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActComplainSwitchRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActComplainSwitchRoomBinding>inflateInternal(inflater, R.layout.act_complain_switch_room, root, attachToRoot, component);
  }

  public static ActComplainSwitchRoomBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from act_complain_switch_room instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActComplainSwitchRoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActComplainSwitchRoomBinding)bind(component, view, R.layout.act_complain_switch_room);
  }
}
