/*
 * Declares the typed view references and the bean variable for a community forum list item. Static
 * factories create the binding either by inflating the item layout or by binding a view already
 * inflated from it. The subclass looks the views up and passes them to the protected constructor,
 * which stores each as a final field; setBean is left abstract for that subclass to store the bean
 * and refresh the views. Overloads without a component delegate to ones using DataBindingUtil's
 * default component.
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
import com.sytenia.neighborhood.model.neighbor.PropertyNearHelpInfo;
import com.sytenia.neighborhood.view.GridViewForScrollView;
import com.noober.background.view.BLTextView;

public abstract class ItemCommunityForumBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ConstraintLayout clTipsPhone;

  /**
   * Image grid of the custom GridViewForScrollView type rather than a RecyclerView.
   */
  @NonNull
  public final GridViewForScrollView grid;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final BLTextView tvTips;

  @NonNull
  public final BLTextView tvTop;

  /**
   * Typed only as View, so only View methods are available on it.
   */
  @NonNull
  public final View viewLine;

  /**
   * The bean last passed to setBean, or null before that; getBean returns it directly.
   */
  @Bindable
  protected PropertyNearHelpInfo mBean;

  /**
   * Seventeen views arrive in this parameter order, which must match the order the subclass passes
   * them in; _localFieldCount goes to the superclass unchanged.
   */
  protected ItemCommunityForumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clImg, ConstraintLayout clTipsPhone, GridViewForScrollView grid,
      ConstraintLayout item, ImageView ivHeadImg, ImageView ivImg, ImageView ivPhone,
      TextView tvCollection, TextView tvComment, TextView tvContent, TextView tvLike, TextView tvName,
      TextView tvPrice, TextView tvTime, BLTextView tvTips, BLTextView tvTop, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clImg = clImg;
    this.clTipsPhone = clTipsPhone;
    this.grid = grid;
    this.item = item;
    this.ivHeadImg = ivHeadImg;
    this.ivImg = ivImg;
    this.ivPhone = ivPhone;
    this.tvCollection = tvCollection;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvTop = tvTop;
    this.viewLine = viewLine;
  }

  public abstract void setBean(@Nullable PropertyNearHelpInfo bean);

  @Nullable
  public PropertyNearHelpInfo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCommunityForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the forum item layout under root and adds it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemCommunityForumBinding>inflateInternal(inflater, R.layout.item_community_forum, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, for callers that add the root view themselves.
    return ViewDataBinding.<ItemCommunityForumBinding>inflateInternal(inflater, R.layout.item_community_forum, null, false, component);
  }

  public static ItemCommunityForumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityForumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_community_forum.
    return (ItemCommunityForumBinding)bind(component, view, R.layout.item_community_forum);
  }
}
