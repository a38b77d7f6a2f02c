/*
 * Binds a list of ApplyInfo records to audit cards in a list view, where each card shows a tip
 * line, optional reason/message/inviter rows, a composed address and an image grid. getView builds
 * or reuses a ViewHolder, then setTipAndButtom picks the tip text and action buttons from whether
 * the current user owns the record and from its status. Taps on pass, reject, delete and edit are
 * passed to an optional AuditOperationListener, and image taps open EditPicListActivity. The
 * Context must be a MainActivity when isFromHome is true and an AuditStatusActivity otherwise,
 * because the image click handler casts it that way.
 */
package com.sytenia.neighborhood.bind.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class MySelftAuditStatusAdapter extends BaseAdapter {
    private Context mContext;
    private List<ApplyInfo> list;
    /**
     * Selects which activity type mContext is cast to on image taps, and whether the user's own
     * finished records show a delete button instead of the status label.
     */
    private boolean mFromHome;
    /**
     * May stay null; the button click handlers then do nothing.
     */
    private AuditOperationListener mAuditListener;

    public MySelftAuditStatusAdapter(Context context, List<ApplyInfo> list, boolean isFromHome) {
        mContext = context;
        this.list = list;
        this.mFromHome = isFromHome;
        // A null list is replaced by an empty one, so getCount returns 0 instead of throwing.
        if (list == null) {
            this.list = new ArrayList<ApplyInfo>();
        }
    }

    public void setAuditOperationListener(AuditOperationListener listener) {
        this.mAuditListener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Declared final so the click listeners created below can capture the record for this
        // position.
        final ApplyInfo item = list.get(position);
        View view;

        final ViewHolder holder;
        // A recycled row keeps the visibility and text left by whatever item it showed before,
        // which is why every section below sets both the shown and hidden states.
        if (convertView == null) {
            view = View.inflate(mContext, R.layout.item_audit_status, null);
            holder = new ViewHolder();
            //top
            holder.tv_top_audit_staus = (TextView) view.findViewById(R.id.tv_top_audit_staus);
            holder.tv_top_audit_edit = (TextView) view.findViewById(R.id.tv_top_audit_edit);
            holder.tv_top_audit_tongguo = (TextView) view.findViewById(R.id.tv_top_audit_tongguo);
            holder.tv_top_audit_reject = (TextView) view.findViewById(R.id.tv_top_audit_reject);
            holder.tv_top_audit_del = (TextView) view.findViewById(R.id.tv_top_audit_del);
            //tip
            holder.tv_tip = (TextView) view.findViewById(R.id.tv_tip);
            //驳回理由
            holder.rl_reject = (RelativeLayout) view.findViewById(R.id.rl_reject);
            holder.rl_reject_right = (TextView) view.findViewById(R.id.rl_reject_right);

            //房屋地址
            holder.rl_address = (RelativeLayout) view.findViewById(R.id.rl_address);
            holder.rl_address_right = (TextView) view.findViewById(R.id.rl_address_right);

            //认证人
            holder.rl_people = (RelativeLayout) view.findViewById(R.id.rl_people);
            holder.rl_people_right_name = (TextView) view.findViewById(R.id.rl_people_right_name);
            holder.rl_people_right_phone = (TextView) view.findViewById(R.id.rl_people_right_phone);

            //留言
            holder.rl_message = (RelativeLayout) view.findViewById(R.id.rl_message);
            holder.rl_message_right = (TextView) view.findViewById(R.id.rl_message_right);

            // 邀请人
            holder.rl_inviter = (RelativeLayout) view.findViewById(R.id.rl_inviter);
            holder.rl_inviter_left = (TextView) view.findViewById(R.id.rl_inviter_left);
            holder.rl_inviter_right = (TextView) view.findViewById(R.id.rl_inviter_right);

            //图片墙
            holder.gv_images = (GridViewForScrollView) view.findViewById(R.id.gv_images);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Must run on every bind, not only on inflation, because button visibility depends on the
        // current item's owner and status.
        setTipAndButtom(item, holder.tv_tip, holder.tv_top_audit_tongguo, holder.tv_top_audit_reject, holder.tv_top_audit_del, holder.tv_top_audit_edit, holder.tv_top_audit_staus);

        //驳回理由
        if (TextUtils.isEmpty(item.getSuggest())) {
            holder.rl_reject.setVisibility(View.GONE);
        } else {
            holder.rl_reject.setVisibility(View.VISIBLE);
            holder.rl_reject_right.setText(item.getSuggest());
        }
        //房屋地址
        String buildName = item.getBuildName();
        String unitName = item.getUnitName();
        String roomName = item.getRoomName();
        // Each non-empty part gets a leading dash and empty parts are dropped, e.g. community "A",
        // building "3", unit "", room "101" gives "A-3-101".
        buildName = !TextUtils.isEmpty(buildName) ? "-" + buildName : "";
        unitName = !TextUtils.isEmpty(unitName) ? "-" + unitName : "";
        roomName = !TextUtils.isEmpty(roomName) ? "-" + roomName : "";
        String addresss = item.getCommunityName() + buildName + unitName + roomName;
        holder.rl_address_right.setText(addresss);
        //认证人
        if (TextUtils.isEmpty(item.getName())) {
            holder.rl_people_right_name.setText("您的住户");
        } else {
            holder.rl_people_right_name.setText(item.getName());
        }
        holder.rl_people_right_phone.setText(item.getPhone());
        //留言
        if (TextUtils.isEmpty(item.getInfo())) {
            holder.rl_message.setVisibility(View.GONE);
        } else {
            holder.rl_message.setVisibility(View.VISIBLE);
            holder.rl_message_right.setText(item.getInfo());
        }
        //邀请人
        if (TextUtils.isEmpty(item.getInviterName())) {
            holder.rl_inviter.setVisibility(View.GONE);
        } else {
            holder.rl_inviter.setVisibility(View.VISIBLE);
            holder.rl_inviter_right.setText(item.getInviterName());
        }

        initImageList(holder.gv_images, item);

        // Listeners are reattached on each bind so a recycled row reports the current item, not
        // the one it was first built for.
        holder.tv_top_audit_tongguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAuditListener != null) {
                    mAuditListener.onPass(item);
                }
            }
        });
        holder.tv_top_audit_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAuditListener != null) {
                    mAuditListener.onReject(item);
                }
            }
        });
        holder.tv_top_audit_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAuditListener != null) {
                    mAuditListener.onDelete(item);
                }
            }
        });
        holder.tv_top_audit_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAuditListener != null) {
                    mAuditListener.onEdit(item);
                }
            }
        });
        return view;
    }

    /**
     * 设置顶部提示
     *
     * @param item            当前申请或者审核
     * @param tv_tip          提示语
     * @param tv_top_audit_tongguo 通过按钮
     * @param tv_top_reject 驳回按钮
     * @param tv_top_audit_del 删除按钮
     * @param tv_top_audit_edit 重新编辑按钮
     * @param tv_top_audit_staus 已经审核的状态
     */
    private void setTipAndButtom(ApplyInfo item, TextView tv_tip, TextView tv_top_audit_tongguo,
                                 TextView tv_top_reject, TextView tv_top_audit_del,
                                 TextView tv_top_audit_edit, TextView tv_top_audit_staus) {
        // The item's user id is turned into a string with + "" so it can be compared with the
        // application's stored user id; a match means the record is the current user's own
        // application.
        boolean isMy = NeighborApplication.getInstance().getUserId_2().equals(item.getUserId() + "");
        // On their own records the user never sees pass or reject. Status 0 shows only the tip,
        // status 1 shows the passed label, and status 2 hides the label and offers edit. When
        // shown from home, a non-zero status also shows delete and hides the label.
        if (isMy) {
            tv_top_audit_del.setVisibility(View.GONE);
            tv_top_audit_edit.setVisibility(View.GONE);
            if (item.getStatus() == 0) {
                // The format takes one argument, the role text; the status 1 and 2 formats below
                // also take the checker text from getCheckType.
                tv_tip.setText(String.format(mContext.getString(R.string.audit_tip1).toString(), getRoleType(item.getType())));
                tv_top_audit_tongguo.setVisibility(View.GONE);
                tv_top_reject.setVisibility(View.GONE);
                tv_top_audit_staus.setVisibility(View.GONE);
            } else {
                if (item.getStatus() == 1) {
                    tv_tip.setText(String.format(mContext.getString(R.string.audit_tip4).toString(), getRoleType(item.getType()), getCheckType(item.getCheckType())));
                    tv_top_audit_staus.setText("已通过");
                    tv_top_audit_staus.setVisibility(View.VISIBLE);
                } else if (item.getStatus() == 2) {
                    tv_tip.setText(String.format(mContext.getString(R.string.audit_tip3).toString(), getRoleType(item.getType()), getCheckType(item.getCheckType())));
                    tv_top_audit_staus.setText("已驳回");
                    tv_top_audit_staus.setVisibility(View.GONE);
                    tv_top_audit_edit.setVisibility(View.VISIBLE);
                }
                tv_top_audit_tongguo.setVisibility(View.GONE);
                tv_top_reject.setVisibility(View.GONE);
                // Runs after the status branches, so for status 1 it overrides the label made
                // visible just above.
                if (mFromHome) {
                    tv_top_audit_del.setVisibility(View.VISIBLE);
                    tv_top_audit_staus.setVisibility(View.GONE);
                }
            }
        } else {
            tv_top_audit_del.setVisibility(View.GONE);
            tv_top_audit_edit.setVisibility(View.GONE);
            if (item.getStatus() == 0) {
                tv_tip.setText(String.format(mContext.getString(R.string.audit_tip2).toString(), getRoleType(item.getType())));
                tv_top_audit_tongguo.setVisibility(View.VISIBLE);
                tv_top_reject.setVisibility(View.VISIBLE);
                tv_top_audit_staus.setVisibility(View.GONE);
            } else {
                if (item.getStatus() == 1) {
                    tv_tip.setText(String.format(mContext.getString(R.string.audit_tip6).toString(), getRoleType(item.getType()), getCheckType(item.getCheckType())));
                    tv_top_audit_staus.setText("已通过");
                } else if (item.getStatus() == 2) {
                    tv_tip.setText(String.format(mContext.getString(R.string.audit_tip5).toString(), getRoleType(item.getType()), getCheckType(item.getCheckType())));
                    tv_top_audit_staus.setText("已驳回");
                }
                tv_top_audit_tongguo.setVisibility(View.GONE);
                tv_top_reject.setVisibility(View.GONE);
                tv_top_audit_staus.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Role types 0, 1 and 2 each map to a string resource. Any other value gives an empty string,
     * which is then placed into the tip format as is.
     */
    private String getRoleType(int type) {
        if (type == 0) {
            return mContext.getString(R.string.yezhu);
        } else if (type == 2) {
            return mContext.getString(R.string.yezhuchengyuan2);
        } else if (type == 1) {
            return mContext.getString(R.string.zhuke);
        }
        return "";
    }

    /**
     * Holds the row's child views, found once at inflation and stored as the row's tag so later
     * binds skip findViewById.
     */
    class ViewHolder {
        //top
        public TextView tv_top_audit_staus;
        public TextView tv_top_audit_edit;
        public TextView tv_top_audit_tongguo;
        public TextView tv_top_audit_reject;
        public TextView tv_top_audit_del;
        //tip
        public TextView tv_tip;
        //驳回理由
        public RelativeLayout rl_reject;
        public TextView rl_reject_right;
        //房屋地址
        public RelativeLayout rl_address;
        public TextView rl_address_right;
        //认证人
        public RelativeLayout rl_people;
        public TextView rl_people_right_name;
        public TextView rl_people_right_phone;
        //留言
        public RelativeLayout rl_message;
        public TextView rl_message_right;
        // 邀请人
        public RelativeLayout rl_inviter;
        public TextView rl_inviter_left;
        public TextView rl_inviter_right;
        //图片墙
        public GridViewForScrollView gv_images;

    }

    /**
     * Each callback receives the card's ApplyInfo; the adapter itself does not change its list in
     * response.
     */
    public interface AuditOperationListener {
        void onPass(ApplyInfo item);

        void onReject(ApplyInfo item);

        void onDelete(ApplyInfo item);

        void onEdit(ApplyInfo item);
    }

    /**
     * One listener is shared by every card's grid; it finds which record was tapped from the
     * grid's tag, set in initImageList.
     */
    private AdapterView.OnItemClickListener mImageListOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tag is missing or of another type when the grid was never set up by
            // initImageList, so the tap is ignored.
            if (parent.getTag() == null || !(parent.getTag() instanceof ApplyInfo)) {
                return;
            }
            //图片预览
            ApplyInfo applyInfo = ((ApplyInfo) parent.getTag());

            // Only the URL of each file is copied into a new UserImage, keeping the files' order,
            // so the tapped position lines up with the preview list.
            List<UserImage> imageBeanList = new ArrayList<>();
            for (PropertyImageBean bean : applyInfo.getFiles()) {
                UserImage image = new UserImage();
                image.setPath(bean.getUrl());
                imageBeanList.add(image);
            }
            if (mFromHome) {
                // The row id is cast to int and used as the starting image index in the preview.
                EditPicListActivity.start((MainActivity) mContext, (int) id, imageBeanList, false);
            } else {
                // This cast, like the one above, needs the Context type that matches mFromHome; a
                // mismatch throws ClassCastException.
                EditPicListActivity.start((AuditStatusActivity) mContext, (int) id, imageBeanList, false);
            }
        }
    };

    private void initImageList(GridView gridView, ApplyInfo applyInfo) {
        List<PropertyImageBean> files = applyInfo.getFiles();
        // A null or empty file list hides the grid and leaves its old adapter, tag and listener
        // unchanged.
        if (files == null || files.isEmpty()) {
            gridView.setVisibility(View.GONE);
            return;
        }

        gridView.setVisibility(View.VISIBLE);
        // A new image adapter is created on every bind, so a recycled grid never shows the
        // previous record's images.
        gridView.setAdapter(new BindImageListAdapter(mContext, files));
        // The tag is set before the listener so a tap can always read the record for this card.
        gridView.setTag(applyInfo);
        gridView.setOnItemClickListener(mImageListOnItemClickListener);
    }

    /**
     * Maps checkType values -1 to 2 to fixed labels, where -1 is the only case outside
     * getRoleType's range; any other value gives an empty string.
     */
    private String getCheckType(int checkType) {
        if (checkType == -1) {
            return "物业";
        } else if (checkType == 0) {
            return "业主";
        } else if (checkType == 1) {
            return "租客";
        } else if (checkType == 2) {
            return "业主成员";
        }
        return "";
    }
}
