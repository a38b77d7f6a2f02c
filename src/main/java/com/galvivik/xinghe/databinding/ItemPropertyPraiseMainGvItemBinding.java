/*
 * Binds the item_property_praise_main_gv_item layout to a PropertyPraiseMainUserList entity,
 * covering a user's image, name, praise icon and praise count, plus the userZanLl layout. The
 * static inflate and bind methods build an instance for a new or existing view, and mEntity backs
 * getEntity. The subclass implements setEntity to trigger a rebind. The five public views are
 * assigned once in the constructor and never replaced.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainUserList;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemPropertyPraiseMainGvItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView userIv;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userZanIv;

  @NonNull
  public final LinearLayout userZanLl;

  @NonNull
  public final TextView userZanTv;

  /**
   * Null until setEntity runs; with null the subclass shows a count of 0 with the login_text_red
   * colour and the commutinity_zan_selected icon.
   */
  @Bindable
  protected PropertyPraiseMainUserList mEntity;

  protected ItemPropertyPraiseMainGvItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView userIv, TextView userName, ImageView userZanIv,
      LinearLayout userZanLl, TextView userZanTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userIv = userIv;
    this.userName = userName;
    this.userZanIv = userZanIv;
    this.userZanLl = userZanLl;
    this.userZanTv = userZanTv;
  }

  public abstract void setEntity(@Nullable PropertyPraiseMainUserList entity);

  @Nullable
  public PropertyPraiseMainUserList getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemPropertyPraiseMainGvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot chooses whether the new root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPropertyPraiseMainGvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPropertyPraiseMainGvItemBinding>inflateInternal(inflater, R.layout.item_property_praise_main_gv_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPropertyPraiseMainGvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPropertyPraiseMainGvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return ViewDataBinding.<ItemPropertyPraiseMainGvItemBinding>inflateInternal(inflater, R.layout.item_property_praise_main_gv_item, null, false, component);
  }

  public static ItemPropertyPraiseMainGvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPropertyPraiseMainGvItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from this layout instead of creating one.
    return (ItemPropertyPraiseMainGvItemBinding)bind(component, view, R.layout.item_property_praise_main_gv_item);
  }
}
