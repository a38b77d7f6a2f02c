/*
 * Declares the typed view fields and the bean variable for a reply list item, plus static
 * factories that inflate or bind that item's layout and return the binding. Each view reference is
 * fixed once in the constructor, and the subclass that implements setBean pushes the bean's values
 * into those views. The inflate overloads without a component fall through to those that take the
 * default component, which end in inflateInternal with the item layout id.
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
import com.sytenia.neighborhood.model.neighbor.PropertyMyReplyInfos;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public abstract class ItemAboutMeReplyBinding extends ViewDataBinding {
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

  /**
   * Current bean; it is null until setBean is called, and getBean returns it as is.
   */
  @Bindable
  protected PropertyMyReplyInfos.PropertyMyReply mBean;

  /**
   * Receives the views the subclass has already looked up, in this exact parameter order, and
   * keeps them as final fields.
   */
  protected ItemAboutMeReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, BLConstraintLayout clPost, ConstraintLayout item,
      ImageView ivHeadImg, ImageView ivPostImg, RecyclerView ryImg, TextView tvContent,
      TextView tvDel, TextView tvName, TextView tvPostContent, BLTextView tvReply, TextView tvTime,
      TextView tvType) {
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
   * Implementations store the bean and schedule a rebind so the views reflect it.
   */
  public abstract void setBean(@Nullable PropertyMyReplyInfos.PropertyMyReply bean);

  @Nullable
  public PropertyMyReplyInfos.PropertyMyReply getBean() {
    return mBean;
  }

  @NonNull
  public static ItemAboutMeReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAboutMeReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return ViewDataBinding.<ItemAboutMeReplyBinding>inflateInternal(inflater, R.layout.item_about_me_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAboutMeReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAboutMeReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<ItemAboutMeReplyBinding>inflateInternal(inflater, R.layout.item_about_me_reply, null, false, component);
  }

  public static ItemAboutMeReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAboutMeReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_about_me_reply; the cast assumes the view came from
    // that layout.
    return (ItemAboutMeReplyBinding)bind(component, view, R.layout.item_about_me_reply);
  }
}
