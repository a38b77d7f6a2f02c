/*
 * Declares the public view handles and the bindable vm and click slots for
 * R.layout.home_part_notice, plus static factories that inflate or wrap that layout.
 * HomePartNoticeBindingImpl supplies the setters and the rebind logic; the getters here only
 * return what those setters stored.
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

public abstract class HomePartNoticeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivHomeNotice;
    @NonNull
    public final com.xuexiang.xui.widget.textview.marqueen.MarqueeView mvHomeNotice;
    @NonNull
    public final android.widget.TextView tvHomeFeecost;

    @Bindable
    protected com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel mVm;
    @Bindable
    protected com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy mClick;

    /**
     * The subclass passes its count of observed local fields and the three views it cast from its
     * bindings array.
     */
    protected HomePartNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivHomeNotice, com.xuexiang.xui.widget.textview.marqueen.MarqueeView mvHomeNotice,
        android.widget.TextView tvHomeFeecost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHomeNotice = ivHomeNotice;
        this.mvHomeNotice = mvHomeNotice;
        this.tvHomeFeecost = tvHomeFeecost;
    }
    /**
     * The getter returns the value last stored by the subclass's setter, and null until one is
     * set.
     */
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
    public static HomePartNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomePartNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomePartNoticeBinding>inflateInternal(inflater, R.layout.home_part_notice, root, attachToRoot, component);
    }
    @NonNull
    public static HomePartNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomePartNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomePartNoticeBinding>inflateInternal(inflater, R.layout.home_part_notice, null, false, component);
    }
    /**
     * Wraps a view already inflated from home_part_notice instead of inflating a new one, using
     * the default component.
     */
    @NonNull
    public static HomePartNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomePartNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomePartNoticeBinding)bind(component, view, R.layout.home_part_notice);
    }
}
