/*
 * Typed handle for the fragment_open_door layout, holding its RecyclerView, SmartRefreshLayout and
 * StateLayout. It also holds a bindable OpenDoorFrgModel slot. The subclass supplies the view
 * fields in its constructor and implements setVm, while getVm returns whatever was last stored.
 * Static inflate and bind methods create the binding either from a fresh inflation or from an
 * existing view, choosing the default DataBindingComponent unless one is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.door.model.OpenDoorFrgModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentOpenDoorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ryOpenDoor;

  @NonNull
  public final SmartRefreshLayout srOpenDoor;

  @NonNull
  public final StateLayout state;

  @Bindable
  protected OpenDoorFrgModel mVm;

  /**
   * Views arrive in the order ryOpenDoor, srOpenDoor, state; the subclass must pass its array
   * slots to match.
   */
  protected FragmentOpenDoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ryOpenDoor, SmartRefreshLayout srOpenDoor, StateLayout state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryOpenDoor = ryOpenDoor;
    this.srOpenDoor = srOpenDoor;
    this.state = state;
  }

  /**
   * Abstract, so the subclass decides whether storing a model also marks the binding dirty.
   */
  public abstract void setVm(@Nullable OpenDoorFrgModel vm);

  @Nullable
  public OpenDoorFrgModel getVm() {
    // Null until setVm or setVariable has stored a model.
    return mVm;
  }

  @NonNull
  public static FragmentOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component explicitly; the non-deprecated ones pass the
    // default.
    return ViewDataBinding.<FragmentOpenDoorBinding>inflateInternal(inflater, R.layout.fragment_open_door, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpenDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached and the caller
    // adds it to a container.
    return ViewDataBinding.<FragmentOpenDoorBinding>inflateInternal(inflater, R.layout.fragment_open_door, null, false, component);
  }

  public static FragmentOpenDoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenDoorBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view, using the layout id to pick the binding class.
    return (FragmentOpenDoorBinding)bind(component, view, R.layout.fragment_open_door);
  }
}
