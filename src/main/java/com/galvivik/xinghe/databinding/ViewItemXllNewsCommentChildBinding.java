/*
 * Gives typed access to the views of the view_item_xll_news_comment_child layout: a RecyclerView
 * for images and a TextView for the comment. It holds no data variable. Every static inflate and
 * bind factory routes into the data binding library with this layout's resource id. The library
 * returns the concrete subclass, whose constructor fills the two final fields. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), so both styles end in the same
 * call.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;

public abstract class ViewItemXllNewsCommentChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ryImage;

  @NonNull
  public final TextView tvComment;

  /**
   * The concrete subclass calls this with views it has already located. The local field count is
   * handed to ViewDataBinding, which uses it to size the observable fields it tracks.
   */
  protected ViewItemXllNewsCommentChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ryImage, TextView tvComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryImage = ryImage;
    this.tvComment = tvComment;
  }

  @NonNull
  public static ViewItemXllNewsCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemXllNewsCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root's layout params are taken from that
    // parent, but the view is not added to it. The caller must add binding.getRoot() itself.
    return ViewDataBinding.<ViewItemXllNewsCommentChildBinding>inflateInternal(inflater, R.layout.view_item_xll_news_comment_child, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemXllNewsCommentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemXllNewsCommentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout attributes on the XML root are not applied until the view
    // is placed in a container.
    return ViewDataBinding.<ViewItemXllNewsCommentChildBinding>inflateInternal(inflater, R.layout.view_item_xll_news_comment_child, null, false, component);
  }

  @NonNull
  public static ViewItemXllNewsCommentChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemXllNewsCommentChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library's bind returns the base type. The lookup is keyed by
    // this layout's id, so the view must come from this layout.
    return (ViewItemXllNewsCommentChildBinding)bind(component, view, R.layout.view_item_xll_news_comment_child);
  }
}
