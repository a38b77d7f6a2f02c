/*
 * Declares the typed binding for item_complain_record_list: it exposes the ivLogo and tvState
 * views, keeps a bindable ComplainRecordItem entity, and leaves setEntity to the concrete binding.
 * The constructor receives the two views already located by the subclass and stores them in final
 * fields. The inflate and bind overloads without a component forward DataBindingUtil's default
 * component to the deprecated overloads, which pass this layout's id to ViewDataBinding.
 */
package com.galvivik.xinghe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

/**
 * Binding for item_complain_record_list, exposing its views by id and the entity variable.
 */
public abstract class ItemComplainRecordListBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found by the iv_logo id.
   */
  @NonNull
  public final android.widget.ImageView ivLogo;

  @NonNull
  public final android.widget.TextView tvState;

  /**
   * The subclass's setEntity writes this field and its executeBindings reads it; it stays null
   * until set.
   */
  @Bindable
  protected com.elmemex.mvvm.entity.ComplainRecordItem mEntity;


  /**
   * The subclass passes the views in this order, from its slots 1 and 2.
   */
  protected ItemComplainRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivLogo,
      android.widget.TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvState = tvState;
  }

  public abstract void setEntity(@Nullable com.elmemex.mvvm.entity.ComplainRecordItem entity);

  @Nullable
  public com.elmemex.mvvm.entity.ComplainRecordItem getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemComplainRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComplainRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; a null root leaves it detached.
    return ViewDataBinding.<ItemComplainRecordListBinding>inflateInternal(inflater, R.layout.item_complain_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComplainRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComplainRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ItemComplainRecordListBinding>inflateInternal(inflater, R.layout.item_complain_record_list, null, false, component);
  }

  public static ItemComplainRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComplainRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout, the layout id selects the binding returned.
    return (ItemComplainRecordListBinding)bind(component, view, R.layout.item_complain_record_list);
  }
}
