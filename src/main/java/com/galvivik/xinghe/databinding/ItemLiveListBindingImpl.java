/*
 * Turns one LiveMainContentItem into the content of the item_live_list views. setEntity or
 * invalidateAll records a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the object lock and derives each display value from the entity's live
 * status, title, remark, photo, click count and start time. It writes them all to the views in one
 * block. Bit 0x1 means a new entity and 0x2 a full refresh. Higher bits exist only inside one
 * executeBindings call, where they pick which extra fields are read.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

public class ItemLiveListBindingImpl extends ItemLiveListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no lookups by id, so each bound view is found through its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemLiveListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root CardView, 1 to 3, 5 and 6 are kept in private fields,
        // and index 4 goes to the parent as tvTag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLiveListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Each view's layout tag is cleared once it has been collected, tvTag included.
        this.tvTag.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so before any setEntity call the views show empty title and
        // remark and a hidden status view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones initial value becomes just 0x2;
                // executeBindings treats it like 0x1 through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit still set means executeBindings has not yet consumed a setEntity or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, the same id setEntity reports through
        // notifyPropertyChanged; any other id returns false and changes nothing, and a value of
        // another type fails at the cast.
        if (6 == variableId) {
            setEntity((com.elmemex.mvvm.entity.LiveMainContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elmemex.mvvm.entity.LiveMainContentItem Entity) {
        // The field is stored before the flag is raised, so a rebind that sees bit 0x1 also sees
        // the new entity.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so a field
        // change never asks for a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setEntity arriving during this pass raises a
        // fresh bit and a later rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elmemex.mvvm.entity.LiveMainContentItem entity = mEntity;
        java.lang.String entityPhoto = null;
        java.lang.String entityRemark = null;
        java.lang.String entityTitle = null;
        int entityLiveStatus = 0;
        boolean entityRemarkJavaLangObjectNull = false;
        boolean entityTitleJavaLangObjectNull = false;
        boolean isNotStarted = false;
        boolean isDirectPlayBack = false;
        android.graphics.drawable.Drawable tvStatusBackground = null;
        java.lang.String tvStatusText = null;
        int maskVisibility = 0;
        java.lang.String clickViewsText = null;
        java.lang.String entityStartTime = null;
        java.lang.String startTimeText = null;
        boolean isStatusVisible = false;
        int tvStatusVisibility = 0;
        java.lang.String tvTagText = null;

        // Every derived value depends only on the entity, so one test of bits 0x1 and 0x2 gates
        // the whole computation; with a null entity the strings stay null and liveStatus stays 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (entity != null) {
                    // read entity.photo
                    entityPhoto = entity.getPhoto();
                    // read entity.remark
                    entityRemark = entity.getRemark();
                    // read entity.title
                    entityTitle = entity.getTitle();
                    // read entity.liveStatus
                    entityLiveStatus = entity.getLiveStatus();
                }


                if (entityRemark == null) {
                // read entity.remark == null
                entityRemarkJavaLangObjectNull = true;
            } else {
                // read entity.remark == null
                entityRemarkJavaLangObjectNull = false;
            }
            if (entityTitle == null) {
                // read entity.title == null
                entityTitleJavaLangObjectNull = true;
            } else {
                // read entity.title == null
                entityTitleJavaLangObjectNull = false;
            }
            // Status 1 and 2 are the two special cases; status 3 is tested later, and only when
            // the status is not 1.
            if (entityLiveStatus == 1) {
                // read entity.liveStatus == 1
                isNotStarted = true;
            } else {
                // read entity.liveStatus == 1
                isNotStarted = false;
            }
            if (entityLiveStatus == 2) {
                // read entity.liveStatus == 2
                isDirectPlayBack = true;
            } else {
                // read entity.liveStatus == 2
                isDirectPlayBack = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(entityRemarkJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(entityTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // When the status is 1, bit 0x100 is not set, so the status-3 test below is skipped
            // and the status view is forced visible instead.
            if((dirtyFlags & 0x3L) != 0) {
                if(isNotStarted) {
                        dirtyFlags |= 0x8L;



                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4L;



                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
            }
            // Status 2 sets 0x2000, which reads the click count below; any other status sets
            // 0x1000, which reads the start time, so each pass reads only one of the two.
            if((dirtyFlags & 0x3L) != 0) {
                if(isDirectPlayBack) {
                        dirtyFlags |= 0x800L;



                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;



                        dirtyFlags |= 0x1000L;
                }
            }
                // Status 1 gets the sp_live_before background and the first label; every other
                // status, including 3 and a null entity, gets sp_live_time and the second label.
                if (isNotStarted) {
                    tvStatusBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.sp_live_before);
                }
                else {
                    tvStatusBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.sp_live_time);
                }
                if(isNotStarted) {
                    tvStatusText = "未开始";
                }
                else {
                    tvStatusText = "回放";
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the mask view mboundView2 shows only
                // for status 2.
                if (isDirectPlayBack) {
                    maskVisibility = 0;
                }
                else {
                    maskVisibility = 8;
                }
        }

        // Example: a clickNum of 15 yields the text 15 followed by a fixed suffix.
        if((dirtyFlags & 0x2000L) != 0) {

                // read entity.clickNum
                clickViewsText = (entity != null ? entity.getClickNum() : 0) + "人观看";
        }
        if((dirtyFlags & 0x1000L) != 0) {

                if (entity != null) {
                    // read entity.startTime
                    entityStartTime = entity.getStartTime();
                }




                // startTime must hold at least 16 characters or substring throws; for a
                // 19-character value, characters 5 through 15 are kept, dropping the first five
                // and the last three.
                if (entityStartTime != null) {
                    startTimeText = entityStartTime.substring(5, 16);
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // A null title or remark is shown as an empty string rather than passed on as
                // null.
                if (entityTitleJavaLangObjectNull) {
                    entityTitle = "";
                }

                if (entityRemarkJavaLangObjectNull) {
                    entityRemark = "";
                }
        }

        // Reached only when the status is not 1: status 3 makes the status view visible, while
        // status 0 or 2 hides it.
        if ((dirtyFlags & 0x100L) != 0) {
                // read entity.liveStatus == 3
                isStatusVisible = entityLiveStatus == 3;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Status 1 always shows the status view, whatever the status-3 test would give.
                if (isNotStarted) {
                    isStatusVisible = true;
                }

                // Playback items put the view count in tvTag and all others the shortened start
                // time, which is null when startTime is null.
                if (isDirectPlayBack) {
                    tvTagText = clickViewsText;
                }
                else {
                    tvTagText = startTimeText;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isStatusVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if (isStatusVisible) {
                    tvStatusVisibility = 0;
                }
                else {
                    tvStatusVisibility = 8;
                }
        }
        // Each rebind rewrites every bound view from the same snapshot of the entity; the photo
        // goes through the shared initShapeableImageView adapter.
        if ((dirtyFlags & 0x3L) != 0) {

            com.elmemex.mvvm.util.BindingAdapter.initShapeableImageView(this.mboundView1, entityPhoto);
            this.mboundView2.setVisibility(maskVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, tvStatusBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tvStatusText);
            this.mboundView3.setVisibility(tvStatusVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, entityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, entityRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, tvTagText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
