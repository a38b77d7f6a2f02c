/*
 * Binds the home screen layout to a home view model and a click proxy, keeping a refresh layout, a
 * banner, an icon menu, a title text, a live entry and seven included section layouts in step with
 * the view model's observable data. Setting either variable, or any registered LiveData or
 * observable field reporting a change, ORs a bit into a shared dirty mask and requests a rebind.
 * executeBindings later snapshots and clears that mask and refreshes only the views whose mask
 * bits are set. Section visibility is derived from data: list-backed sections show only when their
 * list has items, the survey section only when its entity is non-null, and the live entry follows
 * a Boolean flag. Three click listeners forward taps to the click proxy through one source-id
 * switch.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvivik.xinghe.R;
import com.galvivik.xinghe.generated.callback.OnClickListener;
import com.sytenia.neighborhood.model.adv.PropertyADBean;
import com.elmemex.mvvm.entity.HomeActivityEntity;
import com.elmemex.mvvm.entity.HomeIconItemItem;
import com.elmemex.mvvm.entity.HomeLiveItem;
import com.elmemex.mvvm.entity.HomeServiceItemItem;
import com.elmemex.mvvm.entity.HomeSurveyEntity;
import com.elmemex.mvvm.framework.UIState;
import com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean;
import com.elmemex.mvvm.ui.main.HomeFragment;
import com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel;
import com.elmemex.mvvm.util.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Serves as both the binding and the listener target: each OnClickListener built in the
 * constructor calls back into _internalCallbackOnClick with its own source id.
 */
public class FrgHomeMainBindingImpl extends FrgHomeMainBinding implements OnClickListener.Listener {

    /**
     * Describes the layouts included into this one: all seven sit inside the view at binding slot
     * 2, and their bindings occupy slots 8 through 14 in the same order as the layout names and
     * resource ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry ids but no binding expressions; mapBindings places them at slots 15 and 16
     * so the constructor can hand them to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 is the size of the included-layout table, matching the 17 slots, 0 to 16, that
        // mapBindings fills for this layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The three arrays are parallel: the i-th name, slot and layout id describe the same
        // include, so reordering one without the others would cast the wrong binding in the
        // constructor.
        sIncludes.setIncludes(2, 
            new String[] {"home_part_notice", "home_xll", "home_room_tuijan", "home_part_live", "home_part_new_service", "home_part_youni", "home_part_survey"},
            new int[] {8, 9, 10, 11, 12, 13, 14},
            new int[] {R.layout.home_part_notice, R.layout.home_xll, R.layout.home_room_tuijan, R.layout.home_part_live, R.layout.home_part_new_service, R.layout.home_part_youni, R.layout.home_part_survey});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_main_title, 15);
        sViewsWithIds.put(R.id.iv_zhibo, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container views without ids are held here rather than in the base class; slot 2 holds the
     * included sections and slot 7 is the tappable live entry whose visibility follows the live
     * flag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    private final View.OnClickListener mCallback23;
    /**
     * mCallback22, mCallback23 and mCallback24 carry source ids 1, 2 and 3, which
     * _internalCallbackOnClick maps to switching community, opening the announcement page and
     * starting the live page.
     */
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback22;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view once and returns an array of 17 objects, views at their slot
     * index and included bindings at slots 8 to 14, which the private constructor then casts into
     * typed fields.
     */
    public FrgHomeMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FrgHomeMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the count of observed-field ids, 0 through 17, that onFieldChange dispatches on.
        super(bindingComponent, root, 18
            , (com.sytenia.neighborhood.view.refreshlayout.SwipeRefreshLayoutForVP) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (com.galvivik.xinghe.databinding.HomePartLiveBinding) bindings[11]
            , (com.galvivik.xinghe.databinding.HomePartNoticeBinding) bindings[8]
            , (com.galvivik.xinghe.databinding.HomeRoomTuijanBinding) bindings[10]
            , (com.galvivik.xinghe.databinding.HomePartNewServiceBinding) bindings[12]
            , (com.galvivik.xinghe.databinding.HomePartSurveyBinding) bindings[14]
            , (com.galvivik.xinghe.databinding.HomeXllBinding) bindings[9]
            , (com.galvivik.xinghe.databinding.HomePartYouniBinding) bindings[13]
            , (com.youth.banner.Banner) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (cn.mtjsoft.www.gridviewpager_recycleview.GridViewPager) bindings[6]
            );
        // Tags are cleared on each bound view once the slot array has been built; setRootTag then
        // records this binding on the root.
        this.homeRefreshLayout.setTag(null);
        this.iconMainNews.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Links each included section's binding to this one; executeBindings later drives their
        // pending work through executeBindingsOn.
        setContainedBinding(this.partLive);
        setContainedBinding(this.partNotice);
        setContainedBinding(this.partRoomTuijian);
        setContainedBinding(this.partService);
        setContainedBinding(this.partSurvey);
        setContainedBinding(this.partXll);
        setContainedBinding(this.partYouni);
        this.propertyAdPagerNew.setTag(null);
        this.tvProperty.setTag(null);
        this.vMainMenu.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 2);
        mCallback24 = new OnClickListener(this, 3);
        mCallback22 = new OnClickListener(this, 1);
        // The all-ones value the mask starts with is replaced here by the single full-invalidation
        // bit before any bind runs, and a first rebind is requested.
        invalidateAll();
    }

    /**
     * Sets the mask to exactly 0x100000 instead of ORing: that is enough because every mask tested
     * in executeBindings, apart from the two derived emptiness bits, includes 0x100000, so one bit
     * forces every value to be recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Children are invalidated directly so each section rebinds fully, since this binding's
        // own mask does not drive their internal bindings.
        partNotice.invalidateAll();
        partXll.invalidateAll();
        partRoomTuijian.invalidateAll();
        partLive.invalidateAll();
        partService.invalidateAll();
        partYouni.invalidateAll();
        partSurvey.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding's mask is non-zero or any included section still has pending work;
     * sections are checked in a fixed order and the first hit returns. Only the mask read is
     * locked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partNotice.hasPendingBindings()) {
            return true;
        }
        if (partXll.hasPendingBindings()) {
            return true;
        }
        if (partRoomTuijian.hasPendingBindings()) {
            return true;
        }
        if (partLive.hasPendingBindings()) {
            return true;
        }
        if (partService.hasPendingBindings()) {
            return true;
        }
        if (partYouni.hasPendingBindings()) {
            return true;
        }
        if (partSurvey.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps variable id 10 to the view model and 5 to the click proxy; a value of the wrong type
     * throws ClassCastException at the cast, and any other id returns false without changing
     * state.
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
     * Stores the view model, sets bit 0x40000 and requests a rebind. A null view model is
     * accepted: executeBindings then drops each LiveData and field registration, passes nulls to
     * the adapters and sets every data-driven section to GONE.
     */
    @Override
    public void setVm(@Nullable com.elmemex.mvvm.ui.main.viewmodel.HomeFragmentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Same pattern for the click proxy with bit 0x80000; every mask that also needs a command from
     * the proxy includes this bit, so commands are re-read on the next pass.
     */
    @Override
    public void setClick(@Nullable com.elmemex.mvvm.ui.main.HomeFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Forwards the owner to every included section so their LiveData observers follow the same
     * lifecycle as this binding's own.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        partNotice.setLifecycleOwner(lifecycleOwner);
        partXll.setLifecycleOwner(lifecycleOwner);
        partRoomTuijian.setLifecycleOwner(lifecycleOwner);
        partLive.setLifecycleOwner(lifecycleOwner);
        partService.setLifecycleOwner(lifecycleOwner);
        partYouni.setLifecycleOwner(lifecycleOwner);
        partSurvey.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot an observable was registered under, and the matching helper sets
     * bit 1 << localFieldId, for example slot 11, the loading flag, sets 0x800. Returning true
     * tells the base class a rebind is needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePartService((com.galvivik.xinghe.databinding.HomePartNewServiceBinding) object, fieldId);
            case 1 :
                return onChangeVmIconList((androidx.lifecycle.LiveData<java.util.ArrayList<com.elmemex.mvvm.entity.HomeIconItemItem>>) object, fieldId);
            case 2 :
                return onChangeVmSurveyEntity((androidx.lifecycle.LiveData<com.elmemex.mvvm.entity.HomeSurveyEntity>) object, fieldId);
            case 3 :
                return onChangePartXll((com.galvivik.xinghe.databinding.HomeXllBinding) object, fieldId);
            case 4 :
                return onChangeVmActivityList((androidx.lifecycle.LiveData<java.util.List<com.elmemex.mvvm.entity.HomeActivityEntity>>) object, fieldId);
            case 5 :
                return onChangeVmGoodHouseForeIndex((androidx.lifecycle.LiveData<com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean>) object, fieldId);
            case 6 :
                return onChangeVmServiceList((androidx.lifecycle.LiveData<java.util.ArrayList<com.elmemex.mvvm.entity.HomeServiceItemItem>>) object, fieldId);
            case 7 :
                return onChangePartLive((com.galvivik.xinghe.databinding.HomePartLiveBinding) object, fieldId);
            case 8 :
                return onChangeVmBannerList((androidx.lifecycle.LiveData<java.util.ArrayList<com.sytenia.neighborhood.model.adv.PropertyADBean>>) object, fieldId);
            case 9 :
                return onChangePartSurvey((com.galvivik.xinghe.databinding.HomePartSurveyBinding) object, fieldId);
            case 10 :
                return onChangeVmXllIconList((androidx.lifecycle.LiveData<java.util.ArrayList<com.elmemex.mvvm.entity.HomeIconItemItem>>) object, fieldId);
            case 11 :
                return onChangeVmUiStateIsLoading((me.goldze.mvvmhabit.bus.event.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangePartRoomTuijian((com.galvivik.xinghe.databinding.HomeRoomTuijanBinding) object, fieldId);
            case 13 :
                return onChangePartYouni((com.galvivik.xinghe.databinding.HomePartYouniBinding) object, fieldId);
            case 14 :
                return onChangePartNotice((com.galvivik.xinghe.databinding.HomePartNoticeBinding) object, fieldId);
            case 15 :
                return onChangeVmIsLiveOpen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeVmLiveList((androidx.lifecycle.LiveData<java.util.ArrayList<com.elmemex.mvvm.entity.HomeLiveItem>>) object, fieldId);
            case 17 :
                return onChangeVmCurrentCommunityState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, field id 0, dirties the slot; any other field id is ignored and
     * returns false, so no rebind is requested for it.
     */
    private boolean onChangePartService(com.galvivik.xinghe.databinding.HomePartNewServiceBinding PartService, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each remaining handler follows the same rule, differing only in the bit it sets; here slot 1
     * maps to 0x2, which the icon-menu mask 0x1c0002 tests.
     */
    private boolean onChangeVmIconList(androidx.lifecycle.LiveData<java.util.ArrayList<com.elmemex.mvvm.entity.HomeIconItemItem>> VmIconList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSurveyEntity(androidx.lifecycle.LiveData<com.elmemex.mvvm.entity.HomeSurveyEntity> VmSurveyEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePartXll(com.galvivik.xinghe.databinding.HomeXllBinding PartXll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmActivityList(androidx.lifecycle.LiveData<java.util.List<com.elmemex.mvvm.entity.HomeActivityEntity>> VmActivityList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGoodHouseForeIndex(androidx.lifecycle.LiveData<com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean> VmGoodHouseForeIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmServiceList(androidx.lifecycle.LiveData<java.util.ArrayList<com.elmemex.mvvm.entity.HomeServiceItemItem>> VmServiceList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePartLive(com.galvivik.xinghe.databinding.HomePartLiveBinding PartLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBannerList(androidx.lifecycle.LiveData<java.util.ArrayList<com.sytenia.neighborhood.model.adv.PropertyADBean>> VmBannerList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePartSurvey(com.galvivik.xinghe.databinding.HomePartSurveyBinding PartSurvey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmXllIconList(androidx.lifecycle.LiveData<java.util.ArrayList<com.elmemex.mvvm.entity.HomeIconItemItem>> VmXllIconList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * The loading flag comes from the view model's UI state object and is registered under slot
     * 11; its bit 0x800 feeds the refresh-layout mask 0x1c0800.
     */
    private boolean onChangeVmUiStateIsLoading(me.goldze.mvvmhabit.bus.event.SingleLiveEvent<java.lang.Boolean> VmUiStateIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePartRoomTuijian(com.galvivik.xinghe.databinding.HomeRoomTuijanBinding PartRoomTuijian, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePartYouni(com.galvivik.xinghe.databinding.HomePartYouniBinding PartYouni, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePartNotice(com.galvivik.xinghe.databinding.HomePartNoticeBinding PartNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The live flag is an observable field rather than LiveData and is registered with
     * updateRegistration; bit 0x8000 drives the live entry's visibility.
     */
    private boolean onChangeVmIsLiveOpen(androidx.databinding.ObservableField<java.lang.Boolean> VmIsLiveOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLiveList(androidx.lifecycle.LiveData<java.util.ArrayList<com.elmemex.mvvm.entity.HomeLiveItem>> VmLiveList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000, tracks the current community text shown in the title view.
     */
    private boolean onChangeVmCurrentCommunityState(androidx.lifecycle.MutableLiveData<java.lang.String> VmCurrentCommunityState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: re-read or re-register each observable whose own bit, the view-model
     * bit 0x40000 or the full bit 0x100000 is set; derive visibilities and commands into locals;
     * then push values only to views whose mask matched. A value computed under a mask is written
     * under that same mask, so untouched sections are left as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing at the start rather than the end means a change reported during the pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works on one view model and one click
        // proxy even if a setter runs meanwhile.
        HomeFragmentViewModel vm = mVm;
        HomeFragment.ClickProxy click = mClick;
        ArrayList<HomeIconItemItem> vmIconListGetValue = null;
        ArrayList<HomeIconItemItem> vmXllIconListGetValue = null;
        boolean vmXllIconListGetValueNull = false;
        ArrayList<PropertyADBean> vmBannerListGetValue = null;
        String vmCurrentCommunityStateGetValue = null;
        List<GoodHouseRefBean.ContentDTO> vmGoodHouseForeIndexContent = null;
        boolean vmGoodHouseForeIndexContentNull = false;
        Boolean vmUiStateIsLoadingGetValue = null;
        int vmVisibleZhibo = 0;
        int vmVisibleLive = 0;
        int vmVisibleSurvey = 0;
        int vmVisibleYouni = 0;
        int vmVisibleService = 0;
        BindingAction clickOnRefreshAction = null;
        BindingCommand clickOnBannerClick = null;
        BindingCommand clickOnPageNav = null;
        boolean vmGoodHouseForeIndexContentEmpty = false;
        boolean vmXllIconListGetValueEmpty = false;
        int vmVisibleGoodHouse = 0;
        int vmVisibleXll = 0;

        // 0x1f8d76 is the union of every observable-driven mask below together with the click,
        // view-model and full bits, so when none of them is set all the reads are skipped.
        if ((dirtyFlags & 0x1f8d76L) != 0) {
            // 0x1c0002 is full 0x100000, click 0x80000, view model 0x40000 and icon list 0x2: the
            // list is re-read even when only the click proxy changed, because the menu adapter is
            // given both together.
            if ((dirtyFlags & 0x1c0002L) != 0) {
                LiveData<ArrayList<HomeIconItemItem>> vmIconList = null;
                if (vm != null) {
                    vmIconList = vm.getIconList();
                }
                // Registering the current LiveData moves the observer onto it; with no view model
                // a null is passed and the previous observer is dropped.
                updateLiveDataRegistration(1, vmIconList);
                if (vmIconList != null) {
                    vmIconListGetValue = vmIconList.getValue();
                }
            }
            if ((dirtyFlags & 0x140004L) != 0) {
                LiveData<HomeSurveyEntity> vmSurveyEntity = null;
                HomeSurveyEntity vmSurveyEntityGetValue = null;
                if (vm != null) {
                    vmSurveyEntity = vm.getSurveyEntity();
                }
                updateLiveDataRegistration(2, vmSurveyEntity);
                if (vmSurveyEntity != null) {
                    vmSurveyEntityGetValue = vmSurveyEntity.getValue();
                }
                // A non-null entity shows the survey section; with no view model or no value the
                // section is GONE.
                boolean vmSurveyEntityGetValueNotNull = vmSurveyEntityGetValue != null;
                if ((dirtyFlags & 0x140004L) != 0) {
                    if (vmSurveyEntityGetValueNotNull) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                vmVisibleSurvey = ((vmSurveyEntityGetValueNotNull) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x140010L) != 0) {
                LiveData<List<HomeActivityEntity>> vmActivityList = null;
                List<HomeActivityEntity> vmActivityListGetValue = null;
                if (vm != null) {
                    vmActivityList = vm.getActivityList();
                }
                updateLiveDataRegistration(4, vmActivityList);
                if (vmActivityList != null) {
                    vmActivityListGetValue = vmActivityList.getValue();
                }
                // Null and empty lists both count as zero items, so the section shows only for
                // size above 0; a list of 2 gives VISIBLE, null gives GONE.
                boolean vmActivityListNotEmpty = (vmActivityListGetValue != null ? vmActivityListGetValue.size() : 0) > 0;
                if ((dirtyFlags & 0x140010L) != 0) {
                    if (vmActivityListNotEmpty) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                vmVisibleYouni = ((vmActivityListNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x140020L) != 0) {
                LiveData<GoodHouseRefBean> vmGoodHouseForeIndex = null;
                GoodHouseRefBean vmGoodHouseForeIndexGetValue = null;
                if (vm != null) {
                    vmGoodHouseForeIndex = vm.getGoodHouseForeIndex();
                }
                updateLiveDataRegistration(5, vmGoodHouseForeIndex);
                if (vmGoodHouseForeIndex != null) {
                    vmGoodHouseForeIndexGetValue = vmGoodHouseForeIndex.getValue();
                }
                // content is taken only from a non-null wrapper; this null check and the later
                // size check together decide the section's visibility.
                if (vmGoodHouseForeIndexGetValue != null) {
                    vmGoodHouseForeIndexContent = vmGoodHouseForeIndexGetValue.content;
                }
                vmGoodHouseForeIndexContentNull = vmGoodHouseForeIndexContent == null;
                // Bit 0x800000 is set only for non-null content and is read after the block,
                // gating the emptiness test so size() is reached only on a real list.
                if ((dirtyFlags & 0x140020L) != 0) {
                    if (vmGoodHouseForeIndexContentNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            if ((dirtyFlags & 0x140040L) != 0) {
                LiveData<ArrayList<HomeServiceItemItem>> vmServiceList = null;
                ArrayList<HomeServiceItemItem> vmServiceListGetValue = null;
                if (vm != null) {
                    vmServiceList = vm.getServiceList();
                }
                updateLiveDataRegistration(6, vmServiceList);
                if (vmServiceList != null) {
                    vmServiceListGetValue = vmServiceList.getValue();
                }
                boolean vmServiceListNotEmpty = (vmServiceListGetValue != null ? vmServiceListGetValue.size() : 0) > 0;
                if ((dirtyFlags & 0x140040L) != 0) {
                    if (vmServiceListNotEmpty) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                vmVisibleService = ((vmServiceListNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1c0800 includes the click bit because the refresh adapter receives the loading
            // value and the refresh action together; a null view model or UI state leaves the
            // value null and unregisters slot 11.
            if ((dirtyFlags & 0x1c0800L) != 0) {
                UIState vmUiState = null;
                SingleLiveEvent<Boolean> vmUiStateIsLoading = null;
                if (vm != null) {
                    vmUiState = vm.getUiState();
                }
                if (vmUiState != null) {
                    vmUiStateIsLoading = vmUiState.isLoading();
                }
                updateLiveDataRegistration(11, vmUiStateIsLoading);
                if (vmUiStateIsLoading != null) {
                    vmUiStateIsLoadingGetValue = vmUiStateIsLoading.getValue();
                }
            }
            // Banner data is read under 0x1c0100, which also covers the click bit for the banner
            // command passed with it.
            if ((dirtyFlags & 0x1c0100L) != 0) {
                LiveData<ArrayList<PropertyADBean>> vmBannerList = null;
                if (vm != null) {
                    vmBannerList = vm.getBannerList();
                }
                updateLiveDataRegistration(8, vmBannerList);
                if (vmBannerList != null) {
                    vmBannerListGetValue = vmBannerList.getValue();
                }
            }
            if ((dirtyFlags & 0x140400L) != 0) {
                LiveData<ArrayList<HomeIconItemItem>> vmXllIconList = null;
                if (vm != null) {
                    vmXllIconList = vm.getXllIconList();
                }
                updateLiveDataRegistration(10, vmXllIconList);
                if (vmXllIconList != null) {
                    vmXllIconListGetValue = vmXllIconList.getValue();
                }
                // Only the null case is settled here; for a non-null list, bit 0x20000000 lets the
                // emptiness check run after the block.
                vmXllIconListGetValueNull = vmXllIconListGetValue == null;
                if ((dirtyFlags & 0x140400L) != 0) {
                    if (vmXllIconListGetValueNull) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x148000L) != 0) {
                ObservableField<Boolean> vmIsLiveOpen = null;
                Boolean vmIsLiveOpenGet = null;
                if (vm != null) {
                    vmIsLiveOpen = vm.isLiveOpen();
                }
                updateRegistration(15, vmIsLiveOpen);
                if (vmIsLiveOpen != null) {
                    vmIsLiveOpenGet = vmIsLiveOpen.get();
                }
                // safeUnbox turns a null field value into false, so a missing view model or unset
                // flag hides the live entry.
                boolean vmIsLiveOpenGetUnboxed = ViewDataBinding.safeUnbox(vmIsLiveOpenGet);
                if ((dirtyFlags & 0x148000L) != 0) {
                    if (vmIsLiveOpenGetUnboxed) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                vmVisibleZhibo = ((vmIsLiveOpenGetUnboxed) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x150000L) != 0) {
                LiveData<ArrayList<HomeLiveItem>> vmLiveList = null;
                ArrayList<HomeLiveItem> vmLiveListGetValue = null;
                if (vm != null) {
                    vmLiveList = vm.getLiveList();
                }
                updateLiveDataRegistration(16, vmLiveList);
                if (vmLiveList != null) {
                    vmLiveListGetValue = vmLiveList.getValue();
                }
                // The live section shows only for a non-empty list; 0 items or a null list gives
                // GONE.
                boolean vmLiveListNotEmpty = (vmLiveListGetValue != null ? vmLiveListGetValue.size() : 0) > 0;
                if ((dirtyFlags & 0x150000L) != 0) {
                    if (vmLiveListNotEmpty) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                vmVisibleLive = ((vmLiveListNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x160000L) != 0) {
                MutableLiveData<String> vmCurrentCommunityState = null;
                if (vm != null) {
                    vmCurrentCommunityState = vm.getCurrentCommunityState();
                }
                // The community text is passed to the title as-is, including null when there is no
                // view model or value.
                updateLiveDataRegistration(17, vmCurrentCommunityState);
                if (vmCurrentCommunityState != null) {
                    vmCurrentCommunityStateGetValue = vmCurrentCommunityState.getValue();
                }
            }
        }
        // Each command is read from the click proxy only under the mask that uses it; a null proxy
        // leaves it null, and it is still passed to the adapter.
        if ((dirtyFlags & 0x1c0902L) != 0) {
            if ((dirtyFlags & 0x1c0800L) != 0) {
                if (click != null) {
                    clickOnRefreshAction = click.getOnRefreshAction();
                }
            }
            if ((dirtyFlags & 0x1c0100L) != 0) {
                if (click != null) {
                    clickOnBannerClick = click.getOnBannerClick();
                }
            }
            if ((dirtyFlags & 0x1c0002L) != 0) {
                if (click != null) {
                    clickOnPageNav = click.getOnPageNav();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800000L) != 0) {
            // Runs only when content was non-null, via bit 0x800000; an empty list yields true
            // here.
            vmGoodHouseForeIndexContentEmpty = (vmGoodHouseForeIndexContent != null ? vmGoodHouseForeIndexContent.size() : 0) == 0;
        }
        // Same guard for the extra icon list via bit 0x20000000, set only when that list was
        // non-null.
        if ((dirtyFlags & 0x20000000L) != 0) {
            vmXllIconListGetValueEmpty = (vmXllIconListGetValue != null ? vmXllIconListGetValue.size() : 0) == 0;
        }
        if ((dirtyFlags & 0x140020L) != 0) {
            // hidden when the content is missing or empty
            boolean vmGoodHouseHidden = vmGoodHouseForeIndexContentNull ? true : vmGoodHouseForeIndexContentEmpty;
            if ((dirtyFlags & 0x140020L) != 0) {
                if (vmGoodHouseHidden) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // content null gives hidden true and GONE; content with 0 items gives empty true and
            // GONE; content with 3 items gives hidden false and VISIBLE.
            vmVisibleGoodHouse = ((vmGoodHouseHidden) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x140400L) != 0) {
            // Short-circuits on null, so the emptiness flag, left false when it was not computed,
            // decides only for a real list; null or empty hides the section.
            boolean vmXllHidden = vmXllIconListGetValueNull ? true : vmXllIconListGetValueEmpty;
            if ((dirtyFlags & 0x140400L) != 0) {
                if (vmXllHidden) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            vmVisibleXll = ((vmXllHidden) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x1c0800L) != 0) {
            // The refresh layout receives the loading value, possibly null, together with the
            // refresh action.
            BindingAdapter.setSwipeRefreshLayoutForVP(this.homeRefreshLayout, vmUiStateIsLoadingGetValue, clickOnRefreshAction);
        }
        // Listeners are attached only on a full invalidation because they never change; each reads
        // the current click proxy at tap time rather than holding it.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.iconMainNews.setOnClickListener(mCallback23);
            this.mboundView7.setOnClickListener(mCallback24);
            this.tvProperty.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x148000L) != 0) {
            // mboundView7 is the live entry: tapping it starts the live page, and its visibility
            // follows the live flag.
            this.mboundView7.setVisibility(vmVisibleZhibo);
        }
        if ((dirtyFlags & 0x150000L) != 0) {
            // Section visibility is applied to each included binding's root view.
            this.partLive.getRoot().setVisibility(vmVisibleLive);
        }
        // 0x180000 is full plus click: six sections receive the same click proxy, while partXll
        // gets neither the proxy nor the view model here.
        if ((dirtyFlags & 0x180000L) != 0) {
            this.partLive.setClick(click);
            this.partNotice.setClick(click);
            this.partRoomTuijian.setClick(click);
            this.partService.setClick(click);
            this.partSurvey.setClick(click);
            this.partYouni.setClick(click);
        }
        // 0x140000 is full plus view model: the same six sections receive the view model.
        if ((dirtyFlags & 0x140000L) != 0) {
            this.partLive.setVm(vm);
            this.partNotice.setVm(vm);
            this.partRoomTuijian.setVm(vm);
            this.partService.setVm(vm);
            this.partSurvey.setVm(vm);
            this.partYouni.setVm(vm);
        }
        if ((dirtyFlags & 0x140020L) != 0) {
            // partRoomTuijian follows the good-house visibility derived from content above.
            this.partRoomTuijian.getRoot().setVisibility(vmVisibleGoodHouse);
        }
        if ((dirtyFlags & 0x140040L) != 0) {
            this.partService.getRoot().setVisibility(vmVisibleService);
        }
        if ((dirtyFlags & 0x140004L) != 0) {
            this.partSurvey.getRoot().setVisibility(vmVisibleSurvey);
        }
        if ((dirtyFlags & 0x140400L) != 0) {
            // Visibility is the only value this binding sets on partXll.
            this.partXll.getRoot().setVisibility(vmVisibleXll);
        }
        if ((dirtyFlags & 0x140010L) != 0) {
            this.partYouni.getRoot().setVisibility(vmVisibleYouni);
        }
        if ((dirtyFlags & 0x1c0100L) != 0) {
            // The banner is set up with its list and click command together, either of which may
            // be null.
            BindingAdapter.onInitBanner(this.propertyAdPagerNew, vmBannerListGetValue, clickOnBannerClick);
        }
        if ((dirtyFlags & 0x160000L) != 0) {
            TextViewBindingAdapter.setText(this.tvProperty, vmCurrentCommunityStateGetValue);
        }
        if ((dirtyFlags & 0x1c0002L) != 0) {
            // The menu adapter gets the icon list and the navigation command in one call.
            BindingAdapter.setIconAdapter(this.vMainMenu, vmIconListGetValue, clickOnPageNav);
        }
        // Included bindings run their pending work after this pass has pushed the view model and
        // proxy into them, so they bind against current values.
        executeBindingsOn(partNotice);
        executeBindingsOn(partXll);
        executeBindingsOn(partRoomTuijian);
        executeBindingsOn(partLive);
        executeBindingsOn(partService);
        executeBindingsOn(partYouni);
        executeBindingsOn(partSurvey);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the OnClickListener built in the constructor: 1 is the community
        // title, 2 the announcement icon, 3 the live entry; the clicked view argument is not used.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                HomeFragment.ClickProxy click = mClick;
                // A tap that arrives while no click proxy is set is ignored.
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onSwitchCommunity();
                }
                break;
            }
            case 2: {
                HomeFragment.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onNavAnnouncePage();
                }
                break;
            }
            case 3: {
                HomeFragment.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.startLivePage();
                }
                break;
            }
        }
    }
}
