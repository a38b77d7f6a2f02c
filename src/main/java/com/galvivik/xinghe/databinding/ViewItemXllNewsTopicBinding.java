/*
 * Exposes the five views of the view_item_xll_news_topic layout as final fields, plus one bindable
 * XllNewsBean.Content. Instances come from the static inflate and bind factories. Each factory
 * hands this layout's id to the data binding library and receives the concrete subclass. Data is
 * then supplied through setBean and read back with getBean. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.xll.bean.XllNewsBean;

public abstract class ViewItemXllNewsTopicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Set through setBean in the subclass, which also schedules the rebind. Writing the field
   * directly does not refresh the views.
   */
  @Bindable
  protected XllNewsBean.Content mBean;

  /**
   * The parameter order must match the casts in the subclass constructor, which takes each view
   * from a fixed slot of the bindings array.
   */
  protected ViewItemXllNewsTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout item, ImageView ivTop, TextView tvContent, TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivTop = ivTop;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * The subclass stores the bean, sets dirty bit 0x1 and requests a rebind that copies the title
   * into tvTitle.
   */
  public abstract void setBean(@Nullable XllNewsBean.Content bean);

  @Nullable
  public XllNewsBean.Content getBean() {
    // Null until setBean is first called.
    return mBean;
  }

  @NonNull
  public static ViewItemXllNewsTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemXllNewsTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemXllNewsTopicBinding>inflateInternal(inflater, R.layout.view_item_xll_news_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemXllNewsTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemXllNewsTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout attributes on the XML root take effect only once the caller
    // adds the view to a container.
    return ViewDataBinding.<ViewItemXllNewsTopicBinding>inflateInternal(inflater, R.layout.view_item_xll_news_topic, null, false, component);
  }

  @NonNull
  public static ViewItemXllNewsTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemXllNewsTopicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from this layout, since the lookup is keyed by its id.
    return (ViewItemXllNewsTopicBinding)bind(component, view, R.layout.view_item_xll_news_topic);
  }
}
