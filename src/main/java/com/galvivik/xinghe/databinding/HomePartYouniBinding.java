/*
 * Declares the base binding for the home_part_youni layout. It holds the logo image view and the
 * two bindable variables, a view model and a click proxy, and offers static factories that inflate
 * or attach the layout. Setting either variable goes through the abstract setters, which the
 * implementing class uses to mark the binding for a rebind.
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

public abstract class HomePartYouniBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivActivityLogo;
    @Bindable
    protected HomeFragmentViewModel mVm;
    @Bindable
    protected HomeFragment.ClickProxy mClick;

    /**
     * _localFieldCount is how many observable fields the subclass watches; the logo view arrives
     * already mapped from the subclass's view array.
     */
    protected HomePartYouniBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView ivActivityLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivActivityLogo = ivActivityLogo;
    }

    public abstract void setVm(@Nullable com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel Vm);
    @Nullable
    public com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy Click);
    @Nullable
    public com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy getClick() {
        return mClick;
    }

    @NonNull
    public static HomePartYouniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil; the deprecated overload
        // below takes an explicit one and does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomePartYouniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomePartYouniBinding>inflateInternal(inflater, R.layout.home_part_youni, root, attachToRoot, component);
    }
    @NonNull
    public static HomePartYouniBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomePartYouniBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<HomePartYouniBinding>inflateInternal(inflater, R.layout.home_part_youni, null, false, component);
    }
    @NonNull
    public static HomePartYouniBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomePartYouniBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already hold the home_part_youni layout; the result of the general bind
        // lookup is cast to this type.
        return (HomePartYouniBinding)bind(component, view, R.layout.home_part_youni);
    }
}
