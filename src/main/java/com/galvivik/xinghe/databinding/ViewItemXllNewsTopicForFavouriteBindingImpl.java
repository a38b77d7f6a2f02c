/*
 * Binds a favourite news item layout rooted in a SwipeMenuLayout, where only tvTitle shows data,
 * the title of the bean; the other views are looked up once and passed to the parent. setBean
 * raises bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the bits under the
 * lock, then redraws the title if either bit was set.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

public class ViewItemXllNewsTopicForFavouriteBindingImpl extends ViewItemXllNewsTopicForFavouriteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Values are slots in the array mapBindings fills; slots 0 and 1 are not listed and hold
        // the root and tvTitle.
        sViewsWithIds.put(R.id.item, 2);
        sViewsWithIds.put(R.id.iv_top, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.btn_cancel_favorite, 6);
    }
    @NonNull
    private final com.sytenia.neighborhood.view.SwipeMenuLayout mboundView0;

    public ViewItemXllNewsTopicForFavouriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewItemXllNewsTopicForFavouriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (com.sytenia.neighborhood.view.SwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit and replaces them with 0x2, so the
        // first pass writes tvTitle even with no bean set, a null title in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 4, the id setBean reports through notifyPropertyChanged; any other id
        // returns false. A value of another type makes the cast throw.
        if (4 == variableId) {
            setBean((com.elmemex.mvvm.ui.xll.bean.XllNewsBean.Content) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.elmemex.mvvm.ui.xll.bean.XllNewsBean.Content Bean) {
        // The bean is stored before bit 0x1 is raised, so a pass that sees the bit reads the new
        // bean; null is allowed.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the bits in one locked block means a setBean arriving during
            // this pass raises a new bit and gets its own rebind rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String beanTitle = null;
        com.elmemex.mvvm.ui.xll.bean.XllNewsBean.Content bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag mapping end*/
}
