/*
 * Gives typed access to the view_item_xll_news_topic_for_favourite layout. It has the same item,
 * ivTop, tvContent, tvTitle and viewLine fields as the topic binding, plus a cancel-favourite
 * Button. It holds one bindable XllNewsBean.Content. Every inflate and bind factory passes this
 * layout's id to the data binding library and returns the concrete subclass that fills the six
 * final fields. setBean is abstract, so how the bean reaches the views depends on that subclass.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class ViewItemXllNewsTopicForFavouriteBinding extends ViewDataBinding {
  /**
   * The first view parameter of the constructor, so a subclass must pass the button before the
   * container.
   */
  @NonNull
  public final Button btnCancelFavorite;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Stored by the subclass's setBean. Writing the field directly does not notify listeners or
   * request a rebind.
   */
  @Bindable
  protected XllNewsBean.Content mBean;

  /**
   * The order of view parameters must match what the subclass takes from its bindings array, or
   * the casts there fail.
   */
  protected ViewItemXllNewsTopicForFavouriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancelFavorite, ConstraintLayout item, ImageView ivTop,
      TextView tvContent, TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelFavorite = btnCancelFavorite;
    this.item = item;
    this.ivTop = ivTop;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * Accepts null. What a null bean shows depends on the subclass's bindings.
   */
  public abstract void setBean(@Nullable XllNewsBean.Content bean);

  @Nullable
  public XllNewsBean.Content getBean() {
    // Returns the last stored reference, or null before any setBean.
    return mBean;
  }

  @NonNull
  public static ViewItemXllNewsTopicForFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemXllNewsTopicForFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the root
    // view itself.
    return ViewDataBinding.<ViewItemXllNewsTopicForFavouriteBinding>inflateInternal(inflater, R.layout.view_item_xll_news_topic_for_favourite, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemXllNewsTopicForFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemXllNewsTopicForFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so layout attributes on the XML root apply only after the view is added to a
    // container.
    return ViewDataBinding.<ViewItemXllNewsTopicForFavouriteBinding>inflateInternal(inflater, R.layout.view_item_xll_news_topic_for_favourite, null, false, component);
  }

  @NonNull
  public static ViewItemXllNewsTopicForFavouriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemXllNewsTopicForFavouriteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library returns the base type. The view must come from this
    // layout, whose id keys the lookup.
    return (ViewItemXllNewsTopicForFavouriteBinding)bind(component, view, R.layout.view_item_xll_news_topic_for_favourite);
  }
}
