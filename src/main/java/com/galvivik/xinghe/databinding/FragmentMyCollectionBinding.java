/*
 * Typed handle for the fragment_my_collection layout. It exposes a BLConstraintLayout top bar, a
 * Space, two TextViews, a PageRefreshLayout and a RecyclerView as final fields. A subclass passes
 * those in from its mapped view array. The layout has no variables, so callers only inflate or
 * bind and then work with the views directly. The static methods either inflate the layout fresh
 * or wrap a view that has already been inflated.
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
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.galvivik.xinghe.R;
import com.noober.background.view.BLConstraintLayout;

public abstract class FragmentMyCollectionBinding extends ViewDataBinding {
  @NonNull
  public final BLConstraintLayout clTop;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvYear;

  /**
   * The argument order here sets the order in which a subclass must pass the views: clTop,
   * refresh, ry, space, tvType, tvYear.
   */
  protected FragmentMyCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLConstraintLayout clTop, PageRefreshLayout refresh,
      RecyclerView ry, Space space, TextView tvType, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.refresh = refresh;
    this.ry = ry;
    this.space = space;
    this.tvType = tvType;
    this.tvYear = tvYear;
  }

  @NonNull
  public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent so adapters configured globally are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root right away; root may be null only
    // when attachToRoot is false.
    return ViewDataBinding.<FragmentMyCollectionBinding>inflateInternal(inflater, R.layout.fragment_my_collection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentMyCollectionBinding>inflateInternal(inflater, R.layout.fragment_my_collection, null, false, component);
  }

  public static FragmentMyCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the given view; the result is cast to this base
    // type.
    return (FragmentMyCollectionBinding)bind(component, view, R.layout.fragment_my_collection);
  }
}
