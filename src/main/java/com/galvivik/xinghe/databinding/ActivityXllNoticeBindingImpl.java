/*
 * Binds the activity_xll_notice layout, which has no variables and no observed fields: it only
 * maps nine id'd views into the slots the base class exposes. The constructor sets one dirty bit
 * through invalidateAll. executeBindings only clears it, so hasPendingBindings turns false after
 * the first pass and stays false until the next invalidateAll.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

public class ActivityXllNoticeBindingImpl extends ActivityXllNoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 9: title bar 1, have-read 2, tab 1's text, point and view 3 to 5,
        // tab 2's 6 to 8, and frameLayout 9. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_have_read, 2);
        sViewsWithIds.put(R.id.tv_tab_1, 3);
        sViewsWithIds.put(R.id.tv_tab_point_1, 4);
        sViewsWithIds.put(R.id.view_tab_1, 5);
        sViewsWithIds.put(R.id.tv_tab_2, 6);
        sViewsWithIds.put(R.id.tv_tab_point_2, 7);
        sViewsWithIds.put(R.id.view_tab_2, 8);
        sViewsWithIds.put(R.id.frameLayout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

        private long mDirtyFlags = -1L;

        public ActivityXllNoticeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
                // 10 is the size of the bindings array, indexes 0 to 9.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
        }
private ActivityXllNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Arguments follow the base constructor's field order, so
        // frameLayout comes first from slot 9 and viewTab2 last from slot 8.
        super(bindingComponent, root, 0
                            , (android.widget.FrameLayout) bindings[9]
                            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[1]
                            , (com.noober.background.view.BLTextView) bindings[2]
                            , (android.widget.TextView) bindings[3]
                            , (android.widget.TextView) bindings[6]
                            , (com.noober.background.view.BLTextView) bindings[4]
                            , (com.noober.background.view.BLTextView) bindings[7]
                            , (com.noober.background.view.BLView) bindings[5]
                            , (com.noober.background.view.BLView) bindings[8]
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
