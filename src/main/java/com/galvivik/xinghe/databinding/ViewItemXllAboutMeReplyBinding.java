/*
 * Typed handle for the view_item_xll_about_me_reply layout, exposing thirteen final view fields
 * and a bindable mBean of type XllAboutMeBean.Data.Content. setBean is abstract: the subclass
 * stores the bean and schedules a rebind, and getBean only reads back the stored field. The
 * inflate overloads send R.layout.view_item_xll_about_me_reply to ViewDataBinding.inflateInternal,
 * bind wraps a view that is already inflated, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.xll.bean.XllAboutMeBean;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public abstract class ViewItemXllAboutMeReplyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final BLConstraintLayout clPost;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView ivPostImg;

  @NonNull
  public final RecyclerView ryImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final BLTextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected XllAboutMeBean.Data.Content mBean;

  /**
   * Parameter order is the contract with the subclass, which passes views by slot in exactly this
   * order; several parameters are TextView, so swapping two would compile yet attach the wrong
   * view to a field.
   */
  protected ViewItemXllAboutMeReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, BLConstraintLayout clPost,
      ConstraintLayout item, ImageView ivHeadImg, ImageView ivPostImg, RecyclerView ryImg,
      TextView tvContent, TextView tvDel, TextView tvName, TextView tvPostContent,
      BLTextView tvReply, TextView tvTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clPost = clPost;
    this.item = item;
    this.ivHeadImg = ivHeadImg;
    this.ivPostImg = ivPostImg;
    this.ryImg = ryImg;
    this.tvContent = tvContent;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvPostContent = tvPostContent;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  /**
   * Implementations store the bean, mark it dirty and request a rebind; a null bean is allowed.
   */
  public abstract void setBean(@Nullable XllAboutMeBean.Data.Content bean);

  @Nullable
  public XllAboutMeBean.Data.Content getBean() {
    // Returns whatever was last set, or null before any setBean call.
    return mBean;
  }

  @NonNull
  public static ViewItemXllAboutMeReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemXllAboutMeReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the reply row under root, attaching it only if attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_item_xll_about_me_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemXllAboutMeReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemXllAboutMeReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so layout params from a container are not applied and the
    // caller attaches the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_item_xll_about_me_reply, null, false, component);
  }

  public static ViewItemXllAboutMeReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemXllAboutMeReplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on this layout id resolving to this binding type.
    return (ViewItemXllAboutMeReplyBinding)bind(component, view, R.layout.view_item_xll_about_me_reply);
  }
}
