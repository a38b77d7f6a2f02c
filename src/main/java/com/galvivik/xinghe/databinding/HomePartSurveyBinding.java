/*
 * Base type for the R.layout.home_part_survey binding. It holds one public view handle, llKanKan,
 * the bindable vm and click slots with abstract setters, and static factories that either inflate
 * the layout or wrap a view that is already inflated.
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

public abstract class HomePartSurveyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llKanKan;

    @Bindable
    protected com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel mVm;
    @Bindable
    protected com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy mClick;

    /**
     * The subclass passes its count of observed local fields and the view it took from its
     * bindings array.
     */
    protected HomePartSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout llKanKan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llKanKan = llKanKan;
    }
    /**
     * The getters return the value last stored by the subclass's setter, and null until one is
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
    public static HomePartSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomePartSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomePartSurveyBinding>inflateInternal(inflater, R.layout.home_part_survey, root, attachToRoot, component);
    }
    @NonNull
    public static HomePartSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomePartSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomePartSurveyBinding>inflateInternal(inflater, R.layout.home_part_survey, null, false, component);
    }
    @NonNull
    public static HomePartSurveyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomePartSurveyBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomePartSurveyBinding)bind(component, view, R.layout.home_part_survey);
    }
}
