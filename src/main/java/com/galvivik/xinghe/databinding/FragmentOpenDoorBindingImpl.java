/*
 * Concrete binding for fragment_open_door. The root SmartRefreshLayout is taken by tag, and the
 * StateLayout and RecyclerView by id. A model can be attached through setVariable or setVm, but no
 * expression reads it, so executeBindings only clears the dirty flags.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvivik.xinghe.R;

public class FragmentOpenDoorBindingImpl extends FragmentOpenDoorBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.state, 1);
    // Slots 1 and 2 follow the tagged root in slot 0, which gives the array length of 3.
    sViewsWithIds.put(R.id.ry_open_door, 2);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentOpenDoorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentOpenDoorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base order is ryOpenDoor, srOpenDoor, state, so the slots are passed as 2, 0, 1.
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0], (com.drake.statelayout.StateLayout) bindings[1]);
    this.srOpenDoor.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
                // 0x2 is the only bit this class ever sets, and it marks a full rebind.
                mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 10 is the only variable id accepted; any other returns false and leaves mVm unchanged.
    if (10 == variableId) {
      setVm((com.elmemex.mvvm.ui.door.model.OpenDoorFrgModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.elmemex.mvvm.ui.door.model.OpenDoorFrgModel vm) {
    // Only assigns the field; it sets no dirty bit, sends no property notification and requests no
    // rebind.
    this.mVm = vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions depend on mVm, so a rebind only resets the pending state.
      mDirtyFlags = 0;
    }
  }
}
