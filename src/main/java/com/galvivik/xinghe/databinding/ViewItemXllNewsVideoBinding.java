/*
 * Declares the typed binding for the view_item_xll_news_video layout, exposing its two image
 * views, two text views and a bindable video bean. Static inflate and bind overloads resolve the
 * layout id through ViewDataBinding and cast the result to this type. The concrete subclass
 * supplies setBean and the rebinding logic.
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

public abstract class ViewItemXllNewsVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final ImageView ivTopPlay;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;
    /**
     * Returned by getBean; the subclass's setBean stores into it and its executeBindings reads the
     * title from it.
     */
    @Bindable
    protected XllVideoBean.Content mBean;

    protected ViewItemXllNewsVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTop, ImageView ivTopPlay, TextView tvName, TextView tvTime) {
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
    public static ViewItemXllNewsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component; attachToRoot true adds the new view
        // to root, while false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewItemXllNewsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewItemXllNewsVideoBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_item_xll_news_video, root, attachToRoot, component);
    }

    @NonNull
    public static ViewItemXllNewsVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToRoot false, leaving the caller to place the returned root
        // view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewItemXllNewsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewItemXllNewsVideoBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_item_xll_news_video, null, false, component);
    }

    public static ViewItemXllNewsVideoBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewItemXllNewsVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewItemXllNewsVideoBinding)bind(component, view, R.layout.view_item_xll_news_video);
    }
}
