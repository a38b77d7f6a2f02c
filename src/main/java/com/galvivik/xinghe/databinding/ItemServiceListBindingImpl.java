/*
 * Fills one service-list row from a single ServiceEntrustItem: headimgurl goes to ivLogo, the
 * praise count and praise state go to tvStar's text and left drawable, and nickname, content and
 * createtime go to text views. The item is a plain variable with no observed fields, so only
 * setEntity and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits and rewrites every bound view at once. bLeft, tvStickFlag and vGrid are
 * held for outside code and are never written here.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

public class ItemServiceListBindingImpl extends ItemServiceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without expressions are found by id and placed in slots 6 to 8. Slots 0 to 5 hold
        // the views that are bound.
        sViewsWithIds.put(R.id.b_left, 6);
        sViewsWithIds.put(R.id.tv_stick_flag, 7);
        sViewsWithIds.put(R.id.v_grid, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemServiceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 must cover the highest slot used, 8 for v_grid, or mapBindings would have
        // no place for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemServiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing in this layout is observed, so onFieldChange below has no
        // case to handle.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.xuexiang.xui.widget.imageview.nine.NineGridImageView) bindings[8]
            );
        // Only the views found by binding tag are cleared; bLeft, tvStickFlag and vGrid were found
        // by id and keep their tags.
        this.ivLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvName.setTag(null);
        this.tvStar.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with 0x1 it makes up the 0x3 mask that
                // gates every read and write in executeBindings.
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
        // Id 6 is the only variable; other ids return false, and an object of another type fails
        // the cast.
        if (6 == variableId) {
            setEntity((com.elmemex.mvvm.entity.ServiceEntrustItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elmemex.mvvm.entity.ServiceEntrustItem Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 marks a new entity. This binding registers no listener on the item, so
            // changing the same object afterwards sets no bit, and the row changes only when
            // setEntity or invalidateAll is called again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under one lock keeps a concurrent setEntity from being
            // lost; its bit lands in a fresh value for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String entityHeadimgurl = null;
        boolean entityIspraise = false;
        int entityIspraiseTvStarAndroidDrawableLeft = 0;
        com.elmemex.mvvm.entity.ServiceEntrustItem entity = mEntity;
        java.lang.String entityCreatetime = null;
        java.lang.String entityPraisecount = null;
        int entityPraisecount_ = 0;
        java.lang.String stringConvert2ZhDataStrEntityCreatetimeYyyy5GBqDdHHMm = null;
        java.lang.String entityContent = null;
        java.lang.String entityNickname = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves every string null, ispraise false and the count 0, so the
                // row shows the default praise icon and the text "0".
                if (entity != null) {
                    // read entity.ispraise
                    entityIspraise = entity.getIspraise();
                    // read entity.praisecount
                    entityPraisecount_ = entity.getPraisecount();
                    // read entity.createtime
                    entityCreatetime = entity.getCreatetime();
                    // read entity.headimgurl
                    entityHeadimgurl = entity.getHeadimgurl();
                    // read entity.content
                    entityContent = entity.getContent();
                    // read entity.nickname
                    entityNickname = entity.getNickname();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(entityIspraise) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }



                // read entity.ispraise ? @mipmap/icon_selected_dizan : @mipmap/icon_default_dizan
                entityIspraiseTvStarAndroidDrawableLeft = ((entityIspraise) ? (R.mipmap.icon_selected_dizan) : (R.mipmap.icon_default_dizan));
                // read entity.praisecount + ""
                entityPraisecount = (entityPraisecount_) + ("");

                // read StringExt.convert2ZhDataStr(entity.createtime, "yyyy年MM月dd日 HH:mm")
                stringConvert2ZhDataStrEntityCreatetimeYyyy5GBqDdHHMm = com.elmemex.mvvm.ext.StringExtKt.convert2ZhDataStr(entityCreatetime, "yyyy年MM月dd日 HH:mm");
        }
        // tvName receives the provider's nickname and tvTime the entity content. createtime goes to mboundView4 after
        // convert2ZhDataStr reformats it with a year-month-day hour:minute pattern.
        if ((dirtyFlags & 0x3L) != 0) {

            com.elmemex.mvvm.util.BindingAdapter.initShapeableImageView(this.ivLogo, entityHeadimgurl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringConvert2ZhDataStrEntityCreatetimeYyyy5GBqDdHHMm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, entityNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStar, entityPraisecount);
            // tvStar gets both its count text and its left drawable in the same pass, so the two
            // always come from the same entity.
            com.elmemex.mvvm.util.BindingAdapter.setDrawableLeft(this.tvStar, entityIspraiseTvStarAndroidDrawableLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, entityContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
