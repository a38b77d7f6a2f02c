/*
 * Shows a rating dialog in which the user picks a star count, selects tags from a string array
 * chosen for that count and types an optional remark, then hands everything to an
 * OnCommitListener. The open type and the display values arrive in the fragment arguments, which
 * onCreateDialog reads. onCreateDialog also looks up the views that onStart later wires listeners
 * onto, so it must run first. The rating listener swaps the tag array and resets the selection,
 * and the tag listener rebuilds mSelectTag from the selected positions. Both listeners and the
 * text watcher recompute whether submit is enabled.
 */
package com.elmemex.mvvm.ui.main.praise;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.event.PropertyPraiseInfoDetailZanUpdateEvent;
import com.sytenia.neighborhood.event.PropertyPraiseZanUpdateEvent;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.RatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PropertyPraiseDialog extends DialogFragment implements View.OnClickListener {
    private TagFlowLayout mTagFlowLayout;
    /**
     * Tags for the current star count; mSelectTag is filled by indexing this array with the
     * selected positions, so it must be the array behind the adapter currently shown.
     */
    private String[] tagArray;//要显示的数据集
    /**
     * Texts of the selected tags; cleared whenever the tag list or the star count changes, and any
     * entry in it is enough to enable submit.
     */
    private List<String> mSelectTag = new ArrayList<>();//获取选中标签集合
    private RatingBar ratingBar;
    private Button submit;
    private EditText etWantToSay;
    /**
     * Only 11, 33, 22 and 44 are handled: 11 and 33 pick the logo placeholder and praise "1", 22
     * and 44 pick the staff placeholder and praise "0", and any other value makes submit do
     * nothing.
     */
    private int mOpenType;//跳转类型
    private LayoutInflater mInflater;
    /**
     * Whole star count sent as the rating; it starts at 5 to match the five-star tags loaded in
     * onStart, and a fractional rating is truncated, e.g. 3.5 becomes 3.
     */
    private int mRatingCount = 5;//默认5星
    private ImageView headImage;
    private TextView userName;
    private TextView groupName;
    private View view;
    /**
     * Null when the no-arg constructor is used, which is the one the framework calls when it
     * recreates the fragment; every use is null-checked.
     */
    private CloseKeybordInterface mCloseKeybordInterface;

    private String mHeadImage;//头像
    private String mUserName;//姓名
    private String mGroupName;//所属小区

    private int groupId;
    private String userId;
    private String oid;

    private OnCommitListener listener;

    /**
     * Required so the framework can recreate the dialog; it leaves both callbacks null, so submit
     * then builds its values but hands them to no one.
     */
    public PropertyPraiseDialog() {

    }

    /**
     * The callbacks are kept only in fields, not in the arguments, so they last only as long as
     * this instance does.
     */
    public PropertyPraiseDialog(CloseKeybordInterface closeKeybordInterface, OnCommitListener listener) {
        this.mCloseKeybordInterface = closeKeybordInterface;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments must not return null here; absent keys fall back to 0 for the ints and null
        // for the strings, and an openType of 0 later skips the avatar load and blocks submit.
        Bundle arguments = getArguments();
        mOpenType = arguments.getInt("openType");
        groupId = arguments.getInt("groupId");
        userId = arguments.getString("userId");
        oid = arguments.getString("oid");
        mHeadImage = arguments.getString("headImage");
        mUserName = arguments.getString("userName");
        mGroupName = arguments.getString("groupName");
        // Views are looked up once here and reused by onStart and every listener; the inflater
        // kept below is the one setTagData's adapter uses to build each tag.
        view = LayoutInflater.from(getContext()).inflate(R.layout.property_praise_main_info_dialog, null);
        headImage = view.findViewById(R.id.headImage);
        userName = view.findViewById(R.id.userName);
        groupName = view.findViewById(R.id.groupName);


        ratingBar = view.findViewById(R.id.ratingBar);
        mTagFlowLayout = view.findViewById(R.id.tag_flowlayout);
        ratingBar.setClickable(true);


        submit = view.findViewById(R.id.submit);
        etWantToSay = view.findViewById(R.id.et_want_to_say);
        mInflater = LayoutInflater.from(getActivity());

        // No buttons are set on the builder, so the submit button inside the custom layout is the
        // only way to commit.
        AlertDialog dialog = new AlertDialog.Builder(requireContext(), R.style.alert_dialog_style)
                .setView(view)
                .create();

        return dialog;
    }

    @Override
    public void onStart() {
        // Runs on every start, so coming back to a started dialog reloads the five-star tags and
        // clears the chosen tags.
        super.onStart();
        initTagData();
        initEvent();
        initData();
    }

    private void initData() {
        // Picks the circle-cropped placeholder shown until the avatar loads; an open type outside
        // the four handled values loads no image at all.
        if (mOpenType == 11 || mOpenType == 33) {
            Glide.with(getActivity()).load(mHeadImage).placeholder(R.drawable.zssh_logo).circleCrop().into(headImage);
        } else if (mOpenType == 22 || mOpenType == 44) {
            Glide.with(getActivity()).load(mHeadImage).placeholder(R.drawable.icon_headimg_yuangong60).circleCrop().into(headImage);
        }

        userName.setText(mUserName);
        groupName.setText(mGroupName);
    }

    private void initEvent() {
        submit.setOnClickListener(this);
        /**
         * 给TagFlowLayout设置选择监听，当有条目状态发生改变时，会把选中的集合反馈出来
         */
        mTagFlowLayout.setOnSelectListener(selectPosSet -> {
            // Rebuilds the list from scratch on each change by mapping positions to tagArray
            // entries, e.g. positions {0, 2} add tagArray[0] and tagArray[2] in the set's
            // iteration order.
            mSelectTag.clear();
            if (selectPosSet == null || selectPosSet.size() == 0) {
                //没有选择
            } else {
                Iterator<Integer> integerIterator = selectPosSet.iterator();
                while (integerIterator.hasNext()) {
                    mSelectTag.add(tagArray[integerIterator.next()]);
                }
            }
            setSubmitClickStatus();
        });

        //设置ratingbar星级监听 返回星级
        ratingBar.setOnRatingChangeListener(ratingCount -> {
            // Only the exact whole values 1 to 5 swap the tag array; any other value keeps the
            // previous array but still resets it and clears the selection. E.g. 3.0 gives
            // mRatingCount 3, the three-star tags, no selection and a disabled submit unless a
            // remark was typed.
            mRatingCount = (int) ratingCount;
            if (1.0F == ratingCount) {
                tagArray = getResources().getStringArray(R.array.property_praise_one_star);
            } else if (2.0F == ratingCount) {
                tagArray = getResources().getStringArray(R.array.property_praise_two_star);
            } else if (3.0F == ratingCount) {
                tagArray = getResources().getStringArray(R.array.property_praise_three_star);
            } else if (4.0F == ratingCount) {
                tagArray = getResources().getStringArray(R.array.property_praise_four_star);
            } else if (5.0F == ratingCount) {
                tagArray = getResources().getStringArray(R.array.property_praise_five_star);
            }
            setTagData(tagArray);
            mSelectTag.clear();
            setSubmitClickStatus();
        });

        // Only the final text matters, so whether submit is enabled is rechecked after every edit.
        etWantToSay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setSubmitClickStatus();
            }
        });
    }

    private void initTagData() {
        // The five-star set matches the default mRatingCount of 5.
        tagArray = getResources().getStringArray(R.array.property_praise_five_star);
        setTagData(tagArray);
    }

    /**
     * 设置要显示的tag列表
     */
    public void setTagData(final String[] tagArr) {
        // Clearing first ensures mSelectTag never holds texts from a previous array while the new
        // adapter is shown.
        mSelectTag.clear();
        mTagFlowLayout.setAdapter(new TagAdapter<String>(tagArr) {
            @Override
            public View getView(FlowLayout parent, int position, String dataBean) {
                // Each tag is a separate TextView inflated from property_praise_tag_tv and given
                // the tag text.
                TextView tv = (TextView) mInflater.inflate(R.layout.property_praise_tag_tv, null);
                tv.setText(dataBean);
                return tv;
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Only the submit button has this class set as its click listener; any other id falls
        // through unhandled.
        switch (view.getId()) {
            case R.id.submit: {
                addPropertyPraise();
                break;
            }
            default:
                break;
        }
    }

    private void addPropertyPraise() {
        // Stays null for any open type other than 11, 33, 22 or 44, and in that case the method
        // returns before closing the keyboard or calling the listener.
        String praise = null;
        if (mOpenType == 11 || mOpenType == 33) {
            praise = "1";
        } else if (mOpenType == 22 || mOpenType == 44) {
            praise = "0";
        }

        String praiseTag = "";
        // Joins the tags with commas, e.g. [A, B, C] gives "A,B,C"; with no tags the string stays
        // empty.
        for (int i = 0; i < mSelectTag.size(); i++) {
            if (0 == i) {
                praiseTag = mSelectTag.get(i);
            } else {
                praiseTag = praiseTag + "," + mSelectTag.get(i);
            }
        }

        if (null == praise) {
            return;
        }

        // The keyboard is closed before handing off, so it is already down whatever the listener
        // does next.
        if (null != mCloseKeybordInterface) {
            mCloseKeybordInterface.closeKeybord();
        }
        if (null != this.listener) {
            // Arguments in order: oid, the praise flag, the value from getUserId_2 in the buildId
            // slot, the typed remark, the star count as a string such as "4", and the joined tags.
            // This method does not dismiss the dialog.
            this.listener.onCommit(this, this.oid, praise, NeighborApplication.getInstance().getUserId_2(), etWantToSay.getText().toString(), String.valueOf(mRatingCount), praiseTag);
        }
    }

    public void setSubmitClickStatus() {
        // Submit is enabled when at least one tag is selected or the remark is non-empty, so a
        // rating with stars only leaves it disabled; the text color follows the state.
        if ((mSelectTag != null && mSelectTag.size() != 0) || !TextUtils.isEmpty(etWantToSay.getText().toString())) {
            submit.setEnabled(true);
            submit.setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
        } else {
            submit.setEnabled(false);
            submit.setTextColor(getResources().getColor(R.color.color_fe9880));
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != mCloseKeybordInterface) {
            mCloseKeybordInterface.closeKeybord();
        }
    }

    @SuppressLint("HandlerLeak")
    private static class AddPropertyPraiseHandler extends StaticHandler<PropertyPraiseDialog> {

        public AddPropertyPraiseHandler(PropertyPraiseDialog activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, PropertyPraiseDialog ref) {
            super.handleMessage(msg, ref);

            switch (msg.what) {
                case 10004007: {
                    ((BaseFragmentActivity) ref.getActivity()).hideProgressDialog();
                    @SuppressWarnings("unchecked") HttpReturnData<PropertyBaseBean> returnData = (HttpReturnData<PropertyBaseBean>) msg.obj;

                    if (returnData.isSuccess() && returnData.getObg().isResult()) {
                        if (ref.mOpenType == 33 || ref.mOpenType == 44) {
                            EventBus.getDefault().post(new PropertyPraiseInfoDetailZanUpdateEvent());
                        }
                        EventBus.getDefault().post(new PropertyPraiseZanUpdateEvent(ref.groupId, ref.userId, ref.mOpenType));

                        if (ref.mOpenType == 33 || ref.mOpenType == 11) {
                            UBC.trackUserEvent(ref.getActivity(),"property_like_management_like","result","success");
                        }else if(ref.mOpenType == 22) {
                            StaticMethod.startDetectRPService(ref.getActivity(), false, "5");
                            UBC.trackUserEvent(ref.getActivity(),"property_like_staff_entrance_like_comment","result","success");
                        }else if (ref.mOpenType == 44) {
                            StaticMethod.startDetectRPService(ref.getActivity(), false, "5");
                            UBC.trackUserEvent(ref.getActivity(),"property_like_staff_detail_comment","result","success");
                        }

                        ref.dismiss();

                    } else {
                        if (ref.mOpenType == 33 || ref.mOpenType == 11) {
                            UBC.trackUserEvent(ref.getActivity(),"property_like_management_like","result","failure");
                        }else if(ref.mOpenType == 22) {
                            UBC.trackUserEvent(ref.getActivity(),"property_like_staff_entrance_like_comment","result","failure");
                        }else if(ref.mOpenType == 44) {
                            UBC.trackUserEvent(ref.getActivity(),"property_like_staff_detail_comment","result","failure");
                        }

                        ToastUtil.showShortToast(ref.getActivity(), R.string.property_praise_fail);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Receives a finished rating with every value as a string, together with the dialog instance
     * so the receiver can act on it.
     */
    public interface OnCommitListener {
        void onCommit(PropertyPraiseDialog propertyPraiseDialog, String oid, String praise, String buildId, String msg, String rating, String praiseTag);
    }

    /**
     * Called on submit and again on dismissal, so an implementation may run twice for one rating.
     */
    public interface CloseKeybordInterface {
        void closeKeybord();
    }
}
