/*
 * Lists the user's communities. Each row shows the name, a default marker, and either the bound
 * rooms or an unauthorized placeholder. A tap on the marker of a non-default community, or on the
 * placeholder's delete icon, is reported through OnSetDefaultAndDelCommunityListener, which the
 * owner sets with setmListener. A tap on a room opens its detail screen.
 */
package com.sytenia.neighborhood.myself.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ViewHolder;
import com.sytenia.neighborhood.base.WiterBaseAdapter;
import com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo;
import com.sytenia.neighborhood.myself.community.CommunityHouseDetailsActivity;

import java.util.List;

/**
 * 我的小区界面数据适配器
 */
public class MyCommunityAdapter extends WiterBaseAdapter<MyCommunityInfo> {
    /**
     * This stays null until setmListener is called, and while it is null, set-default and delete
     * taps are ignored.
     */
    private OnSetDefaultAndDelCommunityListener mListener;
    private int gray;

    public MyCommunityAdapter(Context context, List<MyCommunityInfo> list) {
        super(context, list);
        gray = context.getResources().getColor(R.color.theme_text_normal_color_gary);
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        viewHolder = ViewHolder.getInstanceHolder(mContext, convertView, parent, R.layout
                .personal_myhouse_content_item, position);
        ImageView icon_isdefault = viewHolder.getView(R.id.icon_isdefault);
        TextView item_tv_frim = viewHolder.getView(R.id.item_tv_frim);
        TextView item_tv_identity = viewHolder.getView(R.id.item_tv_identity);
        LinearLayout ll_roomParent = viewHolder.getView(R.id.rooms_layout);
        final MyCommunityInfo info = getItem(position);
        //设置是否为默认小区
        boolean isDefault = info.getIsdefault() == 1;
        icon_isdefault.setImageResource(isDefault ? R.drawable.icon_select : R.drawable.icon_select_no);
        icon_isdefault.setTag(info);
        // The default community gets a null listener, so a tap on its marker does nothing. This
        // also drops a listener left from a recycled row.
        icon_isdefault.setOnClickListener(isDefault ? null : setDefaultClick);
        // The identity label shows only on the default community.
        item_tv_identity.setVisibility(info.getIsdefault() == 1 ? View.VISIBLE : View.GONE);
        item_tv_frim.setText(info.getCmtyname());

        // Room views are rebuilt on every bind. Without this clear, a recycled row would keep the
        // previous community's rooms.
        ll_roomParent.removeAllViews();
        List<MyCommunityInfo.MyCommunityRoomInfo> roomInfoList = info.getRoomInfoList();
        if (roomInfoList != null) {
            for (final MyCommunityInfo.MyCommunityRoomInfo roomInfo : roomInfoList) {
                //动态添加对象
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_community_room, parent, false);
                TextView tv_built_room = inflate.findViewById(R.id.tv_built_room);
                // The label joins building, optional unit and room with dashes: building 3, unit 2
                // and room 101 give 3-2-101, and with no unit, 3-101.
                tv_built_room.setText(roomInfo.getBuidingname() + (roomInfo.getBunitname() == null ||
                        TextUtils
                                .isEmpty
                                        (roomInfo.getBunitname()) ? "" : "-" + roomInfo.getBunitname()) + "-" + roomInfo.getRoomname());

                TextView communityType = inflate.findViewById(R.id.tv_user_type);
                communityType.setText(roomInfo.getCustype().getText());
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mContext is cast to Activity, so the adapter must be built with an
                        // Activity for room taps to work.
                        CommunityHouseDetailsActivity.start((Activity) mContext, roomInfo);
                    }
                });
                ll_roomParent.addView(inflate);
            }
        } else {
            //动态添加对象
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_community_unauthorized, parent, false);
            ImageView community_del = inflate.findViewById(R.id.community_del);
            community_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The community id captured at bind time is passed to onDelCommunity.
                    if (mListener != null) mListener.onDelCommunity(info.getCmtyid());
                }
            });
            ll_roomParent.addView(inflate);
        }
        return viewHolder.getConvertView();
    }

    View.OnClickListener setDefaultClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The community comes from the marker's tag set in getView, which lets all rows
                // share this one listener.
                MyCommunityInfo info = (MyCommunityInfo) v.getTag();
                mListener.onSetDefaultCommunity(info.getCmtyid());
            }
        }
    };


    public OnSetDefaultAndDelCommunityListener getmListener() {
        return mListener;
    }

    public void setmListener(OnSetDefaultAndDelCommunityListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The owner implements this to act on set-default and delete requests. The adapter only passes
     * the community id.
     */
    public interface OnSetDefaultAndDelCommunityListener {
        void onSetDefaultCommunity(String cmtyid);

        void onDelCommunity(String commId);
    }
}
