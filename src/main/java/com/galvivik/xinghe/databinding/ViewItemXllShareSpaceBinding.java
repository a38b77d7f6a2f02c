/*
 * Declares the typed binding for the share space item layout, whose root is a CardView holding an
 * image and four text views, with no bindable variable. Every static inflate and bind overload
 * resolves R.layout.view_item_xll_share_space through ViewDataBinding and casts the result to this
 * type. The concrete subclass maps the views.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

public abstract class ViewItemXllShareSpaceBinding extends ViewDataBinding {
    @NonNull
    public final CardView item;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final TextView tvChargeType;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvReserveType;

    /**
     * References are final and set once here; the subclass fills them from its mapped array.
     */
    protected ViewItemXllShareSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView item, ImageView ivTop, TextView tvChargeType, TextView tvContent, TextView tvName, TextView tvReserveType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
        this.ivTop = ivTop;
        this.tvChargeType = tvChargeType;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvReserveType = tvReserveType;
    }

    @NonNull
    public static ViewItemXllShareSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component; attachToRoot true places the new view
        // inside root, while false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewItemXllShareSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewItemXllShareSpaceBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_item_xll_share_space, root, attachToRoot, component);
    }

    @NonNull
    public static ViewItemXllShareSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching, so the caller places the returned root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewItemXllShareSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewItemXllShareSpaceBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_item_xll_share_space, null, false, component);
    }

    public static ViewItemXllShareSpaceBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewItemXllShareSpaceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewItemXllShareSpaceBinding)bind(component, view, R.layout.view_item_xll_share_space);
    }
}
