/*
 * Declares the single named view of the item_valuate_praise_group layout, the NoScrollRecyclerView
 * gvTopStaff, plus two bindable variables: a StarHouseKeeperAdapter and a
 * PropertyPraiseMainGroupList that the concrete subclass turns into view content. The static
 * inflate and bind methods create the binding from that layout or from an already inflated view.
 * The overloads without a component pass DataBindingUtil's default component on to the deprecated
 * ones.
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
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainGroupList;
import com.sytenia.neighborhood.view.NoScrollRecyclerView;
import com.elmemex.mvvm.ui.main.adapter.StarHouseKeeperAdapter;

public abstract class ItemValuatePraiseGroupBinding extends ViewDataBinding {
  @NonNull
  public final NoScrollRecyclerView gvTopStaff;

  /**
   * Both variables are written by the subclass setters and read in its executeBindings; each stays
   * null until its setter runs.
   */
  @Bindable
  protected StarHouseKeeperAdapter mAdapter;

  @Bindable
  protected PropertyPraiseMainGroupList mEntity;

  protected ItemValuatePraiseGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoScrollRecyclerView gvTopStaff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvTopStaff = gvTopStaff;
  }

  /**
   * Setting only the adapter still redraws the list in the subclass, because the list call needs
   * the adapter and the entity's userList together.
   */
  public abstract void setAdapter(@Nullable StarHouseKeeperAdapter adapter);

  @Nullable
  public StarHouseKeeperAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setEntity(@Nullable PropertyPraiseMainGroupList entity);

  @Nullable
  public PropertyPraiseMainGroupList getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemValuatePraiseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValuatePraiseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ItemValuatePraiseGroupBinding>inflateInternal(inflater, R.layout.item_valuate_praise_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemValuatePraiseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemValuatePraiseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ItemValuatePraiseGroupBinding>inflateInternal(inflater, R.layout.item_valuate_praise_group, null, false, component);
  }

  public static ItemValuatePraiseGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemValuatePraiseGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view already inflated from item_valuate_praise_group.
    return (ItemValuatePraiseGroupBinding)bind(component, view, R.layout.item_valuate_praise_group);
  }
}
