/*
 * Gives typed access to the seven views of the activity_open_door layout and holds its bindable
 * view model, an OpenDoorMainModel. The views are an EditText, a SmartRefreshLayout, a
 * RecyclerView, a StateLayout, a TabLayout, a title bar and a ViewPager2. The static factories
 * either inflate that layout or wrap a view that is already inflated. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the ones that take one, and those hand
 * the layout id to ViewDataBinding, which returns the concrete subclass. setVm is left to that
 * subclass; getVm reads the stored field.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.door.model.OpenDoorMainModel;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActivityOpenDoorBinding extends ViewDataBinding {
  @NonNull
  public final EditText edOpenDoor;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView ryOpenDoor;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TabLayout tabOpenDoor;

  @NonNull
  public final ActionBarCommon vTitleBar;

  @NonNull
  public final ViewPager2 vpOpenDoor;

  /**
   * Starts as null; getVm returns whatever setVm last stored, or null before any model is set.
   */
  @Bindable
  protected OpenDoorMainModel mVm;

  /**
   * Views arrive in the order the subclass passes them and are stored once, so these references
   * stay fixed for the binding's lifetime.
   */
  protected ActivityOpenDoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edOpenDoor, SmartRefreshLayout refresh, RecyclerView ryOpenDoor, StateLayout state,
      TabLayout tabOpenDoor, ActionBarCommon vTitleBar, ViewPager2 vpOpenDoor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edOpenDoor = edOpenDoor;
    this.refresh = refresh;
    this.ryOpenDoor = ryOpenDoor;
    this.state = state;
    this.tabOpenDoor = tabOpenDoor;
    this.vTitleBar = vTitleBar;
    this.vpOpenDoor = vpOpenDoor;
  }

  /**
   * Abstract so the subclass can both store the model and schedule the rebind of whatever layout
   * expressions read it.
   */
  public abstract void setVm(@Nullable OpenDoorMainModel vm);

  @Nullable
  public OpenDoorMainModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityOpenDoorBinding>inflateInternal(inflater, R.layout.activity_open_door, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityOpenDoorBinding>inflateInternal(inflater, R.layout.activity_open_door, null, false, component);
  }

  public static ActivityOpenDoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenDoorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here selects this layout's binding class.
    return (ActivityOpenDoorBinding)bind(component, view, R.layout.activity_open_door);
  }
}
