/*
 * Declares the typed binding for the view_item_xll_news_video_2 layout, holding the four views it
 * exposes and a bindable video bean. Static factories inflate the layout or bind an existing view;
 * each reaches ViewDataBinding through the layout id and casts the result to this type. setBean is
 * left abstract, and the concrete subclass stores the bean and schedules a rebind.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.xll.bean.XllVideoBean;

public abstract class ViewItemXllNewsVideo2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final ImageView ivTopPlay;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;
    /**
     * Read by getBean and by the subclass's executeBindings, and written through the subclass's
     * setBean.
     */
    @Bindable
    protected XllVideoBean.Content mBean;

    protected ViewItemXllNewsVideo2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTop, ImageView ivTopPlay, TextView tvName, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTop = ivTop;
        this.ivTopPlay = ivTopPlay;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    public abstract void setBean(@Nullable XllVideoBean.Content Bean);

    @Nullable
    public XllVideoBean.Content getBean() {
        return mBean;
    }

    @NonNull
    public static ViewItemXllNewsVideo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; with attachToRoot true the inflated
        // view is added to root, otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewItemXllNewsVideo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewItemXllNewsVideo2Binding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_item_xll_news_video_2, root, attachToRoot, component);
    }

    @NonNull
    public static ViewItemXllNewsVideo2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewItemXllNewsVideo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewItemXllNewsVideo2Binding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_item_xll_news_video_2, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, again with the default component.
     */
    public static ViewItemXllNewsVideo2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewItemXllNewsVideo2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ViewItemXllNewsVideo2Binding)bind(component, view, R.layout.view_item_xll_news_video_2);
    }
}
