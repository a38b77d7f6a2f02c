/*
 * A rating dialog: the user picks a star score, tags from a list that depends on that score and
 * optional text, then submits them as one praise request whose reply arrives on a static handler.
 * onCreateView reads the arguments bundle, then onViewCreated binds the views and runs
 * initTagData, initEvent and initData in that order. The submit button starts addPropertyPraise,
 * which starts the request. On a successful reply the handler posts EventBus update events,
 * records tracking, and dismisses the dialog. On failure it records failure tracking and shows a
 * toast. Every host must be a BaseFragmentActivity, because getActivity() is cast to it for
 * progress dialogs and request threads.
 */
package com.sytenia.neighborhood.home.praise;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.event.PropertyPraiseInfoDetailZanUpdateEvent;
import com.sytenia.neighborhood.event.PropertyPraiseZanUpdateEvent;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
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

public class PropertyPraiseEvaluationFragmentDialog extends DialogFragment implements View.OnClickListener{

    private String mHeadImage;
    private String mUserName;
    private String mGroupName;
    private View view;
    private TextView userName;
    private TextView groupName;
    private ImageView headImage;
    private RatingBar ratingBar;
    private TagFlowLayout mTagFlowLayout;
    private Button submit;
    private EditText etWantToSay;

    /**
     * Holds the text of the currently selected tags, rebuilt from selection indices. It is cleared
     * whenever the tag list is replaced, so it never refers to another score's tags.
     */
    private List<String> mSelectTag = new ArrayList<>();

    private LayoutInflater mInflater;
    /**
     * The tag strings currently shown. Selection positions from the flow layout index into this
     * array, so it must match the adapter in place.
     */
    private String[] tagArray;
    private AddPropertyPraiseHandler mHandler;
    /**
     * Starts at 5 to match the five-star tags loaded by initTagData. It is sent as the score
     * string.
     */
    private int mRatingCount = 5;
    private int groupId;
    private String userId;
    private String oid;
    /**
     * 11 and 33 send cmpid "1" and 22 and 44 send "0". 33 and 44 also post the detail-page update
     * event on success.
     */
    private int mOpenType;
    /**
     * Only the second constructor sets this. With the no-argument constructor it stays null, and
     * onDismiss skips the callback.
     */
    private CloseKeybordInterface mCloseKeybordInterface;

    /**
     * Kept so that each new submit stops the previous request before a new one starts.
     */
    public JsonThread addPropertyPraiseThread;

    public PropertyPraiseEvaluationFragmentDialog(){

    }

    public PropertyPraiseEvaluationFragmentDialog(CloseKeybordInterface iCloseKeybordInterface){
        mCloseKeybordInterface = iCloseKeybordInterface;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Replies to the submit request are delivered to this handler, which reads fields of this
        // dialog.
        mHandler = new AddPropertyPraiseHandler(this);
        Bundle bundle = getArguments();
        // getArguments() is used without a null check, so the dialog must be shown with an
        // arguments bundle. A missing int key reads as 0, which matches none of the openType
        // branches.
        mOpenType = bundle.getInt("openType");
        groupId  = bundle.getInt("groupId");
        userId = bundle.getString("userId");
        oid = bundle.getString("oid");
        mHeadImage = bundle.getString("headImage");
        mUserName = bundle.getString("userName");
        mGroupName = bundle.getString("groupName");
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.view = inflater.inflate(R.layout.property_praise_main_info_dialog, container);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        headImage = view.findViewById(R.id.headImage);
        userName = view.findViewById(R.id.userName);
        groupName = view.findViewById(R.id.groupName);
        ratingBar = view.findViewById(R.id.ratingBar);
        mTagFlowLayout = view.findViewById(R.id.tag_flowlayout);
        ratingBar.setClickable(true);
        submit = view.findViewById(R.id.submit);
        etWantToSay = view.findViewById(R.id.et_want_to_say);
        mInflater = LayoutInflater.from(getActivity());
        // initTagData must run before initEvent so an adapter and tagArray exist before listeners
        // can index into them.
        initTagData();
        initEvent();
        initData();
    }

    private void initData() {
        // 22 and 44 use the staff placeholder and 11 and 33 the logo placeholder. Any other value
        // leaves the image unloaded, but the names are still set.
        if(mOpenType == 22 || mOpenType == 44){
            //点赞-员工
            Glide.with(getActivity()).load(mHeadImage).placeholder(R.drawable.icon_headimg_yuangong60).circleCrop().into(headImage);
        }else if(mOpenType == 11 || mOpenType == 33){
            //点赞-物业
            Glide.with(getActivity()).load(mHeadImage).placeholder(R.drawable.zssh_logo).circleCrop().into(headImage);
        }
        userName.setText(mUserName);
        groupName.setText(mGroupName);
    }

    private void initEvent(){
        submit.setOnClickListener(this);

        // Each selection event rebuilds the list from the whole position set. For example,
        // positions {0, 2} yield the first and third strings of the current tagArray.
        mTagFlowLayout.setOnSelectListener(selectPosSet -> {
            mSelectTag.clear();
            if(selectPosSet!=null && selectPosSet.size()!=0) {
                Iterator it = selectPosSet.iterator();
                while (it.hasNext()) {
                    mSelectTag.add(tagArray[(Integer) it.next()]);
                }
            }
            setSubmitClickStatus();
        });

        // The rating is truncated to an int. Values 1 to 5 pick the matching string array. Any
        // other value keeps the previous tagArray but still rebuilds the tags and clears
        // selections. For example, choosing 3 stars swaps in the three-star tags and drops old
        // selections, which disables submit if the text box is empty.
        ratingBar.setOnRatingChangeListener(ratingCount -> {
            mRatingCount = (int) ratingCount;
            if(1 == ratingCount){
                tagArray = getResources().getStringArray(R.array.property_praise_one_star);
            }else if(2 == ratingCount){
                tagArray = getResources().getStringArray(R.array.property_praise_two_star);
            }else if(3 == ratingCount){
                tagArray = getResources().getStringArray(R.array.property_praise_three_star);
            }else if(4 == ratingCount){
                tagArray = getResources().getStringArray(R.array.property_praise_four_star);
            }else if(5 == ratingCount){
                tagArray = getResources().getStringArray(R.array.property_praise_five_star);
            }
            setTagData(tagArray);
            mSelectTag.clear();
            setSubmitClickStatus();
        });

        // Only afterTextChanged is used, to re-evaluate whether submit is enabled.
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

    private void initTagData(){
        tagArray = getResources().getStringArray(R.array.property_praise_five_star);
        setTagData(tagArray);
    }

    /**
     * Replacing the adapter resets the layout's selection, so the stored tag texts are cleared to
     * match. Each tag becomes its own inflated TextView, created with no parent.
     */
    public void setTagData(String[] tagArray){
        mSelectTag.clear();
        mTagFlowLayout.setAdapter(new TagAdapter<String>(tagArray) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tvLayout = (TextView)mInflater.inflate(R.layout.property_praise_tag_tv,null);
                tvLayout.setText(o);
                return tvLayout;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submit:
                addPropertyPraise();
                break;
        }
    }

    /**
     * The progress dialog shown here is hidden only in the handler when the reply arrives. If
     * mOpenType is none of the four known values, openType stays null. Tags are joined with
     * commas: ["A","B","C"] gives "A,B,C", and no selection gives "".
     */
    private void addPropertyPraise(){
        ((BaseFragmentActivity) getActivity()).showProgressDialog();
        String openType = null;
        if(mOpenType == 11 || mOpenType == 33){
            openType = "1";
        }else if(mOpenType == 22 || mOpenType == 44){
            openType = "0";
        }
        String tag = "";
        for(int i=0;i<mSelectTag.size();i++){
            if(i == 0){
                tag = mSelectTag.get(i);
            }else{
                tag = tag +","+mSelectTag.get(i);
            }
        }
        getPropertyPraiseMainListThread(oid,openType,NeighborApplication.getInstance().getUserId_2(),etWantToSay.getText().toString(),String.valueOf(mRatingCount),tag);
    }

    /**
     * Submit is enabled when at least one tag is selected or the text box is non-empty. The star
     * rating alone never enables it.
     */
    public void setSubmitClickStatus(){
        if((mSelectTag == null || mSelectTag.size() == 0) && TextUtils.isEmpty(etWantToSay.getText().toString())){
            submit.setEnabled(false);
            submit.setTextColor(getResources().getColor(R.color.color_fe9880));
        }else{
            submit.setEnabled(true);
            submit.setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(mCloseKeybordInterface != null){
            mCloseKeybordInterface.closeKeybord();
        }
    }

    /**
     * Arguments map in order to oid, cmpid, fromuid, addcontent, score and keys. Any running
     * request is stopped before the new one is created and started.
     */
    private void getPropertyPraiseMainListThread(String oid,String cmpid,String fromuid,String addcontent,String score,String keys) {
        ((BaseFragmentActivity) getActivity()).stopHttpThread(addPropertyPraiseThread);
        addPropertyPraiseThread = JsonThreadFactory.addPropertyPraise(((BaseFragmentActivity) getActivity()).getRequestQueue(), mHandler,
                oid,cmpid,fromuid,addcontent,score,keys);
        ((BaseFragmentActivity) getActivity()).startHttpThread(addPropertyPraiseThread);
    }

    /**
     * Nested as a static class, so it has no implicit reference to the dialog and reaches it only
     * through the instance passed to handleMessage.
     */
    private static class AddPropertyPraiseHandler extends StaticHandler<PropertyPraiseEvaluationFragmentDialog> {

        public AddPropertyPraiseHandler(PropertyPraiseEvaluationFragmentDialog activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, PropertyPraiseEvaluationFragmentDialog activity) {
            super.handleMessage(msg, activity);
            switch (msg.what) {
                // The only message handled. The progress dialog is hidden first, so it closes on
                // both success and failure.
                case 10004007:
                    ((BaseFragmentActivity) activity.getActivity()).hideProgressDialog();
                    HttpReturnData response = (HttpReturnData) msg.obj;
                    // Stays true unless the transport succeeded and the bean's result flag is also
                    // true.
                    boolean fail = true;
                    if (response.isSuccess()) {
                        PropertyBaseBean propertyBaseBean = (PropertyBaseBean)response.getObg();
                        if(propertyBaseBean.isResult()){
                            fail = false;
                            if(activity.mOpenType == 33 || activity.mOpenType == 44){
                                //刷新点赞详情的点赞按钮
                                PropertyPraiseInfoDetailZanUpdateEvent propertyPraiseInfoDetailZanUpdateEvent = new PropertyPraiseInfoDetailZanUpdateEvent();
                                EventBus.getDefault().post(propertyPraiseInfoDetailZanUpdateEvent);
                            }
                            // Posted for every openType, carrying groupId, userId and openType so
                            // receivers can find the praised entry.
                            PropertyPraiseZanUpdateEvent propertyPraiseZanUpdateEvent = new PropertyPraiseZanUpdateEvent(activity.groupId,activity.userId,activity.mOpenType);
                            EventBus.getDefault().post(propertyPraiseZanUpdateEvent);
                            // 11 and 33 share one tracking event. 22 and 44 each have their own
                            // event, and both also call startDetectRPService with false and "5"
                            // before tracking.
                            if(activity.mOpenType == 11 || activity.mOpenType == 33){
                                //物业打分点赞-成功
                                UBC.trackUserEvent(activity.getActivity(),"property_like_management_like","result","success");
                            }else if(activity.mOpenType == 22){
                                //给员工点赞-成功
                                StaticMethod.startDetectRPService(activity.getActivity(),false,"5");
                                UBC.trackUserEvent(activity.getActivity(), "property_like_staff_entrance_like_comment","result","success");
                            }else if(activity.mOpenType == 44){
                                //员工易乐评-成功
                                StaticMethod.startDetectRPService(activity.getActivity(),false,"5");
                                UBC.trackUserEvent(activity.getActivity(), "property_like_staff_detail_comment","result","success");
                            }
                            // Dismissed only on success, so after a failure the dialog stays open
                            // with the input intact for another try.
                            activity.dismiss();
                        }
                    }
                    if(fail) {
                        if(activity.mOpenType == 11 || activity.mOpenType == 33){
                            //物业打分点赞-失败
                            UBC.trackUserEvent(activity.getActivity(),"property_like_management_like","result","failure");
                        }else if(activity.mOpenType == 22){
                            //给员工点赞-失败
                            UBC.trackUserEvent(activity.getActivity(), "property_like_staff_entrance_like_comment","result","failure");
                        }else if(activity.mOpenType == 44){
                            //员工易乐评-失败
                            UBC.trackUserEvent(activity.getActivity(), "property_like_staff_detail_comment","result","failure");
                        }
                        ToastUtil.showShortToast(activity.getActivity(), R.string.property_praise_fail);
                    }
                    break;
            }
        }
    }

    /**
     * Called from onDismiss when the host supplied it through the constructor.
     */
    public interface CloseKeybordInterface{ void closeKeybord(); }
}
