/*
 * Binds the activity_xll_news_video layout, which holds a title bar and an included
 * view_for_recycle layout with its own binding. The child binding is local field 0 of this one.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all pass through to the
 * child, so the two refresh together. This binding has no variables; a change reported by the
 * child marks bit 0x1, and the next pass runs the child's bindings.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

public class ActivityXllNewsVideoBindingImpl extends ActivityXllNewsVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the three binding slots. setIncludes(0, ...) says the view in slot 0 holds the
        // include tagged "view_for_recycle", whose binding goes into slot 1 and is built from
        // R.layout.view_for_recycle.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_for_recycle"},
            new int[] {1},
            new int[] {R.layout.view_for_recycle});
        sViewsWithIds = new SparseIntArray();
        // The title bar takes slot 2; slots 0 and 1 are the root LinearLayout and the included
        // binding.
        sViewsWithIds.put(R.id.title_bar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

        private long mDirtyFlags = -1L;

        public ActivityXllNewsVideoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
                // 3 is the size of the bindings array: root, included binding and title bar.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
        }
private ActivityXllNewsVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which onFieldChange maps to the included binding.
        super(bindingComponent, root, 1
                            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[2]
                            , (com.galvivik.xinghe.databinding.ViewForRecycleBinding) bindings[1]
                    );
            this.rootLayout = (android.widget.LinearLayout) bindings[0];
                this.rootLayout.setTag(null);
                // Makes this binding the container of the included one; it must run before
                // invalidateAll so the first pass already covers the child.
                setContainedBinding(this.viewForRecycle);
                setRootTag(root);
                invalidateAll();
            }

            @Override
            public void invalidateAll() {
                synchronized(this) {
                        mDirtyFlags = 0x2L;
                }
                // A full refresh of this binding also fully refreshes the child.
                viewForRecycle.invalidateAll();
                        requestRebind();
            }

                @Override
                public boolean hasPendingBindings() {
                    synchronized(this) {
                        if (mDirtyFlags != 0) {
                            return true;
                        }
                    }
                            // Reports pending work if the child has any, even when this binding's
                            // own flags are clear.
                            if (viewForRecycle.hasPendingBindings()) {
                                return true;
                            }
                        return false;
                }


                @Override
                public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
                        super.setLifecycleOwner(lifecycleOwner);
                            // The child gets the same owner, so any LiveData it observes follows
                            // the same lifecycle.
                            viewForRecycle.setLifecycleOwner(lifecycleOwner);
                }

                    @Override
                    public boolean setVariable(int variableId , @Nullable Object variable)  {
                        boolean variableSet = true;
                            return variableSet;
                        }



                @Override
                protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                    switch (localFieldId) {
                        case 0 :
                            // Local field 0 is the included binding; any other id returns false.
                            return onChangeViewForRecycle((com.galvivik.xinghe.databinding.ViewForRecycleBinding) object, fieldId);
                    }
                return false;
                }
                private boolean onChangeViewForRecycle(com.galvivik.xinghe.databinding.ViewForRecycleBinding ViewForRecycle, int fieldId) {
                    switch (fieldId) {
                        case 0: {
                            synchronized(this) {
                                    // Bit 0x1 only causes a rebind; executeBindings does not read
                                    // it and runs the child on every pass.
                                    mDirtyFlags |= 0x1L;
                            }
                            return true;
                        }
                    }
                    return false;
                }

                @Override
                protected void executeBindings() {
                    synchronized(this) {
                        mDirtyFlags = 0;
                    }
                        // Runs the included binding's pending work in this same pass, after this
                        // binding's own flags are cleared.
                        executeBindingsOn(viewForRecycle);
                }
                /* flag mapping
                        flag 0 (0x1L): viewForRecycle
                        flag 1 (0x2L): null
                flag mapping end*/
            }
