/*
 * Copies an XllNewsCommentBean.Data into the comment-parent views. The commenter's name goes into
 * tvName, and the nested reply list ry is shown only when the bean has a non-empty children list.
 * setBean, or setVariable with id 4, stores the bean, sets dirty bit 0x1 and requests a rebind.
 * The constructor requests one too, through invalidateAll with bit 0x2. executeBindings then takes
 * and clears those bits under the object's lock. If either bit is set, it reads the bean and
 * updates both views; the other views are only located.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvivik.xinghe.R;

public class ViewItemXllNewsCommentParentBindingImpl extends ViewItemXllNewsCommentParentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by resource id, each mapped to its slot in the bindings array. Slots 0 to 2
        // (item, tvName, ry) are absent here because they are found through binding tags.
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.iv_do_comment, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.ll_image, 7);
        sViewsWithIds.put(R.id.iv_reply_emotion, 8);
        sViewsWithIds.put(R.id.ry_image, 9);
    }

    public ViewItemXllNewsCommentParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9, one for each view passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewItemXllNewsCommentParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags from the three tag-located views once they have been mapped.
        this.item.setTag(null);
        this.ry.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which still passes the 0x3 test in executeBindings. So the
                // first pass binds even with no bean: the name is cleared and ry is hidden.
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
            // Id 4 is the only variable. Any other id leaves the state unchanged and returns
            // false.
            if (4 == variableId) {
                setBean((com.elmemex.mvvm.ui.xll.bean.XllNewsCommentBean.Data) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setBean(@Nullable com.elmemex.mvvm.ui.xll.bean.XllNewsCommentBean.Data Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that id 4 changed. requestRebind then schedules
        // executeBindings rather than running the bindings inline.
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
            // Copying and zeroing under the lock means a setBean that arrives during this pass
            // sets a fresh bit and triggers another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanCommentUserName = null;
        com.elmemex.mvvm.ui.xll.bean.XllNewsCommentBean.Data bean = mBean;
        java.util.List<com.elmemex.mvvm.ui.xll.bean.XllNewsCommentBean.Data> beanChildrenList = null;
        int beanChildrenVisibility = 0;
        int beanChildrenListSize = 0;
        boolean beanChildrenListNull = false;
        boolean beanChildrenListEmpty = false;
        boolean beanChildrenHidden = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both reads stay null, which flows on as an empty name and a
                // hidden list.
                if (bean != null) {
                    // read bean.childrenList
                    beanChildrenList = bean.getChildrenList();
                    // read bean.commentUserName
                    beanCommentUserName = bean.getCommentUserName();
                }


                // read bean.childrenList == null
                beanChildrenListNull = (beanChildrenList) == (null);
            // Bit 0x10, set only on this local copy, gates the size read below so that it runs
            // only for a non-null list.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanChildrenListNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Example: a list of three replies gives size 3, so empty is false. An empty list gives
        // size 0, so empty is true.
        if ((dirtyFlags & 0x10L) != 0) {
                // read bean.childrenList.size()
                if (beanChildrenList != null) {
                    beanChildrenListSize = beanChildrenList.size();
                }
                beanChildrenListEmpty = beanChildrenListSize == 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // the children list is hidden when it is null or empty
                beanChildrenHidden = beanChildrenListNull ? true : beanChildrenListEmpty;
            if((dirtyFlags & 0x3L) != 0) {
                if(beanChildrenHidden) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Traced: a null list makes hidden true and the visibility 8, View.GONE. Three
                // replies make hidden false and the visibility 0, View.VISIBLE.
                beanChildrenVisibility = beanChildrenHidden ? 8 : 0;
        }

        // Both views are written whenever either bit is set, even if only the name or only the
        // list differs from the last pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ry.setVisibility(beanChildrenVisibility);
            // TextViewBindingAdapter.setText leaves the view untouched when the text already
            // matches. A null name shows as empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanCommentUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): children hidden ? 8 : 0 == false
        flag 3 (0x8L): children hidden ? 8 : 0 == true
        flag 4 (0x10L): bean.childrenList == null == false
        flag 5 (0x20L): bean.childrenList == null == true
    flag mapping end*/
}
