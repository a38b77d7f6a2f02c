/*
 * Declares the binding type for the item_complain_fee_list layout, which carries one
 * ComplainFeeItemData entity and leaves setEntity to a subclass. Every static inflate and bind
 * call ends in the superclass's inflateInternal or bind with this layout id. Each uses the default
 * binding component when none is passed and casts the result to this type.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elmemex.mvvm.entity.ComplainFeeItemData;

public abstract class ItemComplainFeeListBinding extends ViewDataBinding {

	/**
	 * The bindable entity, read back by getEntity. It stays null until setEntity stores a value.
	 */
	@Bindable
	protected ComplainFeeItemData mEntity;

	protected ItemComplainFeeListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	/**
	 * Left abstract, so the concrete binding decides how a new entity reaches the views.
	 */
	public abstract void setEntity(@Nullable ComplainFeeItemData Entity);

	@Nullable
	public ComplainFeeItemData getEntity() {
		return mEntity;
	}

	/**
	 * Inflates the fee row under root and adds it there only when attachToRoot is true.
	 */
	@NonNull
	public static com.galvivik.xinghe.databinding.ItemComplainFeeListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static com.galvivik.xinghe.databinding.ItemComplainFeeListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object databindingComponent) {
		return (com.galvivik.xinghe.databinding.ItemComplainFeeListBinding)androidx.databinding.ViewDataBinding
				.<com.galvivik.xinghe.databinding.ItemComplainFeeListBinding>inflateInternal(inflater, com.galvivik.xinghe.R.layout.item_complain_fee_list, root, attachToRoot, databindingComponent);
	}
	@NonNull
	public static com.galvivik.xinghe.databinding.ItemComplainFeeListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	/**
	 * No parent and no attaching, so the returned row's root is not added to any ViewGroup.
	 */
	@NonNull
	@Deprecated
	public static com.galvivik.xinghe.databinding.ItemComplainFeeListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object databindingComponent) {
		return (com.galvivik.xinghe.databinding.ItemComplainFeeListBinding)androidx.databinding.ViewDataBinding
				.<com.galvivik.xinghe.databinding.ItemComplainFeeListBinding>inflateInternal(inflater, com.galvivik.xinghe.R.layout.item_complain_fee_list, null, false, databindingComponent);
	}
	/**
	 * Binds to an existing view inflated from this layout rather than creating one.
	 */
	@NonNull
	public static com.galvivik.xinghe.databinding.ItemComplainFeeListBinding bind(@NonNull android.view.View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static com.galvivik.xinghe.databinding.ItemComplainFeeListBinding bind(@NonNull android.view.View view, @Nullable Object databindingComponent) {
		return (com.galvivik.xinghe.databinding.ItemComplainFeeListBinding)bind(databindingComponent, view, com.galvivik.xinghe.R.layout.item_complain_fee_list);
	}

}
