/*
 * Exposes the ten views of the view_item_xll_news_comment_parent layout as final fields. It also
 * holds one bindable value, an XllNewsCommentBean.Data, which the layout's expressions read.
 * Callers get an instance through inflate or bind, all of which go through the data binding
 * library with this layout's id. They then supply data with setBean, and getBean returns whatever
 * was last stored. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.xll.bean.XllNewsCommentBean;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ViewItemXllNewsCommentParentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivDoComment;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivReplyEmotion;

  @NonNull
  public final LinearLayout llImage;

  /**
   * ry and ryImage are separate RecyclerViews. The concrete subclass sets ry's visibility from the
   * bean's children list and never touches ryImage.
   */
  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final RecyclerView ryImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Set by setBean in the subclass, which also marks it dirty and requests a rebind. Assigning the
   * field directly skips both, so the views keep their old values until another pass runs.
   */
  @Bindable
  protected XllNewsCommentBean.Data mBean;

  /**
   * The parameter order must match the casts in the subclass constructor, which takes each view
   * from a fixed slot of the mapped bindings array.
   */
  protected ViewItemXllNewsCommentParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout item, ImageView ivDoComment,
      ShapeableImageView ivHead, ImageView ivReplyEmotion, LinearLayout llImage, RecyclerView ry,
      RecyclerView ryImage, TextView tvContent, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivDoComment = ivDoComment;
    this.ivHead = ivHead;
    this.ivReplyEmotion = ivReplyEmotion;
    this.llImage = llImage;
    this.ry = ry;
    this.ryImage = ryImage;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * The subclass stores the value, sets dirty bit 0x1 and requests a rebind. A null bean is
   * accepted: it yields an empty name and a hidden children list.
   */
  public abstract void setBean(@Nullable XllNewsCommentBean.Data bean);

  @Nullable
  public XllNewsCommentBean.Data getBean() {
    // Returns the stored reference itself, which is null until setBean is first called.
    return mBean;
  }

  @NonNull
  public static ViewItemXllNewsCommentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemXllNewsCommentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Any parent passed here only supplies layout params, unless attachToRoot is true.
    return ViewDataBinding.<ViewItemXllNewsCommentParentBinding>inflateInternal(inflater, R.layout.view_item_xll_news_comment_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemXllNewsCommentParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemXllNewsCommentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemXllNewsCommentParentBinding>inflateInternal(inflater, R.layout.view_item_xll_news_comment_parent, null, false, component);
  }

  @NonNull
  public static ViewItemXllNewsCommentParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemXllNewsCommentParentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library's bind returns the base ViewDataBinding type.
    return (ViewItemXllNewsCommentParentBinding)bind(component, view, R.layout.view_item_xll_news_comment_parent);
  }
}
