/*
 * Declares view handles for the complaint search list layout, plus static helpers that inflate or
 * bind it. No bindable variable is declared, so the binding only exposes the list, the state
 * layout and the title bar. The helpers without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, which call into ViewDataBinding with
 * R.layout.act_complain_search_list.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.galvivik.xinghe.R;

import per.goweii.actionbarex.ActionBarEx;

public abstract class ActComplainSearchListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView lvList;
    @NonNull
    public final StateLayout vStateLayout;
    @NonNull
    public final ActionBarEx vTitleBar;

    /**
     * Stores the three views looked up by the concrete binding; _localFieldCount is passed
     * straight to ViewDataBinding.
     */
    protected ActComplainSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView lvList
        , StateLayout vStateLayout
        , ActionBarEx vTitleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvList = lvList;
        this.vStateLayout = vStateLayout;
        this.vTitleBar = vTitleBar;
    }


    @NonNull
    public static ActComplainSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActComplainSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActComplainSearchListBinding>inflateInternal(inflater
            , R.layout.act_complain_search_list, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and without attaching; the caller attaches the returned root.
     */
    @NonNull
    public static ActComplainSearchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActComplainSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActComplainSearchListBinding>inflateInternal(inflater
            , R.layout.act_complain_search_list, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout using the default component and casts the
     * result to this type.
     */
    public static ActComplainSearchListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActComplainSearchListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActComplainSearchListBinding)bind(component, view, R.layout.act_complain_search_list);
    }
    }
