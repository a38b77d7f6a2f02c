/*
 * Binds a two-slot service preview to the view model's serviceList LiveData and sends three clicks
 * to a click proxy. The setters and the LiveData change callback OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, reads at most the first two
 * list items, and writes their image URLs, formatted times and praise counts into the views. The
 * list size decides whether the first image and the second slot are shown. The three
 * OnClickListener objects call back into _internalCallbackOnClick, which reads mClick at tap time.
 * Bits: 0x1 list changed, 0x2 vm set, 0x4 click set, 0x8 full invalidation.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.galvivik.xinghe.R;
import com.galvivik.xinghe.generated.callback.OnClickListener;
import com.elmemex.mvvm.entity.HomeServiceItemItem;
import com.elmemex.mvvm.entity.ThemeFile;
import com.elmemex.mvvm.ext.StringExtKt;
import com.elmemex.mvvm.ui.main.HomeFragment;
import com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel;
import com.elmemex.mvvm.util.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener.Listener so that each wrapped listener calls back into
 * _internalCallbackOnClick with its own source id.
 */
public class HomePartNewServiceBindingImpl extends HomePartNewServiceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots in the bindings array:
        // 11 and 12 here, after slots 0 to 10, which the bound views use.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_service_name, 11);
        sViewsWithIds.put(R.id.tv_service_name1, 12);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public HomePartNewServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array from the inflated tree, placing bound views by their
        // layout tags and the two id-only views by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomePartNewServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: only the serviceList LiveData is tracked,
        // under local id 0. The casts that follow must keep the order of the base constructor's
        // view parameters.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing each tag removes the layout's binding marker now that the view is held in a
        // field.
        this.imgXinfuwei.setTag(null);
        this.ivServiceLabel.setTag(null);
        this.ivServiceLabel1.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.imageview.ShapeableImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvServiceLike.setTag(null);
        this.tvServiceLike1.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 2);
        mCallback20 = new OnClickListener(this, 3);
        mCallback18 = new OnClickListener(this, 1);
        // Runs last so that the first scheduled bind finds every view and listener field assigned.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 instead of OR-ing into them. Both the data mask 0xb and the
     * listener test in executeBindings include that bit, so one pass refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work to do. The lock pairs with every writer of
     * mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point: id 10 goes to setVm and id 5 to setClick, the same ids those setters
     * pass to notifyPropertyChanged. Any other id returns false and the value is ignored. A value
     * of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel) variable);
        }
        else if (5 == variableId) {
            setClick((com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is inside mask 0xb, so a new view model makes the next pass read its serviceList
     * again and move the LiveData observer to it.
     */
    @Override
    public void setVm(@Nullable com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is outside every mask that executeBindings tests, so no view is rewritten. The new
     * proxy still takes effect, because each click reads mClick when it happens.
     */
    @Override
    public void setClick(@Nullable com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observed field fires. Local id 0 is the serviceList
     * registered in executeBindings, and returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmServiceList((androidx.lifecycle.LiveData<java.util.ArrayList<com.elmemex.mvvm.entity.HomeServiceItemItem>>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0, which marks bit 0x1. Any other fieldId is ignored
     * and returns false.
     */
    private boolean onChangeVmServiceList(androidx.lifecycle.LiveData<java.util.ArrayList<com.elmemex.mvvm.entity.HomeServiceItemItem>> VmServiceList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots the flags and clears them under the lock, then works outside the lock. A change
     * that arrives during the pass sets fresh bits and schedules another pass, so it is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Copies the fields into locals so that one pass uses a single vm and click even if a
        // setter runs meanwhile.
        HomeFragmentViewModel vm = mVm;
        HomeFragment.ClickProxy click = mClick;
        LiveData<ArrayList<HomeServiceItemItem>> vmServiceList = null;
        ArrayList<HomeServiceItemItem> vmServiceListGetValue = null;
        int vmServiceListSize = 0;
        HomeServiceItemItem vmServiceListFirst = null;
        HomeServiceItemItem vmServiceListSecond = null;
        String vmServiceListFirstCreatetime = null;
        List<ThemeFile> vmServiceListFirstThemeFile = null;
        String vmServiceListFirstHeadimgurl = null;
        int vmServiceListFirstPraisecount = 0;
        String vmServiceListSecondCreatetime = null;
        List<ThemeFile> vmServiceListSecondThemeFile = null;
        String vmServiceListSecondHeadimgurl = null;
        int vmServiceListSecondPraisecount = 0;
        boolean vmServiceListSizeGt1 = false;
        boolean vmServiceListSizeGt0 = false;
        String vmServiceListFirstCreatetimeZh = null;
        String vmServiceListSecondCreatetimeZh = null;
        String vmServiceListFirstPraisecountString = null;
        String vmServiceListSecondPraisecountString = null;
        int vmServiceListSizeGt1Visibility = 0;
        int vmServiceListSizeGt0Visibility = 0;
        ThemeFile vmServiceListFirstThemeFile0 = null;
        ThemeFile vmServiceListSecondThemeFile0 = null;
        String vmServiceListFirstThemeFile0Url = null;
        String vmServiceListSecondThemeFile0Url = null;

        // 0xb is 0x1, 0x2 and 0x8 combined: a list change, a new vm or a full invalidation. A
        // click change on its own skips all data work.
        if ((dirtyFlags & 0xbL) != 0) {

                if (vm != null) {
                    // read vm.serviceList
                    vmServiceList = vm.getServiceList();
                }
                // Runs even when the LiveData is null, so an observer left on a previous vm's list
                // is dropped. LiveData updates only arrive once the binding has a lifecycle owner.
                updateLiveDataRegistration(0, vmServiceList);

                if (vmServiceList != null) {
                    // read vm.serviceList.getValue()
                    vmServiceListGetValue = vmServiceList.getValue();
                }

                // getFromList returns null for an index past the end. A one-item list therefore
                // gives a first item and a null second, and an empty list gives two nulls.
                if (vmServiceListGetValue != null) {
                    // read vm.serviceList.getValue().get(0)
                    vmServiceListFirst = getFromList(vmServiceListGetValue, 0);
                    // read vm.serviceList.getValue().size()
                    vmServiceListSize = vmServiceListGetValue.size();
                    // read vm.serviceList.getValue().get(1)
                    vmServiceListSecond = getFromList(vmServiceListGetValue, 1);
                }

            // With no first item, its strings stay null and its praise count stays 0.
            if (vmServiceListFirst != null) {
                // read vm.serviceList.getValue().get(0).createtime
                vmServiceListFirstCreatetime = vmServiceListFirst.getCreatetime();
                // read vm.serviceList.getValue().get(0).themeFile
                vmServiceListFirstThemeFile = vmServiceListFirst.getThemeFile();
                // read vm.serviceList.getValue().get(0).headimgurl
                vmServiceListFirstHeadimgurl = vmServiceListFirst.getHeadimgurl();
                // read vm.serviceList.getValue().get(0).praisecount
                vmServiceListFirstPraisecount = vmServiceListFirst.getPraisecount();
            }

                // Example: three items make both tests true; one item makes Gt0 true and Gt1
                // false; a null or empty list leaves the size at 0 and both tests false.
                vmServiceListSizeGt1 = vmServiceListSize > 1;
                vmServiceListSizeGt0 = vmServiceListSize > 0;
            if((dirtyFlags & 0xbL) != 0) {
                if(vmServiceListSizeGt1) {
                        // split expression vm.serviceList.getValue().size() > 1
                        dirtyFlags |= 0x80L;
                }
                else {
                        // split expression vm.serviceList.getValue().size() > 1
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmServiceListSizeGt0) {
                        // split expression vm.serviceList.getValue().size() > 0
                        dirtyFlags |= 0x20L;
                }
                else {
                        // split expression vm.serviceList.getValue().size() > 0
                        dirtyFlags |= 0x10L;
                }
            }

            if (vmServiceListSecond != null) {
                // read vm.serviceList.getValue().get(1).headimgurl
                vmServiceListSecondHeadimgurl = vmServiceListSecond.getHeadimgurl();
                // read vm.serviceList.getValue().get(1).themeFile
                vmServiceListSecondThemeFile = vmServiceListSecond.getThemeFile();
                // read vm.serviceList.getValue().get(1).praisecount
                vmServiceListSecondPraisecount = vmServiceListSecond.getPraisecount();
                // read vm.serviceList.getValue().get(1).createtime
                vmServiceListSecondCreatetime = vmServiceListSecond.getCreatetime();
            }

                // read vm.serviceList.getValue().get(0).createtime.convert2ZhDataStr("yyyy年MM月dd日 HH:mm")
                vmServiceListFirstCreatetimeZh = StringExtKt.convert2ZhDataStr(vmServiceListFirstCreatetime, "yyyy年MM月dd日 HH:mm");
                // String concatenation turns the int count into text. A missing item leaves the
                // count at 0, so the text reads "0".
                vmServiceListFirstPraisecountString = "" + vmServiceListFirstPraisecount;
                // read vm.serviceList.getValue().size() > 1 ? View.VISIBLE : View.INVISIBLE
                vmServiceListSizeGt1Visibility = vmServiceListSizeGt1 ? View.VISIBLE : View.INVISIBLE;
                // read vm.serviceList.getValue().size() > 0 ? View.VISIBLE : View.GONE
                vmServiceListSizeGt0Visibility = vmServiceListSizeGt0 ? View.VISIBLE : View.GONE;
                vmServiceListSecondPraisecountString = "" + vmServiceListSecondPraisecount;
                // read vm.serviceList.getValue().get(1).createtime.convert2ZhDataStr("yyyy年MM月dd日 HH:mm")
                vmServiceListSecondCreatetimeZh = StringExtKt.convert2ZhDataStr(vmServiceListSecondCreatetime, "yyyy年MM月dd日 HH:mm");

                // Only the first ThemeFile of each item is used. A null or empty themeFile list
                // leaves that URL null.
                if (vmServiceListFirstThemeFile != null) {
                    // read vm.serviceList.getValue().get(0).themeFile.get(0)
                    vmServiceListFirstThemeFile0 = getFromList(vmServiceListFirstThemeFile, 0);
                }
                if (vmServiceListSecondThemeFile != null) {
                    // read vm.serviceList.getValue().get(1).themeFile.get(0)
                    vmServiceListSecondThemeFile0 = getFromList(vmServiceListSecondThemeFile, 0);
                }
                if (vmServiceListFirstThemeFile0 != null) {
                    // read vm.serviceList.getValue().get(0).themeFile.get(0).url
                    vmServiceListFirstThemeFile0Url = vmServiceListFirstThemeFile0.getUrl();
                }
                if (vmServiceListSecondThemeFile0 != null) {
                    // read vm.serviceList.getValue().get(1).themeFile.get(0).url
                    vmServiceListSecondThemeFile0Url = vmServiceListSecondThemeFile0.getUrl();
                }
        }

        // All data-driven views are rewritten together whenever any bit in 0xb is set, because the
        // pass recomputed every value.
        if ((dirtyFlags & 0xbL) != 0) {
            // GONE when the list is empty, so the first image then takes no space.
            this.imgXinfuwei.setVisibility(vmServiceListSizeGt0Visibility);
            BindingAdapter.initShapeableImageView(this.imgXinfuwei, vmServiceListFirstThemeFile0Url);
            BindingAdapter.initShapeableImageView(this.ivServiceLabel, vmServiceListFirstHeadimgurl);
            BindingAdapter.initShapeableImageView(this.ivServiceLabel1, vmServiceListSecondHeadimgurl);
            TextViewBindingAdapter.setText(this.mboundView4, vmServiceListFirstCreatetimeZh);
            // INVISIBLE rather than GONE, so with one item the hidden second slot still keeps its
            // space in the layout.
            this.mboundView6.setVisibility(vmServiceListSizeGt1Visibility);
            BindingAdapter.initShapeableImageView(this.mboundView7, vmServiceListSecondThemeFile0Url);
            TextViewBindingAdapter.setText(this.mboundView9, vmServiceListSecondCreatetimeZh);
            TextViewBindingAdapter.setText(this.tvServiceLike, vmServiceListFirstPraisecountString);
            TextViewBindingAdapter.setText(this.tvServiceLike1, vmServiceListSecondPraisecountString);
        }
        // Listeners are attached only when bit 0x8 is set, as after the constructor's
        // invalidateAll. Replacing the click proxy later needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imgXinfuwei.setOnClickListener(mCallback19);
            this.mboundView1.setOnClickListener(mCallback18);
            this.mboundView7.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // Source 2 comes from imgXinfuwei. While no proxy is set, the tap does nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.enlargeImg();
        }
    }
    /**
     * Source 1, from mboundView1, opens the service page through the current proxy. It does
     * nothing while mClick is null.
     */
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.startServicePage();
        }
    }
    /**
     * Source 3, from mboundView7, runs the same enlargeImg action as source 2.
     */
    private void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.enlargeImg();
        }
    }
    /**
     * Dispatches on the source id given to each OnClickListener in the constructor. An unknown id
     * matches no case and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
            case 3: {
                _internalCallbackOnClick3(sourceId, callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
