/*
 * Binds the live-tab screen layout: it locates the root LinearLayout, a ViewPager2, a TabLayout
 * and a title bar, and sets up the pager through BindingAdapter.initViewPager2 with tab titles
 * from R.array.live_tabs. Setters record changes as bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits, then re-runs the pager setup when the
 * adapter bit or the full-rebind bit is set. The view model is stored but takes no part in
 * binding.
 */
package com.galvivik.xinghe.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.base.CommonGalaxyViewPagerAdapter;
import com.elmemex.mvvm.ui.kankan.viewmodel.KanKanMainViewModel;

@SuppressWarnings("unchecked")
public class ActLiveKankanBindingImpl extends ActLiveKankanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by id and placed at fixed slots of the
        // bindings array: the title bar at 2 and the tab layout at 3, while slots 0 and 1 hold the
        // root and the pager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_title_bar, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.viewpager2.widget.ViewPager2 mboundView1;

    public ActLiveKankanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in total: the root, the pager and the two id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActLiveKankanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[2]
            );
        // The tags on the root and the pager only serve to locate them, so they are cleared once
        // the views are cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.viewpager2.widget.ViewPager2) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pass sets up the pager even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; assigning it rather than OR-ing drops other pending
                // bits, because this bit already covers every binding.
                mDirtyFlags = 0x4L;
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
        // Variable id 1 routes to setAdapter and id 9 to setViewModel; any other id returns false
        // so the caller knows this layout has no such variable, and a value of the wrong type
        // fails the cast with ClassCastException.
        if (1 == variableId) {
            setAdapter((CommonGalaxyViewPagerAdapter) variable);
        }
        else if (9 == variableId) {
            setViewModel((KanKanMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable CommonGalaxyViewPagerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable KanKanMainViewModel ViewModel) {
        // Only stores the model: no dirty bit or rebind request follows, so changing it alone
        // never reruns executeBindings.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means setters that run during binding set bits
            // for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonGalaxyViewPagerAdapter adapter = mAdapter;

        // 0x5 is the adapter bit (0x1) plus the full-rebind bit (0x4); after setAdapter the flags
        // are 0x1, and 0x1 & 0x5 = 0x1, so the pager is set up again with the new adapter and the
        // tab titles.
        if ((dirtyFlags & 0x5L) != 0) {
            com.elmemex.mvvm.util.BindingAdapter.initViewPager2(this.mboundView1, adapter, this.tabLayout, this.mboundView1.getResources().getStringArray(R.array.live_tabs));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
