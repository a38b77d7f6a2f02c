/*
 * Binds the item_room_list layout to a ComplainSelectRoomItemViewModel and exposes its four
 * TextViews as public fields. The static inflate and bind methods create an instance for a new or
 * already inflated view, and mViewModel backs getViewModel. setViewModel is abstract, so the
 * subclass decides how a new view model is applied to those views and when they are refreshed.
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
import com.elmemex.mvvm.ui.complain.viewmodel.ComplainSelectRoomItemViewModel;

public abstract class ItemRoomListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvUserKind;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected ComplainSelectRoomItemViewModel mViewModel;

  protected ItemRoomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvProjectName, TextView tvRoomName, TextView tvSwitch, TextView tvUserKind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvProjectName = tvProjectName;
    this.tvRoomName = tvRoomName;
    this.tvSwitch = tvSwitch;
    this.tvUserKind = tvUserKind;
  }

  public abstract void setViewModel(@Nullable ComplainSelectRoomItemViewModel viewModel);

  @Nullable
  public ComplainSelectRoomItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRoomListBinding>inflateInternal(inflater, R.layout.item_room_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload taking a component, passing the default one, so no parent is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root parameters are not applied until the caller attaches the
    // view.
    return ViewDataBinding.<ItemRoomListBinding>inflateInternal(inflater, R.layout.item_room_list, null, false, component);
  }

  public static ItemRoomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoomListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_room_list, through
    // ViewDataBinding's static bind.
    return (ItemRoomListBinding)bind(component, view, R.layout.item_room_list);
  }
}
