/*
 * Binds a list of ApplyInfo applications into RecyclerView cards, each showing a status tip, an
 * address made of community, building, unit and room, the applicant, an optional message, an
 * inviter, a reject reason and an image grid. onBindViewHolder fills each card and hands tip and
 * button visibility to setTipAndButtom, which branches first on whether the logged-in user id
 * matches the application's user id, then on status 0, 1 or 2. Pass, reject, delete and edit taps
 * go to an AuditOperationListener set by the host. Image taps open EditPicListActivity, casting
 * the Context to MainActivity or AuditStatusActivity by the mFromHome flag given at construction.
 */
package com.sytenia.neighborhood.bind.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.bind.AuditStatusActivity;
import com.sytenia.neighborhood.mainactivity.MainActivity;
import com.sytenia.neighborhood.model.bind.ApplyInfo;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.selectorimage.EditPicListActivity;
import com.sytenia.neighborhood.view.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class MySelfAuditStatusAdapter extends RecyclerView.Adapter<MySelfAuditStatusAdapter.Viewholder> {

    /**
     * Held by reference, not copied, so later changes to the caller's list show only after another
     * notify call; passing null to setList makes getItemCount throw.
     */
    private List<ApplyInfo> list;
    private Context mContext;
    /**
     * Chooses which activity type the Context is cast to when images are opened, and for the
     * user's own finished applications shows the delete button and hides the status label.
     */
    private boolean mFromHome;

    /**
     * May stay null; every click handler checks it, so taps are then ignored.
     */
    private AuditOperationListener mAuditListener;

    /**
     * notifyDataSetChanged rebinds every visible card, so the whole list is redrawn even if only
     * one application changed.
     */
    public void setList(List<ApplyInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The list field is always null at this point, so an empty list is created and getItemCount
     * returns 0 until setList is called. The Context must really be a MainActivity when isFromHome
     * is true, and otherwise an AuditStatusActivity, because image clicks cast it.
     */
    public MySelfAuditStatusAdapter(Context mContext, boolean isFromHome) {
        this.mContext = mContext;
        this.mFromHome = isFromHome;
        if (this.list == null){
            this.list = new ArrayList<>();
        }
    }

    public void setAuditOperationListener(AuditOperationListener listener){
        this.mAuditListener = listener;
    }
    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        Viewholder holder = new Viewholder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_audit_status, parent, false));

        return holder;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the adapter position, so it identifies a slot rather than an application.
        return position;
    }

    @Override
    public void onBindViewHolder(Viewholder viewholder, int position) {

        // Captured as final so the click listeners below refer to this bind's application; they
        // are reassigned on every bind, so a recycled holder never fires for an earlier item.
        final ApplyInfo item = list.get(position);

        setTipAndButtom(item,
                viewholder.tv_tip,
                viewholder.tv_top_audit_tongguo, viewholder.tv_top_audit_reject,viewholder.tv_top_audit_del, viewholder.tv_top_audit_edit, viewholder.tv_top_audit_staus);
        // Both branches set visibility because holders are recycled, and a row left visible or
        // hidden by an earlier card would otherwise carry over.
        if (TextUtils.isEmpty(item.getSuggest())) {
            viewholder.rl_reject.setVisibility(View.GONE);
        } else {
            viewholder.rl_reject.setVisibility(View.VISIBLE);
            viewholder.rl_reject_right.setText(item.getSuggest());
        }

        // Each non-empty part gets a leading "-", so community "A", building "3", empty unit and
        // room "201" give "A-3-201"; the community name is used without any check.
        String building = "";
        if (!TextUtils.isEmpty(item.getBuildName())) {
            building = "-" + item.getBuildName();
        }

        String unit = "";
        if (!TextUtils.isEmpty(item.getUnitName())) {
            unit = "-" + item.getUnitName();
        }

        String house = "";
        if (!TextUtils.isEmpty(item.getRoomName())) {
            house = "-" + item.getRoomName();
        }

        viewholder.rl_address_right.setText(item.getCommunityName() + building + unit + house);

        // An empty name falls back to a fixed placeholder text instead of leaving the field blank.
        if (TextUtils.isEmpty(item.getName())) {
            viewholder.rl_people_right_name.setText("您的住户");
        } else {
            viewholder.rl_people_right_name.setText(item.getName());
        }

        viewholder.rl_people_right_phone.setText(item.getPhone());
        if (TextUtils.isEmpty(item.getInfo())) {
            viewholder.rl_message.setVisibility(View.GONE);
        } else {
            viewholder.rl_message.setVisibility(View.VISIBLE);
            viewholder.rl_message_right.setText(item.getInfo());
        }

        if (TextUtils.isEmpty(item.getInviterName())) {
            viewholder.rl_inviter.setVisibility(View.GONE);
        } else {
            viewholder.rl_inviter.setVisibility(View.VISIBLE);
            viewholder.rl_inviter_right.setText(item.getInviterName());
        }

        // Also tags the grid with this item, which the shared image click listener needs.
        initImageList(viewholder.gv_images, item);

        // The four handlers differ only in which listener method they call, each with the captured
        // item.
        viewholder.tv_top_audit_tongguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAuditListener != null){
                    mAuditListener.onPass(item);
                }
            }
        });
        viewholder.tv_top_audit_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAuditListener != null){
                    mAuditListener.onReject(item);
                }
            }
        });
        viewholder.tv_top_audit_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAuditListener != null){
                    mAuditListener.onDelete(item);
                }
            }
        });
        viewholder.tv_top_audit_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAuditListener != null){
                    mAuditListener.onEdit(item);
                }
            }
        });
    }

    // status: 0 待审核   1 已通过   2 已驳回
    private void setTipAndButtom(ApplyInfo item, TextView tv_tip, TextView tv_shenhe_tongguo, TextView tv_shenhe_bohui,
                                 TextView tv_top_audit_del, TextView tv_top_audit_edit, TextView tv_top_audit_staus) {

        // The user id is turned into text by concatenation so it can be compared with the
        // logged-in id string; on a match the card is the user's own application, which never gets
        // pass or reject buttons.
        if (NeighborApplication.getInstance().getUserId_2().equals(item.getUserId() + "")) {  // 我的申请

            tv_top_audit_del.setVisibility(View.GONE);
            tv_top_audit_edit.setVisibility(View.GONE);

            // Own pending application: only the tip is set, and the buttons and status label stay
            // hidden.
            if (item.getStatus() == 0) {    // 待审核

                tv_tip.setText(String.format(mContext.getString(R.string.audit_tip1).toString(),
                        getRoleType(item.getType())));

                tv_shenhe_tongguo.setVisibility(View.GONE);
                tv_shenhe_bohui.setVisibility(View.GONE);

                tv_top_audit_staus.setVisibility(View.GONE);
            } else {

                // Own passed application shows a green status label unless mFromHome hides it
                // below.
                if (item.getStatus() == 1) {  // 已通过

                    tv_tip.setText(String.format(mContext.getString(R.string.audit_tip4).toString(),
                            getRoleType(item.getType()), getCheckType(item.getCheckType())));
                    tv_top_audit_staus.setText("已通过");
                    tv_top_audit_staus.setTextColor(ContextCompat.getColor(mContext, R.color.color_40DCB0));
                    tv_top_audit_staus.setVisibility(View.VISIBLE);

                } else if (item.getStatus() == 2) {   // 已驳回

                    // Own rejected application sets the label text and colour but keeps it hidden
                    // and shows the edit button instead; from home, delete is shown too, so the
                    // card has both edit and delete.
                    tv_tip.setText(String.format(mContext.getString(R.string.audit_tip3).toString(),
                            getRoleType(item.getType()), getCheckType(item.getCheckType())));
                    tv_top_audit_staus.setText("已驳回");
                    tv_top_audit_staus.setTextColor(ContextCompat.getColor(mContext, R.color.color_F56850));

                    tv_top_audit_staus.setVisibility(View.GONE);
                    tv_top_audit_edit.setVisibility(View.VISIBLE);
                }

                tv_shenhe_tongguo.setVisibility(View.GONE);
                tv_shenhe_bohui.setVisibility(View.GONE);

                // From home, any own non-pending card shows delete and never the status label,
                // which overrides the passed branch above.
                if (mFromHome) {
                    tv_top_audit_del.setVisibility(View.VISIBLE);
                    tv_top_audit_staus.setVisibility(View.GONE);
                }
            }

        } else {
            // Someone else's application never shows delete or edit.
            tv_top_audit_del.setVisibility(View.GONE);
            tv_top_audit_edit.setVisibility(View.GONE);

            // This is the only case where the pass and reject buttons become visible, so onPass
            // and onReject can only come from others' pending applications.
            if (item.getStatus() == 0) {      // 待审核

                tv_tip.setText(String.format(mContext.getString(R.string.audit_tip2).toString(),
                        getRoleType(item.getType())));

                tv_shenhe_tongguo.setVisibility(View.VISIBLE);
                tv_shenhe_bohui.setVisibility(View.VISIBLE);

                tv_top_audit_staus.setVisibility(View.GONE);

            } else {

                // For others' finished applications only the label text and colour differ by
                // status; the label is then always shown.
                if (item.getStatus() == 1) {    // 审核通过

                    tv_tip.setText(String.format(mContext.getString(R.string.audit_tip6).toString(),
                            getRoleType(item.getType()), getCheckType(item.getCheckType())));
                    tv_top_audit_staus.setText("已通过");
                    tv_top_audit_staus.setTextColor(ContextCompat.getColor(mContext, R.color.color_40DCB0));
                } else if (item.getStatus() == 2) { // 已驳回

                    tv_tip.setText(String.format(mContext.getString(R.string.audit_tip5).toString(),
                            getRoleType(item.getType()), getCheckType(item.getCheckType())));
                    tv_top_audit_staus.setText("已驳回");
                    tv_top_audit_staus.setTextColor(ContextCompat.getColor(mContext, R.color.color_F56850));
                }

                tv_shenhe_tongguo.setVisibility(View.GONE);
                tv_shenhe_bohui.setVisibility(View.GONE);

                tv_top_audit_staus.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public int getItemCount() {

        // Reads the list that is current at call time, so it matches setList after
        // notifyDataSetChanged.
        return list.size();
    }


    /**
     * Looks up every child view once per inflated item_audit_status layout, so binding does no
     * view searches.
     */
    protected static final class Viewholder extends RecyclerView.ViewHolder {

        public final TextView tv_top_audit_staus,
                tv_top_audit_edit, tv_top_audit_tongguo, tv_top_audit_reject,
                tv_top_audit_del, tv_tip;

        public final RelativeLayout rl_reject;
        public final TextView rl_reject_right;


        public final RelativeLayout rl_address;
        public final TextView rl_address_right;

        public final RelativeLayout rl_people;
        public final TextView rl_people_right_name;
        public final TextView rl_people_right_phone;


        public final RelativeLayout rl_message;
        public final TextView rl_message_right;


        public final RelativeLayout rl_inviter;
        public final TextView rl_inviter_left, rl_inviter_right;

        public final GridViewForScrollView gv_images;

        public Viewholder(View view) {
            super(view);
            this.tv_top_audit_staus = view.findViewById(R.id.tv_top_audit_staus);
            this.tv_top_audit_edit = view.findViewById(R.id.tv_top_audit_edit);
            this.tv_top_audit_tongguo = view.findViewById(R.id.tv_top_audit_tongguo);
            this.tv_top_audit_reject = view.findViewById(R.id.tv_top_audit_reject);
            this.tv_top_audit_del = view.findViewById(R.id.tv_top_audit_del);
            this.tv_tip = view.findViewById(R.id.tv_tip);

            this.rl_reject = view.findViewById(R.id.rl_reject);
            this.rl_reject_right = view.findViewById(R.id.rl_reject_right);

            this.rl_address = view.findViewById(R.id.rl_address);
            this.rl_address_right = view.findViewById(R.id.rl_address_right);

            this.rl_people = view.findViewById(R.id.rl_people);
            this.rl_people_right_name = view.findViewById(R.id.rl_people_right_name);
            this.rl_people_right_phone = view.findViewById(R.id.rl_people_right_phone);

            this.rl_message = view.findViewById(R.id.rl_message);
            this.rl_message_right = view.findViewById(R.id.rl_message_right);

            this.rl_inviter = view.findViewById(R.id.rl_inviter);
            this.rl_inviter_left = view.findViewById(R.id.rl_inviter_left);
            this.rl_inviter_right = view.findViewById(R.id.rl_inviter_right);

            this.gv_images = view.findViewById(R.id.gv_images);
        }
    }

    /**
     * Maps 0, 1 and 2 to role string resources; any other type yields an empty string, which then
     * fills the role slot in the tip format.
     */
    private String getRoleType(int type) {

        if (type == 0) {
            return mContext.getString(R.string.yezhu);
        } else if (type == 2) {
            return mContext.getString(R.string.yezhuchengyuan2);
        } else if (type == 1) {
            return mContext.getString(R.string.zhuke);
        } else {
            return "";
        }
    }


    /**
     * A null or empty file list hides the grid. Otherwise a new BindImageListAdapter is set on
     * every bind and the grid is tagged with the item, so a recycled grid always points at its
     * current application.
     */
    private void initImageList(GridView gv_images, ApplyInfo item) {
        List<PropertyImageBean> files = item.getFiles();
        if (files != null && !files.isEmpty()) {
            gv_images.setVisibility(View.VISIBLE);

            gv_images.setAdapter(new BindImageListAdapter(mContext, files));
            gv_images.setTag(item);
            gv_images.setOnItemClickListener(mImageListOnItemClickListener);
        } else {
            gv_images.setVisibility(View.GONE);
        }
    }

    /**
     * 点击图片时打开申请图片浏览
     */
    private AdapterView.OnItemClickListener mImageListOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The tag check skips clicks from any grid not tagged by initImageList.
            if (parent.getTag() != null && parent.getTag() instanceof ApplyInfo) {

                ApplyInfo applyInfo = (ApplyInfo) parent.getTag();

                // Copies each file URL into a UserImage path in list order, so the clicked index
                // lines up with the same picture.
                List<UserImage> imageList = new ArrayList<>();
                UserImage image;
                for (PropertyImageBean imageBean : applyInfo.getFiles()) {
                    image = new UserImage();
                    image.setPath(imageBean.getUrl());
                    imageList.add(image);
                }

                // The cast depends on mFromHome matching the real Context type; a mismatch throws
                // ClassCastException. The clicked id, cast to int, is passed as the index to start
                // from.
                if (mFromHome) {  // 来自主页
                    EditPicListActivity.start((MainActivity) mContext, (int) id, imageList, false);
                } else { // 来自审核状态页
                    EditPicListActivity.start((AuditStatusActivity) mContext, (int) id, imageList, false);
                }


            }

        }
    };

    /**
     * Maps -1, 0, 1 and 2 to fixed labels; any other value yields an empty string, which fills the
     * check-type slot in the tip format.
     */
    private String getCheckType(int checkType) {

        String contnent = "";
        if (checkType == -1){
            contnent = "物业";
        }else
        if (checkType == 0) {        // 业主
            contnent = "业主";
        } else if (checkType == 1) { // 租客
            contnent = "租客";
        } else if (checkType == 2) { // 业主成员
            contnent = "业主成员";
        }
        return contnent;
    }

    /**
     * Each method gets the ApplyInfo of the card that was tapped. The adapter never changes its
     * list itself, so the host must call setList to show the result of an operation.
     */
    public interface AuditOperationListener{
        void onPass(ApplyInfo info);

        void onReject(ApplyInfo info);

        void onDelete(ApplyInfo info);

        void onEdit(ApplyInfo info);
    }
}
