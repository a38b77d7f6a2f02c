/*
 * Binds the housekeeper evaluation layout to a HouseKeeperPraiseViewModel, three list adapters and
 * a click handler. Setters and observed LiveData or ObservableField changes only OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, reads the view model
 * once, and pushes values only into views whose masks match. Text typed into etContent is written
 * back into the view model's postContent by an inverse listener, which then marks postContent
 * dirty in turn. Clicks on four views go through numbered callbacks that read mClick or mVm at
 * click time, so the handler can be swapped without a rebind.
 */
package com.galvivik.xinghe.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.home.HouseKeeper;
import com.sytenia.neighborhood.model.home.OrdinaryBean;
import com.sytenia.neighborhood.model.propertyPraise.Organization;
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainData;
import com.elmemex.mvvm.ui.main.adapter.HouseKeeperPraiseAdapter;
import com.elmemex.mvvm.ui.main.adapter.StarHouseKeeperAdapter;
import com.elmemex.mvvm.ui.main.adapter.StarHouseKeeperGroupAdapter;
import com.elmemex.mvvm.ui.main.praise.HouseKeeperPraiseActivity;
import com.elmemex.mvvm.ui.main.viewmodel.HouseKeeperPraiseViewModel;
import com.elmemex.mvvm.util.BindingAdapter;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ActHousekeeperValuateBindingImpl extends ActHousekeeperValuateBinding implements com.galvivik.xinghe.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions take indexes 19 to 30 in the bindings
        // array, after the bound views at 0 to 18; mapBindings uses this table to place them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_title_bar, 19);
        sViewsWithIds.put(R.id.sc_content, 20);
        sViewsWithIds.put(R.id.ll_post, 21);
        sViewsWithIds.put(R.id.divider1, 22);
        sViewsWithIds.put(R.id.satisfaction_layout, 23);
        sViewsWithIds.put(R.id.divider2, 24);
        sViewsWithIds.put(R.id.layout_kp_evaluate_count, 25);
        sViewsWithIds.put(R.id.rb_start5, 26);
        sViewsWithIds.put(R.id.rb_start4, 27);
        sViewsWithIds.put(R.id.rb_start3, 28);
        sViewsWithIds.put(R.id.rb_start2, 29);
        sViewsWithIds.put(R.id.rb_start1, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final com.sytenia.neighborhood.view.NoScrollRecyclerView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    // listeners
    private InverseBindingListener etContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.postContent.get()
            //         is viewModel.postContent.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etContent);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            HouseKeeperPraiseViewModel viewModel = mVm;
            // viewModel.postContent != null
            boolean viewModelPostContentJavaLangObjectNull = false;
            // viewModel.postContent
            androidx.databinding.ObservableField<java.lang.String> viewModelPostContent = null;

            // If either vm or its postContent is null, the typed text is dropped and stored
            // nowhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPostContent = viewModel.getPostContent();

                viewModelPostContentJavaLangObjectNull = (viewModelPostContent) != (null);
                if (viewModelPostContentJavaLangObjectNull) {

                    viewModelPostContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a 31-slot array, indexes 0 to 30, which the private
     * constructor then unpacks by index.
     */
    public ActHousekeeperValuateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActHousekeeperValuateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields; indexes 0 to 3 match the registrations in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[14]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.widget.EditText) bindings[12]
            , (com.sytenia.neighborhood.view.NoScrollRecyclerView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioGroup) bindings[10]
            , (com.sytenia.neighborhood.view.NoScrollRecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[19]
            );
        this.btCommit.setTag(null);
        this.etContent.setTag(null);
        this.gvTopStaff.setTag(null);
        this.houseKeeperIcon.setTag(null);
        this.houseKeeperName.setTag(null);
        this.kpEvaluateCountTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.sytenia.neighborhood.view.NoScrollRecyclerView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rgStartState.setTag(null);
        this.rvHkEvaluate.setTag(null);
        this.satisfactionTv.setTag(null);
        this.tvName.setTag(null);
        // Tags the root with this binding so a later lookup by the same view can find it.
        setRootTag(root);
        // listeners
        mCallback35 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 1);
        mCallback36 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 2);
        mCallback37 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 3);
        mCallback38 = new com.galvivik.xinghe.generated.callback.OnClickListener(this, 4);
        // Starts with the full-rebind bit, so the first executeBindings sets every view and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask in executeBindings, so one pass refreshes all views.
                // Plain assignment drops older bits because the full pass already covers them.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due; there are no included child bindings to ask
            // as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variableId values are BR ids. An unknown id returns false, telling the caller this
        // layout has no such variable.
        if (3 == variableId) {
            setAdapterTags((com.elmemex.mvvm.ui.main.adapter.HouseKeeperPraiseAdapter) variable);
        }
        else if (10 == variableId) {
            setVm((com.elmemex.mvvm.ui.main.viewmodel.HouseKeeperPraiseViewModel) variable);
        }
        else if (2 == variableId) {
            setAdapterGroup((com.elmemex.mvvm.ui.main.adapter.StarHouseKeeperGroupAdapter) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.elmemex.mvvm.ui.main.adapter.StarHouseKeeperAdapter) variable);
        }
        else if (5 == variableId) {
            setClick((com.elmemex.mvvm.ui.main.praise.HouseKeeperPraiseActivity.InnerClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its own bit (0x10 here; vm 0x20, adapterGroup 0x40,
     * adapter 0x80, click 0x100), notifies listeners of that BR id, and schedules executeBindings.
     */
    public void setAdapterTags(@Nullable com.elmemex.mvvm.ui.main.adapter.HouseKeeperPraiseAdapter AdapterTags) {
        this.mAdapterTags = AdapterTags;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setVm(@Nullable com.elmemex.mvvm.ui.main.viewmodel.HouseKeeperPraiseViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setAdapterGroup(@Nullable com.elmemex.mvvm.ui.main.adapter.StarHouseKeeperGroupAdapter AdapterGroup) {
        this.mAdapterGroup = AdapterGroup;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.elmemex.mvvm.ui.main.adapter.StarHouseKeeperAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * 0x100 is in none of executeBindings' masks, so a new handler changes no view; the click
     * callbacks read mClick only when clicked.
     */
    public void setClick(@Nullable com.elmemex.mvvm.ui.main.praise.HouseKeeperPraiseActivity.InnerClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmHouseKeeper((androidx.lifecycle.MutableLiveData<com.sytenia.neighborhood.model.home.HouseKeeper>) object, fieldId);
            case 1 :
                return onChangeVmPostContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmSelectTagsList((androidx.lifecycle.MutableLiveData<java.util.List<com.sytenia.neighborhood.model.home.OrdinaryBean>>) object, fieldId);
            case 3 :
                return onChangeVmPraiseData((androidx.lifecycle.LiveData<com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHouseKeeper(androidx.lifecycle.MutableLiveData<com.sytenia.neighborhood.model.home.HouseKeeper> VmHouseKeeper, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a change reported for a single
        // property id returns false and triggers nothing.
        if (fieldId == com.galvivik.xinghe.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPostContent(androidx.databinding.ObservableField<java.lang.String> VmPostContent, int fieldId) {
        if (fieldId == com.galvivik.xinghe.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectTagsList(androidx.lifecycle.MutableLiveData<java.util.List<com.sytenia.neighborhood.model.home.OrdinaryBean>> VmSelectTagsList, int fieldId) {
        if (fieldId == com.galvivik.xinghe.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPraiseData(androidx.lifecycle.LiveData<com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainData> VmPraiseData, int fieldId) {
        if (fieldId == com.galvivik.xinghe.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change that lands while views are being
        // set adds fresh bits and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied into locals once, so every view in this pass sees the same objects.
        HouseKeeperPraiseAdapter adapterTags = mAdapterTags;
        HouseKeeperPraiseViewModel vm = mVm;
        StarHouseKeeperGroupAdapter adapterGroup = mAdapterGroup;
        StarHouseKeeperAdapter adapter = mAdapter;
        MutableLiveData<HouseKeeper> vmHouseKeeper = null;
        HouseKeeper vmHouseKeeperValue = null;
        String vmHouseKeeperValueSatisfiedRate = null;
        int vmHouseKeeperValueCommentHouseholdNum = 0;
        String vmHouseKeeperValueCommentHouseholdNumString = null;
        String vmHouseKeeperNickName = null;
        String vmHouseKeeperValueHeadImgUrl = null;
        ObservableField<String> vmPostContent = null;
        String vmPostContentValue = null;
        String vmPostContentValueLengthInt500 = null;
        RadioGroup.OnCheckedChangeListener vmStarCheckListener = null;
        MutableLiveData<List<OrdinaryBean>> vmSelectTagsList = null;
        List<OrdinaryBean> vmSelectTagsListValue = null;
        LiveData<PropertyPraiseMainData> vmPraiseData = null;
        PropertyPraiseMainData vmPraiseDataValue = null;
        List vmPraiseDataValueGroupList = null;
        int groupListVisibility = 0;
        Organization vmPraiseDataValueOrg = null;
        boolean orgIspraise = false;
        String orgName = null;
        int orgPraisecount = 0;
        Drawable praiseDrawable = null;
        String praiseButtonText = null;
        String orgNameText = null;
        String orgPraisecountText = null;
        List vmPraiseDataValueStartUserList = null;
        int startUserListVisibility = 0;

        // 0x2ff covers every bit except click (0x100); this block reads only values derived from
        // the view model.
        if ((dirtyFlags & 0x2ffL) != 0) {

                // 0x221 is a full rebind, a new vm, or a change in the houseKeeper LiveData.
                if ((dirtyFlags & 0x221L) != 0) {

                        if (vm != null) {
                            // read vm.houseKeeper
                            vmHouseKeeper = vm.getHouseKeeper();
                        }
                        // Moves observation slot 0 to the current LiveData. With vm null it passes
                        // null, which drops the old observation, so a discarded view model no
                        // longer triggers rebinds.
                        updateLiveDataRegistration(0, vmHouseKeeper);

                        if (vmHouseKeeper != null) {
                            // read vm.houseKeeper.getValue()
                            vmHouseKeeperValue = vmHouseKeeper.getValue();
                        }

                        // With no housekeeper value the fields keep their defaults: null texts and
                        // image URL, and a count of 0 that shows as "0".
                        if (vmHouseKeeperValue != null) {
                            vmHouseKeeperValueSatisfiedRate = vmHouseKeeperValue.getSatisfiedRate();
                            vmHouseKeeperValueCommentHouseholdNum = vmHouseKeeperValue.getCommentHouseholdNum();
                            vmHouseKeeperNickName = vmHouseKeeperValue.getNickName();
                            vmHouseKeeperValueHeadImgUrl = vmHouseKeeperValue.getHeadImgUrl();
                        }

                        // read "" + vm.houseKeeper.getValue().getCommentHouseholdNum()
                        vmHouseKeeperValueCommentHouseholdNumString = "" + vmHouseKeeperValueCommentHouseholdNum;
                }

                // 0x222 is a full rebind, a new vm or a postContent change. The counter is built
                // from the text length: "hello" gives "5/500", and a null text gives "0/500".
                if ((dirtyFlags & 0x222L) != 0) {

                        if (vm != null) {
                            // read vm.postContent
                            vmPostContent = vm.getPostContent();
                        }
                        updateRegistration(1, vmPostContent);

                        if (vmPostContent != null) {
                            // read vm.postContent.get()
                            vmPostContentValue = vmPostContent.get();
                        }

                        // read vm.postContent.get().length() + "/500"
                        vmPostContentValueLengthInt500 = (vmPostContentValue != null ? vmPostContentValue.length() : 0) + "/500";
                }

            // starCheckListener is read by a plain getter and not observed, so it is read again
            // only when vm changes or on a full rebind.
            if ((dirtyFlags & 0x220L) != 0) {

                        if (vm != null) {
                            // read vm.starCheckListener
                            vmStarCheckListener = vm.getStarCheckListener();
                        }
            }

                // 0x234 also matches a new adapterTags (0x10), because the one initRecyclerView
                // call needs both the adapter and the list.
                if ((dirtyFlags & 0x234L) != 0) {

                        if (vm != null) {
                            // read vm.selectTagsList
                            vmSelectTagsList = vm.getSelectTagsList();
                        }
                        updateLiveDataRegistration(2, vmSelectTagsList);

                        if (vmSelectTagsList != null) {
                            // read vm.selectTagsList.getValue()
                            vmSelectTagsListValue = vmSelectTagsList.getValue();
                        }
                }

                // praiseData is read when any input of its consumers changes: vm, praiseData,
                // adapterGroup (0x40) or adapter (0x80). Example: setAdapter alone sets 0x80, so
                // 0x2e8 and 0x2a8 match but 0x268 and 0x228 do not; only the start-user list is
                // read and gvTopStaff rebound, and the org texts stay as they are.
                if ((dirtyFlags & 0x2e8L) != 0) {

                        if (vm != null) {
                            // read vm.praiseData
                            vmPraiseData = vm.getPraiseData();
                        }
                        // Slot 3; like slot 0, a null vm leaves nothing observed here.
                        updateLiveDataRegistration(3, vmPraiseData);

                        if (vmPraiseData != null) {
                            // read vm.praiseData.getValue()
                            vmPraiseDataValue = vmPraiseData.getValue();
                        }

                    if ((dirtyFlags & 0x268L) != 0) {

                        if (vmPraiseDataValue != null) {
                            // read vm.praiseData.getValue().getGroupList()
                            vmPraiseDataValueGroupList = vmPraiseDataValue.getGroupList();
                        }

                        // Visibility is worked out only under 0x228, the only mask whose block
                        // applies it. A null or empty list gives GONE and one item or more gives
                        // VISIBLE.
                        if ((dirtyFlags & 0x228L) != 0) {
                            boolean hasGroups = (vmPraiseDataValueGroupList != null ? vmPraiseDataValueGroupList.size() : 0) > 0;
                            dirtyFlags |= hasGroups ? 0x2000L : 0x1000L;
                            groupListVisibility = hasGroups ? View.VISIBLE : View.GONE;
                        }
                    }

                    if ((dirtyFlags & 0x228L) != 0) {

                        if (vmPraiseDataValue != null) {
                            // read vm.praiseData.getValue().getOrg()
                            vmPraiseDataValueOrg = vmPraiseDataValue.getOrg();
                        }

                        // With no org, ispraise stays false, the name null and the count 0, so the
                        // name text becomes "null" followed by the suffix, and the count shows
                        // "0".
                        if (vmPraiseDataValueOrg != null) {
                            orgIspraise = vmPraiseDataValueOrg.ispraise();
                            orgName = vmPraiseDataValueOrg.getName();
                            orgPraisecount = vmPraiseDataValueOrg.getPraisecount();
                        }

                        if (orgIspraise) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                        }
                        else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                        }

                        // orgIspraise picks both drawable and text: true gives
                        // commutinity_zan_normal and the first string, false gives
                        // commutinity_zan_selected and the second. The same flag sets whether
                        // mboundView4 is enabled further down.
                        praiseDrawable = AppCompatResources.getDrawable(mboundView3.getContext(), orgIspraise ? R.drawable.commutinity_zan_normal : R.drawable.commutinity_zan_selected);
                        praiseButtonText = orgIspraise ? "\u70b9\u4e2a\u8d5e" : "\u5df2\u8d5e";
                        orgNameText = orgName + "\u7269\u7ba1\u5904";
                        orgPraisecountText = "" + orgPraisecount;
                    }

                    if ((dirtyFlags & 0x2a8L) != 0) {

                        if (vmPraiseDataValue != null) {
                            // read vm.praiseData.getValue().getStartUserList()
                            vmPraiseDataValueStartUserList = vmPraiseDataValue.getStartUserList();
                        }

                        // Same rule as the group list: null or empty hides mboundView15, otherwise
                        // it is shown.
                        if ((dirtyFlags & 0x228L) != 0) {
                            boolean hasStarUsers = (vmPraiseDataValueStartUserList != null ? vmPraiseDataValueStartUserList.size() : 0) > 0;
                            dirtyFlags |= hasStarUsers ? 0x20000L : 0x10000L;
                            startUserListVisibility = hasStarUsers ? View.VISIBLE : View.GONE;
                        }
                    }
                }
        }

        // Runs only on a full rebind. The callbacks and watcher never change, so attaching them
        // once is enough; the watcher's last argument is the inverse listener that copies typed
        // text into postContent.
        if ((dirtyFlags & 0x200L) != 0) {
            this.btCommit.setOnClickListener(mCallback38);
            TextViewBindingAdapter.setTextWatcher(this.etContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback35);
            this.mboundView4.setOnClickListener(mCallback36);
            this.mboundView7.setOnClickListener(mCallback37);
        }
        // Field text and length counter are always set together from the same read of postContent.
        if ((dirtyFlags & 0x222L) != 0) {
            TextViewBindingAdapter.setText(this.etContent, vmPostContentValue);
            TextViewBindingAdapter.setText(this.mboundView13, vmPostContentValueLengthInt500);
        }
        // The start-user list goes to gvTopStaff with the StarHouseKeeperAdapter, so a new adapter
        // or new praiseData both land here.
        if ((dirtyFlags & 0x2a8L) != 0) {
            BindingAdapter.initRecyclerView(this.gvTopStaff, adapter, vmPraiseDataValueStartUserList, (Boolean) null, (BindingCommand) null, (BindingAction) null);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            BindingAdapter.initShapeableImageView(this.houseKeeperIcon, vmHouseKeeperValueHeadImgUrl);
            TextViewBindingAdapter.setText(this.houseKeeperName, vmHouseKeeperNickName);
            TextViewBindingAdapter.setText(this.kpEvaluateCountTv, vmHouseKeeperValueCommentHouseholdNumString);
            TextViewBindingAdapter.setText(this.satisfactionTv, vmHouseKeeperValueSatisfiedRate);
        }
        // Applies every value from the org and visibility block in one step, so the count, icon,
        // button text and enabled state always come from the same org.
        if ((dirtyFlags & 0x228L) != 0) {
            this.mboundView15.setVisibility(startUserListVisibility);
            this.mboundView17.setVisibility(groupListVisibility);
            TextViewBindingAdapter.setDrawableLeft(this.mboundView3, praiseDrawable);
            TextViewBindingAdapter.setText(this.mboundView3, orgPraisecountText);
            this.mboundView4.setEnabled(orgIspraise);
            TextViewBindingAdapter.setText(this.mboundView4, praiseButtonText);
            TextViewBindingAdapter.setText(this.tvName, orgNameText);
        }
        if ((dirtyFlags & 0x268L) != 0) {
            // The group list goes to mboundView18 with adapterGroup; its visibility is handled
            // separately through mboundView17.
            BindingAdapter.initRecyclerView(this.mboundView18, adapterGroup, vmPraiseDataValueGroupList, (Boolean) null, (BindingCommand) null, (BindingAction) null);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // A null inverse listener means the checked star is not written back by binding; only
            // the view model's own listener hears changes.
            RadioGroupBindingAdapter.setListeners(this.rgStartState, vmStarCheckListener, (InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x234L) != 0) {
            // Selected tags go to rvHkEvaluate with adapterTags.
            BindingAdapter.initRecyclerView(this.rvHkEvaluate, adapterTags, vmSelectTagsListValue, (Boolean) null, (BindingCommand) null, (BindingAction) null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to views: 1 mboundView1, 2 mboundView4, 3 mboundView7, 4 btCommit.
        switch(sourceId) {
            case 1: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // viewModel.praiseData
                androidx.lifecycle.LiveData<com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainData> viewModelPraiseData = null;
                // clickHandler
                HouseKeeperPraiseActivity.InnerClickHandler clickHandler = mClick;
                // viewModel.praiseData != null
                boolean viewModelPraiseDataJavaLangObjectNull = false;
                // viewModel.praiseData.getValue()
                com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainData viewModelPraiseDataGetValue = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HouseKeeperPraiseViewModel viewModel = mVm;
                // viewModel.praiseData.getValue() != null
                boolean viewModelPraiseDataGetValueJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // Case 1 needs both the handler and vm. If praiseData or its value is null the
                // click does nothing; the org itself is passed on even when null.
                if (clickHandlerJavaLangObjectNull&&viewModelJavaLangObjectNull) {

                    viewModelPraiseData = viewModel.getPraiseData();

                    viewModelPraiseDataJavaLangObjectNull = (viewModelPraiseData) != (null);
                    if (viewModelPraiseDataJavaLangObjectNull) {

                        viewModelPraiseDataGetValue = viewModelPraiseData.getValue();

                        viewModelPraiseDataGetValueJavaLangObjectNull = (viewModelPraiseDataGetValue) != (null);
                        if (viewModelPraiseDataGetValueJavaLangObjectNull) {

                            clickHandler.toZanDetailActivity(viewModelPraiseDataGetValue.getOrg());
                        }
                    }
                }
                break;
            }
            case 2: {
                // clickHandler
                HouseKeeperPraiseActivity.InnerClickHandler clickHandler = mClick;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.showPropertyPraiseDialog();
                }
                break;
            }
            case 3: {
                // clickHandler
                HouseKeeperPraiseActivity.InnerClickHandler clickHandler = mClick;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.showHouseKeeperContactDialog();
                }
                break;
            }
            case 4: {
                // viewModel
                HouseKeeperPraiseViewModel viewModel = mVm;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The commit click goes to the view model, not the handler, so it works with
                    // no click handler set.
                    viewModel.addPropertyEvaluate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
