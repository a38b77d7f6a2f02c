/*
 * Concrete binding for fragment_my_collection. It resolves six views by id plus the tagged root
 * LinearLayout, keeps a single rebind-all flag and binds no expressions. Construction maps the
 * views, clears the root tag and requests one rebind, whose execution only resets the flags.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvivik.xinghe.R;

public class FragmentMyCollectionBindingImpl extends FragmentMyCollectionBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Each id gets its own slot, 1 through 6; slot 0 is the tagged root, so the array needs 7
    // entries.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cl_top, 1);
    sViewsWithIds.put(R.id.space, 2);
    sViewsWithIds.put(R.id.tv_year, 3);
    sViewsWithIds.put(R.id.tv_type, 4);
    sViewsWithIds.put(R.id.refresh, 5);
    sViewsWithIds.put(R.id.ry, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMyCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentMyCollectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor takes tvType before tvYear, so slots 4 and 3 are passed in that order.
    super(bindingComponent, root, 0, (com.noober.background.view.BLConstraintLayout) bindings[1], (com.drake.brv.PageRefreshLayout) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[6], (androidx.legacy.widget.Space) bindings[2], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3]);
    // The root LinearLayout is held privately because the base class has no field for it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
                // Assigns the flags rather than OR-ing them, replacing the all-ones initial value
                // with the single rebind bit.
                mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings run.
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
    // No expressions exist, so a rebind only clears the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
