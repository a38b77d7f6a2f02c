/*
 * Declares the binding type for the home_part_new_service layout. It holds seven views with ids
 * (one image, two label images, two name texts and two like texts) and the bindable vm and click
 * variables, whose setters a concrete subclass implements. The inflate and bind factories pass
 * R.layout.home_part_new_service and the default binding component to ViewDataBinding, which
 * returns the binding instance mapped to that layout.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.main.HomeFragment;
import com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class HomePartNewServiceBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView imgXinfuwei;
    @NonNull
    public final ShapeableImageView ivServiceLabel;
    @NonNull
    public final ShapeableImageView ivServiceLabel1;
    @NonNull
    public final TextView tvServiceLike;
    @NonNull
    public final TextView tvServiceLike1;
    @NonNull
    public final TextView tvServiceName;
    @NonNull
    public final TextView tvServiceName1;
    /**
     * The concrete subclass reads these when it binds; getVm and getClick return them as they
     * stand, which is null until a setter runs.
     */
    @Bindable
    protected HomeFragmentViewModel mVm;
    @Bindable
    protected HomeFragment.ClickProxy mClick;
    /**
     * _localFieldCount is the number of observable slots the subclass registers, and it is passed
     * straight to ViewDataBinding.
     */
    protected HomePartNewServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ShapeableImageView imgXinfuwei,
                                        ShapeableImageView ivServiceLabel,
                                        ShapeableImageView ivServiceLabel1,
                                        TextView tvServiceLike, TextView tvServiceLike1, TextView tvServiceName,
                                        TextView tvServiceName1) {
        super(_bindingComponent,_root, _localFieldCount);
        this.imgXinfuwei = imgXinfuwei;
        this.ivServiceLabel = ivServiceLabel;
        this.ivServiceLabel1 = ivServiceLabel1;
        this.tvServiceLike = tvServiceLike;
        this.tvServiceLike1 = tvServiceLike1;
        this.tvServiceName = tvServiceName;
        this.tvServiceName1 = tvServiceName1;
    }

    public abstract void setVm(@Nullable HomeFragmentViewModel vm);
    public abstract void setClick(@Nullable HomeFragment.ClickProxy click);
    @Nullable
    public HomeFragmentViewModel getVm() {
        return this.mVm;
    }
    @Nullable
    public HomeFragment.ClickProxy getClick() {
        return this.mClick;
    }
    @NonNull
    public static HomePartNewServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // returned root view itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomePartNewServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            return androidx.databinding.ViewDataBinding.<HomePartNewServiceBinding>inflateInternal(inflater, R.layout.home_part_new_service, root, attachToRoot, component);
    }
    @NonNull
    public static HomePartNewServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomePartNewServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
            return androidx.databinding.ViewDataBinding.<HomePartNewServiceBinding>inflateInternal(inflater, R.layout.home_part_new_service, null, false, component);
    }
    @NonNull
    public static HomePartNewServiceBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomePartNewServiceBinding bind(@NonNull View view,
                                                 @Nullable Object component) {
            return (HomePartNewServiceBinding)bind(component, view, R.layout.home_part_new_service);
    }
}
