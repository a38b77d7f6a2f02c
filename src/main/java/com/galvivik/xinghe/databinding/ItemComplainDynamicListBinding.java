/*
 * Declares the binding type for the item_complain_dynamic_list layout, which holds one
 * ComplainFlowData item and leaves the setter to a subclass. Every static inflate and bind method
 * ends in the superclass's inflateInternal or bind with that layout id. Each fills in the default
 * binding component when none is given and casts the result to this type.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elmemex.mvvm.entity.ComplainFlowData;

public abstract class ItemComplainDynamicListBinding extends ViewDataBinding {

	/**
	 * The row's bindable data, read back through getItem. It stays null until setItem stores a
	 * value.
	 */
	@Bindable
	protected ComplainFlowData mItem;

	protected ItemComplainDynamicListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	/**
	 * The concrete binding stores the item and schedules a rebind of the row.
	 */
	public abstract void setItem(@Nullable ComplainFlowData item);

	@Nullable
	public ComplainFlowData getItem() {
		return mItem;
	}

	/**
	 * attachToRoot decides whether the inflated row is added to root, and root may be null.
	 */
	@NonNull
	public static com.galvivik.xinghe.databinding.ItemComplainDynamicListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static com.galvivik.xinghe.databinding.ItemComplainDynamicListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object databindingComponent) {
		return (com.galvivik.xinghe.databinding.ItemComplainDynamicListBinding)androidx.databinding.ViewDataBinding
				.<com.galvivik.xinghe.databinding.ItemComplainDynamicListBinding>inflateInternal(inflater, com.galvivik.xinghe.R.layout.item_complain_dynamic_list, root, attachToRoot, databindingComponent);
	}
	@NonNull
	public static com.galvivik.xinghe.databinding.ItemComplainDynamicListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Inflates with no parent and without attaching, so no parent layout params are applied to the
	 * row.
	 */
	@NonNull
	@Deprecated
	public static com.galvivik.xinghe.databinding.ItemComplainDynamicListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object databindingComponent) {
		return (com.galvivik.xinghe.databinding.ItemComplainDynamicListBinding)androidx.databinding.ViewDataBinding
				.<com.galvivik.xinghe.databinding.ItemComplainDynamicListBinding>inflateInternal(inflater, com.galvivik.xinghe.R.layout.item_complain_dynamic_list, null, false, databindingComponent);
	}
	/**
	 * Wraps a view already inflated from this layout instead of inflating a new one.
	 */
	@NonNull
	public static com.galvivik.xinghe.databinding.ItemComplainDynamicListBinding bind(@NonNull android.view.View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static com.galvivik.xinghe.databinding.ItemComplainDynamicListBinding bind(@NonNull android.view.View view, @Nullable Object databindingComponent) {
		return (com.galvivik.xinghe.databinding.ItemComplainDynamicListBinding)bind(databindingComponent, view, com.galvivik.xinghe.R.layout.item_complain_dynamic_list);
	}

}
