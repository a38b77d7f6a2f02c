/*
 * Concrete binding for fragment_good_house_child with no variables and no bound expressions. It
 * maps the tagged root PageRefreshLayout and the id-located RecyclerView into the base fields, and
 * each rebind only clears the dirty flags.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvivik.xinghe.R;

public class FragmentGoodHouseChildBindingImpl extends FragmentGoodHouseChildBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The RecyclerView has no binding tag, so it is located by id into slot 1; slot 0 is the
    // tagged root.
    sViewsWithIds.put(R.id.ry_good_house_child, 1);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentGoodHouseChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 matches the two slots: the root refresh layout and the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentGoodHouseChildBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (com.drake.brv.PageRefreshLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[1]);
    // Clears the tag that mapBindings used to find the root.
    this.refresh.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
                // The single bit means rebind all; hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With nothing to bind, clearing the flags under the lock is all that ends the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
