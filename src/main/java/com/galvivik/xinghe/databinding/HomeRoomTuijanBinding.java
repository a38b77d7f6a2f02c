/*
 * Declares the base binding for the home_room_tuijan layout. It exposes two included child
 * bindings, clGoodHouse2 and clGoodHouse3, a logo image view and the row llItem1. It holds the
 * bindable view model and click proxy, and provides static factories to inflate or attach the
 * layout. setVm and setClick are left for a subclass to implement.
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
import com.elmemex.mvvm.ui.main.HomeFragment;
import com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel;

public abstract class HomeRoomTuijanBinding extends ViewDataBinding {
    @NonNull
    public final ItemGoodHouse1Binding clGoodHouse2;
    @NonNull
    public final ItemGoodHouse2Binding clGoodHouse3;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivActivityLogo;
    @NonNull
    public final android.widget.LinearLayout llItem1;
    @Bindable
    protected HomeFragmentViewModel mVm;
    @Bindable
    protected HomeFragment.ClickProxy mClick;

    /**
     * Receives views already mapped by a subclass and only stores them; _localFieldCount sets how
     * many observable fields the subclass watches.
     */
    protected HomeRoomTuijanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ItemGoodHouse1Binding clGoodHouse2
        , ItemGoodHouse2Binding clGoodHouse3
        , com.google.android.material.imageview.ShapeableImageView ivActivityLogo
        , android.widget.LinearLayout llItem1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clGoodHouse2 = clGoodHouse2;
        this.clGoodHouse3 = clGoodHouse3;
        this.ivActivityLogo = ivActivityLogo;
        this.llItem1 = llItem1;
    }

    public abstract void setVm(@Nullable com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel Vm);
    @Nullable
    public com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable HomeFragment.ClickProxy Click);
    @Nullable
    public com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy getClick() {
        return mClick;
    }

    @NonNull
    public static HomeRoomTuijanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil to the deprecated overload, which
        // inflates home_room_tuijan and attaches it to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeRoomTuijanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeRoomTuijanBinding>inflateInternal(inflater, R.layout.home_room_tuijan, root, attachToRoot, component);
    }
    @NonNull
    public static HomeRoomTuijanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeRoomTuijanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller adds the returned root view to
        // a hierarchy itself.
        return ViewDataBinding.<HomeRoomTuijanBinding>inflateInternal(inflater, R.layout.home_room_tuijan, null, false, component);
    }
    @NonNull
    public static HomeRoomTuijanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeRoomTuijanBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view already inflated from home_room_tuijan; the general lookup's result is
        // cast to this type.
        return (HomeRoomTuijanBinding)bind(component, view, R.layout.home_room_tuijan);
    }
}
