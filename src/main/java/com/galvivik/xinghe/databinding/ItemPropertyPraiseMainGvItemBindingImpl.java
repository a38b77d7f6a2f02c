/*
 * Fills one praise grid cell from a PropertyPraiseMainUserList. setEntity and invalidateAll raise
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits, reads the
 * praise flag, praise count, image URL and employee name, and picks the icon and text colour from
 * the praise flag. It then writes the results to four views together; userZanLl is held but
 * receives no values.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

public class ItemPropertyPraiseMainGvItemBindingImpl extends ItemPropertyPraiseMainGvItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // userZanLl is located by its id rather than a binding tag and placed in slot 5, which is
        // why the constructor clears no tag on it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userZanLl, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPropertyPraiseMainGvItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1 to 4 are userIv, userName, userZanIv and
        // userZanTv, and 5 is userZanLl.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPropertyPraiseMainGvItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userIv.setTag(null);
        this.userName.setTag(null);
        this.userZanIv.setTag(null);
        this.userZanTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x2, which executeBindings treats as a
                // full refresh through the 0x3 mask.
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
        // Only id 6 is accepted, the id setEntity passes to notifyPropertyChanged; anything else
        // returns false.
        if (6 == variableId) {
            setEntity((com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainUserList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainUserList Entity) {
        // Stored before bit 0x1 is raised, so the scheduled rebind reads this entity.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock keeps a concurrent setEntity from being lost, since it
        // raises a new bit and another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int userZanTvTextColor = 0;
        java.lang.String entityHeadimgurl = null;
        com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainUserList entity = mEntity;
        android.graphics.drawable.Drawable userZanIvAndroidxAppcompatContentResAppCompatResourcesGetDrawableUserZanIvGetContextEntityIsppraiseCommutinityZanNormalCommutinityZanSelected = null;
        int entityPraisecount = 0;
        boolean entityIsppraise = false;
        java.lang.String userZanTvJavaLangStringEntityPraisecount = null;
        java.lang.String entityEmployeename = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves the praise flag false, the count 0 and both strings null.
                if (entity != null) {
                    // read entity.ispraise()
                    entityIsppraise = entity.ispraise();
                    // read entity.praisecount
                    entityPraisecount = entity.getPraisecount();
                    // read entity.headimgurl
                    entityHeadimgurl = entity.getHeadimgurl();
                    // read entity.employeename
                    entityEmployeename = entity.getEmployeename();
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(entityIsppraise) {
                        dirtyFlags |= 0x8L;



                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;



                        dirtyFlags |= 0x10L;
                }
            }
                // Praised uses color_999999 and commutinity_zan_normal; not praised uses
                // login_text_red and commutinity_zan_selected, each resolved from the target
                // view's context.
                if (entityIsppraise) {
                    userZanTvTextColor = getColorFromResource(userZanTv, R.color.color_999999);
                }
                else {
                    userZanTvTextColor = getColorFromResource(userZanTv, R.color.login_text_red);
                }
                if(entityIsppraise) {
                    userZanIvAndroidxAppcompatContentResAppCompatResourcesGetDrawableUserZanIvGetContextEntityIsppraiseCommutinityZanNormalCommutinityZanSelected = androidx.appcompat.content.res.AppCompatResources.getDrawable(userZanIv.getContext(), R.drawable.commutinity_zan_normal);
                }
                else {
                    userZanIvAndroidxAppcompatContentResAppCompatResourcesGetDrawableUserZanIvGetContextEntityIsppraiseCommutinityZanNormalCommutinityZanSelected = androidx.appcompat.content.res.AppCompatResources.getDrawable(userZanIv.getContext(), R.drawable.commutinity_zan_selected);
                }



                    // Example: a count of 12 becomes the text "12", and a null entity shows "0".
                    userZanTvJavaLangStringEntityPraisecount = ""+entityPraisecount;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes run only when bit 0x1 or 0x2 was taken, so every view is refreshed from the
            // same entity snapshot.
            com.elmemex.mvvm.util.BindingAdapter.initShapeableImageView(this.userIv, entityHeadimgurl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, entityEmployeename);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.userZanIv, userZanIvAndroidxAppcompatContentResAppCompatResourcesGetDrawableUserZanIvGetContextEntityIsppraiseCommutinityZanNormalCommutinityZanSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userZanTv, userZanTvJavaLangStringEntityPraisecount);
            this.userZanTv.setTextColor(userZanTvTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
