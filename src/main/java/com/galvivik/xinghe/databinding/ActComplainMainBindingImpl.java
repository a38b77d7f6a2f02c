/*
 * Keeps the complaint form screen's views in step with a ComplainMainViewModel. Setting the view
 * model, a change notification from its entity form, or a new value in its showRoomInfo LiveData
 * each sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. Text typed into etContent flows back
 * into entity.incidentContent through an inverse listener. The room and customer lines come from
 * showRoomInfo, while entity.corpTypeID decides whether the area and reservation-date rows are
 * visible.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.view.NoScrollRecyclerView;
import com.elmemex.mvvm.entity.AddComplainForm;
import com.elmemex.mvvm.entity.ComplainMainSpaceItem;
import com.elmemex.mvvm.entity.ComplainMainSpaceItemKt;
import com.elmemex.mvvm.ui.complain.viewmodel.ComplainMainViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ActComplainMainBindingImpl extends ActComplainMainBinding {

    /**
     * There are no included layouts, so mapBindings only resolves views inside this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression sit at array indexes 11 to 19; indexes 0
        // to 10 belong to the bound views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_title_bar, 11);
        sViewsWithIds.put(R.id.cb_complain, 12);
        sViewsWithIds.put(R.id.cb_report, 13);
        sViewsWithIds.put(R.id.cb_praise, 14);
        sViewsWithIds.put(R.id.cb_indoor, 15);
        sViewsWithIds.put(R.id.cb_outdoor, 16);
        sViewsWithIds.put(R.id.recycler_view, 17);
        sViewsWithIds.put(R.id.v_pick_time, 18);
        sViewsWithIds.put(R.id.bt_commit, 19);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Receives roomText, built as commName, a dash, then roomName.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Shows entity.reserveDate.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Receives customerText, built as custName, two spaces, then the masked phone.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Gets viewModel.kindCheckListener as its checked-change listener.
     */
    @NonNull
    private final RadioGroup mboundView4;
    /**
     * Visible only when corpTypeID equals "100000359", through areaVisibility.
     */
    @NonNull
    private final LinearLayout mboundView5;
    /**
     * Gets viewModel.areaCheckListener as its checked-change listener.
     */
    @NonNull
    private final RadioGroup mboundView6;
    /**
     * Shows the character counter, for example "3/500".
     */
    @NonNull
    private final TextView mboundView8;
    /**
     * Visible when showReserveDate is true.
     */
    @NonNull
    private final LinearLayout mboundView9;
    // listeners
    @Nullable
    private InverseBindingListener etContentandroidTextAttrChanged;

    /**
     * Receives the views found by mapBindings. The 2 passed up is the number of observed local
     * fields: slot 0 for the entity and slot 1 for showRoomInfo, matching the ids used in
     * onFieldChange. Each bound view's tag is cleared after it is stored.
     */
    private ActComplainMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 2
                , (Button) bindings[19]
                , (RadioButton) bindings[12]
                , (RadioButton) bindings[15]
                , (RadioButton) bindings[16]
                , (RadioButton) bindings[14]
                , (RadioButton) bindings[13]
                , (EditText) bindings[7]
                , (NoScrollRecyclerView) bindings[17]
                , (FrameLayout) bindings[18]
                , (TextView) bindings[3]
                , (ActionBarCommon) bindings[11]
        );
        this.etContent.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (RadioGroup) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RadioGroup) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.vSwitchRoom.setTag(null);
        setRootTag(root);
        // listeners
        etContentandroidTextAttrChanged = new InverseBindingListener() {
            // Runs when the user edits etContent. It reads the current text and writes it to
            // viewModel.entity.incidentContent, doing nothing if the view model or its entity is
            // null at that moment. mViewModel is copied to a local first, so the null check and
            // the call use the same reference.
            @Override
            public void onChange() {
                // Inverse of viewModel.entity.incidentContent
                //         is viewModel.entity.setIncidentContent((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(etContent);
                // localize variables for thread safety
                // viewModel
                ComplainMainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.entity
                AddComplainForm viewModelEntity = null;
                // viewModel.entity != null
                boolean viewModelEntityJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelEntity = viewModel.getEntity();

                    viewModelEntityJavaLangObjectNull = (viewModelEntity) != (null);
                    if (viewModelEntityJavaLangObjectNull) {

                        viewModelEntity.setIncidentContent(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        // Schedules the first full bind, which installs etContentandroidTextAttrChanged on
        // etContent; the listener is therefore assigned before this call.
        invalidateAll();
    }

    /**
     * Public entry point. mapBindings walks root and fills a 20-slot array, one slot for each
     * tagged view and each id in sViewsWithIds.
     */
    public ActComplainMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    // flag 0 (0x1L): viewModel.entity
    // flag 1 (0x2L): viewModel.showRoomInfo
    // flag 2 (0x4L): viewModel
    // flag 3 (0x8L): full rebind
    private long mDirtyFlags = -1L;

    /**
     * Replaces every pending bit with only the full-rebind bit 0x8. The masks 0xc, 0xd and 0xe in
     * executeBindings all include that bit, so every view is refreshed on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero flags mean a rebind is still owed; the lock is the same one every writer of
        // mDirtyFlags uses.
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
        // Only variable id 9 is accepted and routed to setViewModel; any other id leaves the
        // binding untouched and returns false.
        if (9 == variableId) {
            setViewModel((ComplainMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x4, which lies inside the 0xc, 0xd and 0xe masks. Listeners, entity values and
     * room info are therefore all reread from the new view model, even when it is null.
     */
    public void setViewModel(@Nullable ComplainMainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration: 0
        // for the entity and 1 for showRoomInfo. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((AddComplainForm) object, fieldId);
            case 1 :
                return onChangeViewModelShowRoomInfo((MutableLiveData<ComplainMainSpaceItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(AddComplainForm viewModelEntity, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1; notifications for any other field
        // id return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the entity handler, but sets bit 0x2 for the showRoomInfo LiveData.
     */
    private boolean onChangeViewModelShowRoomInfo(MutableLiveData<ComplainMainSpaceItem> viewModelShowRoomInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears mDirtyFlags under the lock, so changes arriving while views are
        // updated set fresh bits for the next pass. Bits 0x10 and above are only ever set in this
        // local copy, to record which branch of a null or equality test was taken.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ComplainMainViewModel viewModel = mViewModel;
        BindingCommand<String> viewModelContentListener = null;
        RadioGroup.OnCheckedChangeListener viewModelAreaCheckListener = null;
        RadioGroup.OnCheckedChangeListener viewModelKindCheckListener = null;
        View.OnClickListener viewModelOnSwitchRoom = null;
        String viewModelEntityReserveDate = null;
        String viewModelEntityCorpTypeID = null;
        String viewModelEntityIncidentContent = null;
        boolean corpTypeIDEquals100000359 = false;
        int areaVisibility = 0;
        String contentSizeText = null;
        String showRoomInfoCustName = null;
        String showRoomInfoRoomName = null;
        String showRoomInfoCommName = null;
        String showRoomInfoPhone = null;
        boolean showRoomInfoCustNameNull = false;
        boolean showRoomInfoRoomNameNull = false;
        boolean showRoomInfoCommNameNull = false;
        if ((dirtyFlags & 0xfL) != 0) {

            // Listeners depend only on the view model itself, so they are reread only for bit 0x4
            // or 0x8.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentListener
                        viewModelContentListener = viewModel.getContentListener();
                        // read viewModel.areaCheckListener
                        viewModelAreaCheckListener = viewModel.getAreaCheckListener();
                        // read viewModel.kindCheckListener
                        viewModelKindCheckListener = viewModel.getKindCheckListener();
                        // read viewModel.onSwitchRoom
                        viewModelOnSwitchRoom = viewModel.getOnSwitchRoom();
                    }
            }
            // Entity-derived values are recomputed for bits 0x1, 0x4 or 0x8.
            if ((dirtyFlags & 0xdL) != 0) {
                    AddComplainForm viewModelEntity = null;

                    if (viewModel != null) {
                        // read viewModel.entity
                        viewModelEntity = viewModel.getEntity();
                    }
                    // Moves the slot 0 observer to the current entity, so a replaced or null
                    // entity stops feeding onFieldChange and a new one starts.
                    updateRegistration(0, viewModelEntity);

                    if (viewModelEntity != null) {
                        // read viewModel.entity.reserveDate
                        viewModelEntityReserveDate = viewModelEntity.getReserveDate();
                        // read viewModel.entity.corpTypeID
                        viewModelEntityCorpTypeID = viewModelEntity.getCorpTypeID();
                        // read viewModel.entity.incidentContent
                        viewModelEntityIncidentContent = viewModelEntity.getIncidentContent();
                    }

                    // corpTypeIDEquals100000359 stays false when corpTypeID is null.
                    if (viewModelEntityCorpTypeID != null) {
                        // read viewModel.entity.corpTypeID.equals("100000359")
                        corpTypeIDEquals100000359 = viewModelEntityCorpTypeID.equals("100000359");
                    }
                // Bit 0x1000 records the not-equal branch; the reservation-date test below reads
                // it to decide whether to compare against "100000360".
                if((dirtyFlags & 0xdL) != 0) {
                    if(corpTypeIDEquals100000359) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read (viewModel.entity.incidentContent) != (null) ? viewModel.entity.incidentContent.length() : 0
                    int incidentContentLength = viewModelEntityIncidentContent != null ? viewModelEntityIncidentContent.length() : 0;
                    // read viewModel.entity.corpTypeID.equals("100000359") ? View.VISIBLE : View.GONE
                    areaVisibility = corpTypeIDEquals100000359 ? View.VISIBLE : View.GONE;
                    // Example: incidentContent "abc" gives "3/500", and a null content gives
                    // "0/500". The length is only displayed here, not limited.
                    contentSizeText = incidentContentLength + "/500";
                }
                // Room info is recomputed for bits 0x2, 0x4 or 0x8.
                if((dirtyFlags & 0xeL) != 0) {
                        MutableLiveData<ComplainMainSpaceItem> viewModelShowRoomInfo = null;
                        ComplainMainSpaceItem viewModelShowRoomInfoValue = null;

                        if (viewModel != null) {
                            // read viewModel.showRoomInfo
                            viewModelShowRoomInfo = viewModel.getShowRoomInfo();
                        }
                        // Observes the current showRoomInfo LiveData in slot 1; passing null
                        // removes the previous observer.
                        updateLiveDataRegistration(1, viewModelShowRoomInfo);

                    if (viewModelShowRoomInfo != null) {
                        // read viewModel.showRoomInfo.getValue()
                        viewModelShowRoomInfoValue = viewModelShowRoomInfo.getValue();
                    }

                    if (viewModelShowRoomInfoValue != null) {
                        // read viewModel.showRoomInfo.custName
                        showRoomInfoCustName = viewModelShowRoomInfoValue.getCustName();
                        // read viewModel.showRoomInfo.roomName
                        showRoomInfoRoomName = viewModelShowRoomInfoValue.getRoomName();
                        // read viewModel.showRoomInfo.commName
                        showRoomInfoCommName = viewModelShowRoomInfoValue.getCommName();
                    }
                    // read viewModel.showRoomInfo.phoneAsterisks()
                    showRoomInfoPhone = ComplainMainSpaceItemKt.phoneAsterisks(viewModelShowRoomInfoValue);

                    // phoneAsterisks is handed the LiveData value even when it is null. These null
                    // tests decide whether each name part is replaced by an empty string.
                    showRoomInfoCustNameNull = showRoomInfoCustName == null;
                    showRoomInfoRoomNameNull = showRoomInfoRoomName == null;
                    showRoomInfoCommNameNull = showRoomInfoCommName == null;
                // Bits 0x10 through 0x800 only record which name parts were null; nothing later
                // reads them.
                if((dirtyFlags & 0xeL) != 0) {
                    if(showRoomInfoCustNameNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(showRoomInfoRoomNameNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(showRoomInfoCommNameNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        String roomText = null;
        String customerText = null;
        // Example: commName "A" with a null roomName gives "A-". custName "B" gives "B", two
        // spaces, then the phone string, which is appended without the empty-string substitution
        // the names get.
        if ((dirtyFlags & 0xeL) != 0) {
            // commName-roomName
            roomText = (showRoomInfoCommNameNull ? "" : showRoomInfoCommName) + "-" + (showRoomInfoRoomNameNull ? "" : showRoomInfoRoomName);
            // custName  phone
            customerText = (showRoomInfoCustNameNull ? "" : showRoomInfoCustName) + "  " + showRoomInfoPhone;
        }
        // The && test binds before ?:, so "100000360" is compared only when bit 0x1000 is set and
        // corpTypeID is non-null; otherwise the result is false.
        boolean showReserveDate = (dirtyFlags & 0x1000L) != 0 && viewModelEntityCorpTypeID != null ? viewModelEntityCorpTypeID.equals("100000360") : false;
        int reserveDateVisibility = 0;
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: "100000359" shows the reservation row through this override and "100000360"
            // through the test above. Any other id, or null, hides it.
            if (corpTypeIDEquals100000359) {
                showReserveDate = true;
            }
            if (showReserveDate) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            reserveDateVisibility = showReserveDate ? View.VISIBLE : View.GONE;
        }
        // Applies text and visibility for the entity-derived values, using the same 0xd mask as
        // their computation.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.etContent, viewModelEntityIncidentContent);
            TextViewBindingAdapter.setText(this.mboundView10, viewModelEntityReserveDate);
            this.mboundView5.setVisibility(areaVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, contentSizeText);
            this.mboundView9.setVisibility(reserveDateVisibility);
        }
        // Listener objects are reinstalled only when the view model changes or on a full rebind.
        // The radio groups get a null inverse listener, so their checked state is not written
        // back.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.addTextChangedListener(this.etContent, viewModelContentListener);
            RadioGroupBindingAdapter.setListeners(this.mboundView4, viewModelKindCheckListener, ((InverseBindingListener)null));
            RadioGroupBindingAdapter.setListeners(this.mboundView6, viewModelAreaCheckListener, ((InverseBindingListener)null));
            this.vSwitchRoom.setOnClickListener(viewModelOnSwitchRoom);
        }
        // The inverse text watcher object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
        }
        // Writes the room line and the customer line computed from showRoomInfo.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, roomText);
            TextViewBindingAdapter.setText(this.mboundView2, customerText);
        }
    }
}
