/*
 * Concrete binding for frg_xll_news without variables: mapBindings gathers the root and sixteen
 * id-mapped views into an array, and the private constructor hands them to the superclass in its
 * parameter order. A single dirty flag records whether a rebind is pending. Construction sets it,
 * and executeBindings clears it without changing any view.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvivik.xinghe.R;

public class FrgXllNewsBindingImpl extends FrgXllNewsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view found by id gets a slot from 1 to 16; slot 0 is kept for the root
        // PageRefreshLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_honour, 1);
        sViewsWithIds.put(R.id.tv_honour, 2);
        sViewsWithIds.put(R.id.guideline1, 3);
        sViewsWithIds.put(R.id.tv_honour_title, 4);
        sViewsWithIds.put(R.id.vp_honour, 5);
        sViewsWithIds.put(R.id.ll_video, 6);
        sViewsWithIds.put(R.id.tv_video_title, 7);
        sViewsWithIds.put(R.id.ry_video, 8);
        sViewsWithIds.put(R.id.ll_news, 9);
        sViewsWithIds.put(R.id.tv_news_title, 10);
        sViewsWithIds.put(R.id.cl_news_foretell, 11);
        sViewsWithIds.put(R.id.tv_news_foretell, 12);
        sViewsWithIds.put(R.id.tv_news_foretell_time, 13);
        sViewsWithIds.put(R.id.tv_news_foretell_title, 14);
        sViewsWithIds.put(R.id.tv_news_foretell_name, 15);
        sViewsWithIds.put(R.id.ry, 16);
    }

    public FrgXllNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot, 16; adding a mapped id above means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FrgXllNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to superclass parameters, not read in order: clNewsForetell comes
        // first but takes bindings[11], the slot given to R.id.cl_news_foretell above, and
        // parentRefresh takes bindings[0].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.drake.brv.PageRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // Clears the root's plain tag so that setRootTag can record this binding on the root view.
        this.parentRefresh.setTag(null);
        setRootTag(root);
        // Narrows the initializer's all-ones flags to 0x1 and requests a rebind, so a pending
        // binding is reported until executeBindings runs.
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
            // Any nonzero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist to evaluate, so only the flag is reset, under the same lock
        // invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
