/*
 * Fills in the evaluation-form binding. The EditText shows entity.commentContent, and its inverse
 * listener writes typed text back through setCommentContent, making the text field two-way. A
 * TextView shows the count as "length/500". The commit button, both radio groups and the EditText
 * get listeners from the view model. Dirty bits: 0x1 means the entity reported a change
 * (observable slot 0), 0x2 means a new view model was set, and 0x4 means a full invalidate. The
 * text watcher is installed only on the 0x4 pass.
 */
package com.galvivik.xinghe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvivik.xinghe.R;

public class ActComplainValuateBindingImpl extends ActComplainValuateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 6 to 13. Slots 1 to 5 (the two groups, the EditText, the counter and
        // the button) are found by their binding tags.
        sViewsWithIds.put(R.id.v_title_bar, 6);
        sViewsWithIds.put(R.id.rb_deal, 7);
        sViewsWithIds.put(R.id.rb_not_deal, 8);
        sViewsWithIds.put(R.id.rb_start1, 9);
        sViewsWithIds.put(R.id.rb_start2, 10);
        sViewsWithIds.put(R.id.rb_start3, 11);
        sViewsWithIds.put(R.id.rb_start4, 12);
        sViewsWithIds.put(R.id.rb_start5, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds the comment text. It is both shown from the entity and read back into it by the
     * inverse listener below.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * Shows the character counter built in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.entity.commentContent
            //         is viewModel.entity.setCommentContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel
            com.elmemex.mvvm.ui.complain.viewmodel.ComplainEvaluateViewModel viewModel = mViewModel;
            // viewModel.entity
            com.elmemex.mvvm.entity.ComplainEvaluateForm viewModelEntity = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.entity != null
            boolean viewModelEntityJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEntity = viewModel.getEntity();

                viewModelEntityJavaLangObjectNull = (viewModelEntity) != (null);
                if (viewModelEntityJavaLangObjectNull) {




                    // If the entity reports this change, slot 0 marks 0x1 and a rebind sets the
                    // same text back. TextViewBindingAdapter.setText leaves the view unchanged
                    // when the text is equal, so typing is not disturbed.
                    viewModelEntity.setCommentContent(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActComplainValuateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: root plus indexes 1 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActComplainValuateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for the view model's entity.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[2]
            , (per.goweii.actionbarex.common.ActionBarCommon) bindings[6]
            );
        // Clears the binding tags the views were found by, since the views are now held in fields.
        this.btCommit.setTag(null);
        this.cbDealState.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rgStartState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate. It is the only bit that installs the text watcher, and it
                // also satisfies the 0x7 and 0x6 masks.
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
        // Id 9 goes to setViewModel; any other id returns false so the caller knows it was not
        // taken.
        if (9 == variableId) {
            setViewModel((com.elmemex.mvvm.ui.complain.viewmodel.ComplainEvaluateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.elmemex.mvvm.ui.complain.viewmodel.ComplainEvaluateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending entity bit rather than replacing it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the entity registration made in executeBindings.
                return onChangeViewModelEntity((com.elmemex.mvvm.entity.ComplainEvaluateForm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(com.elmemex.mvvm.entity.ComplainEvaluateForm ViewModelEntity, int fieldId) {
        // Field id 0 is the change report this binding acts on; it marks 0x1 and returns true to
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy-and-clear happens under the lock, so changes made during the pass set new
            // bits and schedule another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityCommentContent = null;
        com.elmemex.mvvm.entity.ComplainEvaluateForm viewModelEntity = null;
        java.lang.String viewModelEntityCommentContentJavaLangStringLengthJavaLangString500 = null;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelKindCheckListener = null;
        int viewModelEntityCommentContentLength = 0;
        com.elmemex.mvvm.ui.complain.viewmodel.ComplainEvaluateViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.String> viewModelContentListener = null;
        View.OnClickListener viewModelAddIncidentEvaluate = null;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelStartCheckListener = null;

        // Any bit re-reads the entity, because a new view model or a full refresh may mean a
        // different entity.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.getEntity();
                }
                // Re-registering moves the change listener onto the current entity, or drops it
                // when the entity is null.
                updateRegistration(0, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.commentContent
                    viewModelEntityCommentContent = viewModelEntity.getCommentContent();
                }

                // A null comment leaves the length at 0, giving "0/500". A comment "abc" gives 3 +
                // "/500" = "3/500".
                if (viewModelEntityCommentContent != null) {
                    // read viewModel.entity.commentContent.length()
                    viewModelEntityCommentContentLength = viewModelEntityCommentContent.length();
                }

                // read viewModel.entity.commentContent.length() + "/500"
                viewModelEntityCommentContentJavaLangStringLengthJavaLangString500 = (viewModelEntityCommentContentLength) + ("/500");
            // The listeners depend only on the view model, so the mask 0x6 skips them when only
            // the entity changed (0x1).
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.kindCheckListener
                        viewModelKindCheckListener = viewModel.getKindCheckListener();
                        // read viewModel.contentListener
                        viewModelContentListener = viewModel.getContentListener();
                        // read viewModel.startCheckListener
                        viewModelStartCheckListener = viewModel.getStartCheckListener();
                        // read viewModel.addIncidentEvaluate
                        viewModelAddIncidentEvaluate = viewModel.getAddIncidentEvaluate();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btCommit.setOnClickListener(viewModelAddIncidentEvaluate);
            // A null inverse listener means the checked state is not written back by binding;
            // selections reach the view model only through its own listener.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.cbDealState, viewModelKindCheckListener, (androidx.databinding.InverseBindingListener)null);
            // Passes the view model's content command to this library adapter for the comment
            // field; this is separate from the inverse watcher installed below.
            me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter.addTextChangedListener(this.mboundView3, viewModelContentListener);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgStartState, viewModelStartCheckListener, (androidx.databinding.InverseBindingListener)null);
        }
        // Text and counter refresh on any bit, including entity-only changes such as new comment
        // content.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEntityCommentContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEntityCommentContentJavaLangStringLengthJavaLangString500);
        }
        // Because this runs only on 0x4, the inverse watcher is set at construction and on later
        // invalidateAll calls. setTextWatcher replaces any watcher it installed before, so only
        // one is active.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)mboundView3androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
