/*
 * Binds the activity_xll_main layout, whose only id'd child is frameLayout, with no variables and
 * no observed fields. The constructor maps the views into a two-slot array, hands frameLayout to
 * the base class and marks one dirty bit. executeBindings only clears that bit, so after the first
 * pass hasPendingBindings reports false until invalidateAll is called again.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

public class ActivityXllMainBindingImpl extends ActivityXllMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // frameLayout takes slot 1; slot 0 holds the root ConstraintLayout.
        sViewsWithIds.put(R.id.frameLayout, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

        private long mDirtyFlags = -1L;

        public ActivityXllMainBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
                // 2 is the size of the bindings array: the root plus frameLayout.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
        }
private ActivityXllMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange never gets a case to handle.
        super(bindingComponent, root, 0
                            , (android.widget.FrameLayout) bindings[1]
                    );
            this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
                this.rootLayout.setTag(null);
                setRootTag(root);
                // Leaves bit 0x1 pending so that the first rebind pass runs.
                invalidateAll();
            }

            @Override
            public void invalidateAll() {
                synchronized(this) {
                        mDirtyFlags = 0x1L;
                }
                        requestRebind();
            }

                @Override
                public boolean hasPendingBindings() {
                    synchronized(this) {
                        if (mDirtyFlags != 0) {
                            return true;
                        }
                    }
                        return false;
                }


                    @Override
                    public boolean setVariable(int variableId , @Nullable Object variable)  {
                        boolean variableSet = true;
                            // Returns true for every id and stores nothing.
                            return variableSet;
                        }



                @Override
                protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                    // With no observed fields this switch has no cases, and every call returns
                    // false.
                    switch (localFieldId) {
                    }
                return false;
                }

                @Override
                protected void executeBindings() {
                    synchronized(this) {
                        // Nothing is pushed into the views; clearing the flag is the whole pass.
                        mDirtyFlags = 0;
                    }
                }
                /* flag mapping
                        flag 0 (0x1L): null
                flag mapping end*/
            }
