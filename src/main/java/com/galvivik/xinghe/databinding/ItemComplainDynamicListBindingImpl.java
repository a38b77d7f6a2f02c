/*
 * Binds one complaint-progress row to a ComplainFlowData item: the happen date, the state name,
 * and executor name and content lines that hide when empty. setItem or invalidateAll sets a dirty
 * bit and requests a rebind. executeBindings later takes and clears the flags under the lock,
 * reads the item once, and writes text and visibility to the four TextViews. The LinearLayout root
 * is only held and its tag cleared.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemComplainDynamicListBindingImpl extends ItemComplainDynamicListBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Null because every view is found by its binding tag, and none is located by id alone.
	 */
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds = null;

	/**
	 * Slot 0 is the row's root. Slots 1 to 4 receive the date, state, executor name and executor
	 * content, in that order.
	 */
	private final android.widget.LinearLayout mboundView0;
	private final android.widget.TextView mboundView1;
	private final android.widget.TextView mboundView2;
	private final android.widget.TextView mboundView3;
	private final android.widget.TextView mboundView4;

	public ItemComplainDynamicListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// The five slots, 0 to 4, match the five view fields above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private ItemComplainDynamicListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// No observable fields are tracked, so the local field count is 0 and onFieldChange below
		// returns false.
		super(bindingComponent, root, 0
		);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (android.widget.TextView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (android.widget.TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (android.widget.TextView) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (android.widget.TextView) bindings[4];
		this.mboundView4.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the initial all-ones value with bit 0x2. Either this bit or bit 0x1 from
			// setItem passes the 0x3 test in executeBindings.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only id 7 is taken, and other ids return false. A value of another type for id 7 throws
		// ClassCastException.
		if (7 == variableId) {
			setItem((com.elmemex.mvvm.entity.ComplainFlowData) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItem(@Nullable com.elmemex.mvvm.entity.ComplainFlowData Item) {
		// Null is allowed; it leaves every item read below at null.
		this.mItem = Item;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copy and clear under the lock, so a setItem during the pass re-marks the flags and gets
		// its own later pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.elmemex.mvvm.entity.ComplainFlowData item = mItem;
		java.lang.String itemStateName = null;
		java.lang.String itemExecutorContent = null;
		java.lang.String itemExecutorName = null;
		java.lang.String happenDateText = null;
		java.lang.String executorNameText = null;
		java.lang.String executorContentText = null;
		int executorNameVisibility = 0;
		int executorContentVisibility = 0;

		// formatHappenDate is called even when item is null, in which case it receives null.
		if ((dirtyFlags & 0x3L) != 0) {
			if (item != null) {
				// read item.executorContent
				itemExecutorContent = item.getExecutorContent();
				// read item.executorName
				itemExecutorName = item.getExecutorName();
				// read item.stateName
				itemStateName = item.getStateName();
			}

			// read ComplainFlowDataKt.formatHappenDate(item)
			happenDateText = com.elmemex.mvvm.entity.ComplainFlowDataKt.formatHappenDate(item);
			// read TextUtils.isEmpty(item.executorContent)
			boolean itemExecutorContentEmpty = android.text.TextUtils.isEmpty(itemExecutorContent);
			// read "内容：" + item.executorContent
			executorContentText = "内容：" + itemExecutorContent;
			// read "处理人：" + item.executorName
			executorNameText = "处理人：" + itemExecutorName;
			// read TextUtils.isEmpty(item.executorName)
			boolean itemExecutorNameEmpty = android.text.TextUtils.isEmpty(itemExecutorName);
			// A null or empty executor name or content hides that line with View.GONE. Its text is
			// still set, so a null value becomes the label followed by "null" but stays hidden.
			if ((dirtyFlags & 0x3L) != 0) {
				if (itemExecutorContentEmpty) {
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x10L;
				}
			}
			if ((dirtyFlags & 0x3L) != 0) {
				if (itemExecutorNameEmpty) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}

			// read TextUtils.isEmpty(item.executorContent) ? View.GONE : View.VISIBLE
			executorContentVisibility = ((itemExecutorContentEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
			// read TextUtils.isEmpty(item.executorName) ? View.GONE : View.VISIBLE
			executorNameVisibility = ((itemExecutorNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
		}

		// All four text views are written together, on any item or invalidate pass.
		if ((dirtyFlags & 0x3L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, happenDateText);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemStateName);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, executorNameText);
			this.mboundView3.setVisibility(executorNameVisibility);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, executorContentText);
			this.mboundView4.setVisibility(executorContentVisibility);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
