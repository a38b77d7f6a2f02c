/*
 * Declares the typed binding for the notice item layout: five view references (the root
 * ConstraintLayout item, ivHead, tvName, tvTime and a BLView) with no bindable variable. The
 * static inflate and bind overloads pass R.layout.view_item_xll_notice to ViewDataBinding and cast
 * the result to this type.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.noober.background.view.BLView;

public abstract class ViewItemXllNoticeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout item;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final BLView viewRead;

    /**
     * The subclass passes a local field count of 0, so no observable fields are tracked for this
     * binding.
     */
    protected ViewItemXllNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout item, ImageView ivHead, TextView tvName, TextView tvTime, BLView viewRead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
        this.ivHead = ivHead;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.viewRead = viewRead;
    }

    @NonNull
    public static ViewItemXllNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component from DataBindingUtil; when attachToRoot is false, root only
        // lends its layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewItemXllNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewItemXllNoticeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_item_xll_notice, root, attachToRoot, component);
    }

    @NonNull
    public static ViewItemXllNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewItemXllNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewItemXllNoticeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_item_xll_notice, null, false, component);
    }

    public static ViewItemXllNoticeBinding bind(@NonNull View view) {
        // Binds a view inflated earlier from this same layout, with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewItemXllNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewItemXllNoticeBinding)bind(component, view, R.layout.view_item_xll_notice);
    }
}
