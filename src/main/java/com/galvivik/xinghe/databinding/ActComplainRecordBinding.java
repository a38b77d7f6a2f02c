/*
 * Declares the view handles and the view model slot for the complaint record layout, plus static
 * helpers that inflate or bind that layout. A concrete subclass supplies setViewModel and the
 * update logic. The helpers without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads, which call into ViewDataBinding with R.layout.act_complain_record.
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
import com.elmemex.mvvm.ui.complain.viewmodel.ComplainRecordViewModel;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import per.goweii.actionbarex.common.ActionBarCommon;

public abstract class ActComplainRecordBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView lvList;
    @NonNull
    public final SmartRefreshLayout twinklingRefreshLayout;
    @NonNull
    public final StateLayout vStateLayout;
    @NonNull
    public final TabLayout vTabLayout;
    @NonNull
    public final ActionBarCommon vTitleBar;

    /**
     * Assigned through setViewModel; getViewModel returns whatever was last assigned, possibly
     * null.
     */
    @Bindable
    protected ComplainRecordViewModel mViewModel;

    /**
     * Stores the views the subclass looked up; _localFieldCount is the number of observed fields
     * the subclass registers.
     */
    protected ActComplainRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView lvList
        , SmartRefreshLayout twinklingRefreshLayout
        , StateLayout vStateLayout
        , TabLayout vTabLayout
        , ActionBarCommon vTitleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvList = lvList;
        this.twinklingRefreshLayout = twinklingRefreshLayout;
        this.vStateLayout = vStateLayout;
        this.vTabLayout = vTabLayout;
        this.vTitleBar = vTitleBar;
    }

    public abstract void setViewModel(@Nullable ComplainRecordViewModel viewModel);

    @Nullable
    public ComplainRecordViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActComplainRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActComplainRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActComplainRecordBinding>inflateInternal(inflater
            , R.layout.act_complain_record, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ActComplainRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActComplainRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActComplainRecordBinding>inflateInternal(inflater
            , R.layout.act_complain_record, null, false, component);
    }
    /**
     * Expects view to be the root of an inflated act_complain_record layout; the result is cast to
     * this type.
     */
    public static ActComplainRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActComplainRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActComplainRecordBinding)bind(component, view, R.layout.act_complain_record);
    }
    }
