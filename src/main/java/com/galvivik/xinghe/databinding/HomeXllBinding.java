/*
 * Declares a binding for the home_xll layout that carries no data variables, only references to
 * its views. These are seven constraint guidelines, a background and an icon image, the llEnd
 * container and a RecyclerView named ry. Callers obtain it through the static inflate or bind
 * factories and then work with the views directly.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

public abstract class HomeXllBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline1;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline2;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline3;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline4;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline5;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline6;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline7;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final com.noober.background.view.BLLinearLayout llEnd;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView ry;

    /**
     * Every view argument is stored as-is in a public final field; _localFieldCount tells the base
     * class how many observable fields a subclass watches.
     */
    protected HomeXllBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline1
        , androidx.constraintlayout.widget.Guideline guideline2
        , androidx.constraintlayout.widget.Guideline guideline3
        , androidx.constraintlayout.widget.Guideline guideline4
        , androidx.constraintlayout.widget.Guideline guideline5
        , androidx.constraintlayout.widget.Guideline guideline6
        , androidx.constraintlayout.widget.Guideline guideline7
        , android.widget.ImageView ivBg
        , android.widget.ImageView ivIcon
        , com.noober.background.view.BLLinearLayout llEnd
        , androidx.recyclerview.widget.RecyclerView ry
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.ivBg = ivBg;
        this.ivIcon = ivIcon;
        this.llEnd = llEnd;
        this.ry = ry;
    }

    @NonNull
    public static HomeXllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, then inflates home_xll into root, attaching
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeXllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeXllBinding>inflateInternal(inflater, R.layout.home_xll, root, attachToRoot, component);
    }
    @NonNull
    public static HomeXllBinding inflate(@NonNull LayoutInflater inflater) {
        // In this parentless variant, null root and false are passed on, so the caller must add
        // the returned root view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeXllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomeXllBinding>inflateInternal(inflater, R.layout.home_xll, null, false, component);
    }
    @NonNull
    public static HomeXllBinding bind(@NonNull View view) {
        // For a view already inflated from home_xll; the default component is passed on to the
        // deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeXllBinding bind(@NonNull View view, @Nullable Object component) {
        // The general lookup returns a ViewDataBinding, which is cast here to this layout's type.
        return (HomeXllBinding)bind(component, view, R.layout.home_xll);
    }
}
