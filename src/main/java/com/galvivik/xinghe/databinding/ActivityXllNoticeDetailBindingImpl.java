/*
 * Binds the activity_xll_notice_detail layout with no variables and no observed fields, mapping
 * its four id'd views into the slots the base class exposes. The constructor sets a single dirty
 * bit through invalidateAll. executeBindings only clears it, so after the first pass
 * hasPendingBindings returns false until invalidateAll runs again.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

public class ActivityXllNoticeDetailBindingImpl extends ActivityXllNoticeDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 4 in top-to-bottom order: title bar, title name, time, content. Slot
        // 0 is the root.
        sViewsWithIds.put(R.id.v_title_bar, 1);
        sViewsWithIds.put(R.id.tv_title_name, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

        private long mDirtyFlags = -1L;

        public ActivityXllNoticeDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
                // 5 is the size of the bindings array, indexes 0 to 4.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
        }
private ActivityXllNoticeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Slots are passed in reverse, 4 down to 1, because the
        // base constructor takes tvContent first and vTitleBar last.
        super(bindingComponent, root, 0
                            , (android.widget.TextView) bindings[4]
                            , (android.widget.TextView) bindings[3]
                            , (android.widget.TextView) bindings[2]
                            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
                    );
            // The root is cast to LinearLayout, so the layout's root must be one for this cast to
            // succeed.
            this.rootLayout = (android.widget.LinearLayout) bindings[0];
                this.rootLayout.setTag(null);
                setRootTag(root);
                // Leaves bit 0x1 pending so that the first rebind pass runs.
                invalidateAll();
            }

            @Override
            public void invalidateAll() {
                synchronized(this) {
                        // Bit 0x1 is the only flag; it just means "run a pass".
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
                        // Returns true for every id and stores nothing.
                        boolean variableSet = true;
                            return variableSet;
                        }



                @Override
                protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                    // No observed fields, so every call returns false.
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
