/*
 * Fills the about-me reply row from one XllAboutMeBean.Data.Content. setBean, or setVariable with
 * id 4, stores the bean, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags under the lock, reads six bean fields, formats
 * the comment time with DateUtil, derives three visibilities and writes text and visibility to the
 * views. Views reached only through sViewsWithIds are located but never written here.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.utils.DateUtil;
import com.elmemex.mvvm.ui.xll.bean.XllAboutMeBean;

public class ViewItemXllAboutMeReplyBindingImpl extends ViewItemXllAboutMeReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These six views are found by id and fill slots 7 to 12; slots 0 to 6 hold the root and
        // the six views this binding writes to.
        sViewsWithIds.put(R.id.iv_head_img, 7);
        sViewsWithIds.put(R.id.tv_type, 8);
        sViewsWithIds.put(R.id.tv_del, 9);
        sViewsWithIds.put(R.id.cl_content, 10);
        sViewsWithIds.put(R.id.cl_post, 11);
        sViewsWithIds.put(R.id.tv_reply, 12);
    }

    public ViewItemXllAboutMeReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewItemXllAboutMeReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot passed in each position must match the base constructor's parameter order; for
        // example, bindings[10] becomes clContent and bindings[0] becomes item.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.noober.background.view.BLConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags on the root and on the six views that receive data.
        this.item.setTag(null);
        this.ivPostImg.setTag(null);
        this.ryImg.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvPostContent.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, separate from the bean bit 0x1; it replaces any
                // pending 0x1, but the 0x3 test in executeBindings matches either bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the "bean" variable
        if (4 == variableId) {
            // Casting an object that is not a Content throws ClassCastException.
            setBean((com.elmemex.mvvm.ui.xll.bean.XllAboutMeBean.Data.Content) variable);
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.elmemex.mvvm.ui.xll.bean.XllAboutMeBean.Data.Content Bean) {
        // The field is set before the flag, so a rebind triggered by the flag sees the new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that property id 4, the bean, changed.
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
        // Copies and clears the flags under the lock, so a setBean from another thread during this
        // pass sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        XllAboutMeBean.Data.Content bean = this.mBean;
        java.lang.String beanPhotos = null;
        java.lang.String beanCommentContent = null;
        java.lang.String beanCommentTime = null;
        java.lang.String beanTitle = null;
        java.lang.String beanCommentUserName = null;
        java.lang.String beanPhotoPath = null;
        java.lang.String timeToFormatBeanCommentTime = null;
        int ryImgVisibility = 0;
        int ivPostImgVisibility = 0;
        int tvContentVisibility = 0;

        // After only setBean, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the block runs; after
        // invalidateAll, 0x2 & 0x3 is 2, and it runs too.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean all six strings stay null, so the photo list, post image and
                // comment text all end up GONE and the text views get null.
                if (bean != null) {
                    beanPhotos = bean.getPhotos();
                    beanCommentTime = bean.getCommentTime();
                    beanPhotoPath = bean.getPhotoPath();
                    beanTitle = bean.getTitle();
                    beanCommentUserName = bean.getCommentUserName();
                    beanCommentContent = bean.getCommentContent();
                }

                // Runs even when bean is null, in which case DateUtil receives a null time.
                timeToFormatBeanCommentTime = DateUtil.convertTimeToFormat("yyyy-MM-dd HH:mm:ss", beanCommentTime);

            // the photo list is hidden only when there are no photos at all
            ryImgVisibility = ((beanPhotos == null) ? (View.GONE) : (View.VISIBLE));
            // the post image is shown only for a non-empty photo path
            ivPostImgVisibility = ((beanPhotoPath != null && beanPhotoPath.length() > 0) ? (View.VISIBLE) : (View.GONE));
            // the comment text is hidden when it is missing or empty
            tvContentVisibility = ((beanCommentContent == null || beanCommentContent.length() <= 0) ? (View.GONE) : (View.VISIBLE));
        }

        // The photo list checks only for null, so a photos value of "" still gives VISIBLE, while
        // an empty photo path or comment gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivPostImg.setVisibility(ivPostImgVisibility);
            this.ryImg.setVisibility(ryImgVisibility);
            // TextViewBindingAdapter.setText returns without calling setText when the new text
            // equals the current text, which avoids needless relayouts on rebind.
            TextViewBindingAdapter.setText(this.tvContent, beanCommentContent);
            this.tvContent.setVisibility(tvContentVisibility);
            TextViewBindingAdapter.setText(this.tvName, beanCommentUserName);
            TextViewBindingAdapter.setText(this.tvPostContent, beanTitle);
            TextViewBindingAdapter.setText(this.tvTime, timeToFormatBeanCommentTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
