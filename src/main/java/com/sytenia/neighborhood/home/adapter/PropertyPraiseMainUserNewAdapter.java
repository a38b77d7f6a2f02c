/*
 * Builds one cell per user of a praise group: an avatar loaded by Glide, the employee name, the
 * comment count and a praise button. Tapping the avatar opens PropertyPraiseInfoNewActivity with
 * the user's details. Tapping the praise button shows PropertyPraiseEvaluationFragmentDialog with
 * similar arguments, unless the app is in visitor mode. Both handlers cast the context to
 * PropertyPraiseMainActivity, so the adapter has to be created with that activity. getCount caps a
 * collapsed group at three users, but the group adapter calls getView directly by index.
 */
package com.sytenia.neighborhood.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.home.praise.PropertyPraiseEvaluationFragmentDialog;
import com.sytenia.neighborhood.home.praise.PropertyPraiseInfoNewActivity;
import com.sytenia.neighborhood.home.praise.PropertyPraiseMainActivity;
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainGroupList;
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainUserList;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.ToastUtil;

import java.util.List;

public class PropertyPraiseMainUserNewAdapter extends BaseAdapter {
    private List<PropertyPraiseMainUserList> mDataList;
    private PropertyPraiseMainGroupList mItem;
    private int groupId;
    private Context ct;
    private final LayoutInflater inflater;
    /**
     * Keeps the group item so getCount can follow its openStatus; the user list is taken from the
     * item.
     */
    public PropertyPraiseMainUserNewAdapter(Context ct, PropertyPraiseMainGroupList item, int groupId){
        this.ct = ct;
        this.mDataList = item.getUserList();
        inflater = LayoutInflater.from(ct);
        this.mItem = item;
        this.groupId =  groupId;
    }
	/**
	 * Here mItem stays null, so getCount returns the full list size, or 0 for a null list.
	 */
	public PropertyPraiseMainUserNewAdapter(Context ct, List<PropertyPraiseMainUserList> mDataList, int groupId){
        this.ct = ct;
        this.mDataList = mDataList;
        this.groupId =  groupId;
        inflater = LayoutInflater.from(ct);
    }
	
	/**
	 * Replaces the item, its user list and groupId, without calling notifyDataSetChanged.
	 */
	public void setItem(PropertyPraiseMainGroupList item, int groupId) {
        mItem = item;
        this.mDataList = item.getUserList();
        this.groupId = groupId;
    }

    @Override
    public int getCount() {
        if (mItem == null){
            return mDataList == null ? 0 : mDataList.size();
        }
        if(mItem.isOpenStatus()){
            return mDataList.size();
        }
        // A collapsed group shows at most three cells, e.g. 5 users gives 3.
        return mDataList.size() > 3 ? 3 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_property_praise_main_gv_item,null);
            holder.userIv = (ImageView) convertView.findViewById(R.id.userIv);
            holder.userName = (TextView)convertView.findViewById(R.id.userName);
            holder.userZanLl = (LinearLayout)convertView.findViewById(R.id.userZanLl);
            holder.userZanIv = (ImageView)convertView.findViewById(R.id.userZanIv);
            holder.userZanTv = (TextView)convertView.findViewById(R.id.userZanTv);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        final PropertyPraiseMainUserList item = mDataList.get(position);
        // This text is overwritten below with commentcount.
        holder.userZanTv.setText(item.getNum());
        Glide.with(ct).load(item.getHeadimgurl())
                .placeholder(R.drawable.icon_headimg_yuangong60)
                .circleCrop()
                .thumbnail(0.1f)
                .into(holder.userIv);
        holder.userName.setText(item.getEmployeename());
        String zanNum = String.valueOf(item.getCommentcount());
        holder.userZanTv.setText(zanNum);
        // ispraise false draws the red, selected, disabled button, which is the state updateZanNum
        // sets after a praise; true draws the grey, enabled button.
        if(!item.ispraise()){
            holder.userZanIv.setImageResource(R.drawable.commutinity_zan_selected);
            holder.userZanTv.setTextColor(ct.getResources().getColor(R.color.login_text_red));
            holder.userZanLl.setBackgroundResource(R.drawable.property_praise_main_zan_bg_select);
            // A disabled view does not fire its click listener, so an already praised user cannot
            // open the dialog from this cell.
            holder.userZanLl.setEnabled(false);
        }else{
            holder.userZanIv.setImageResource(R.drawable.commutinity_zan_normal);
            holder.userZanTv.setTextColor(ct.getResources().getColor(R.color.color_999999));
            holder.userZanLl.setBackgroundResource(R.drawable.property_praise_main_zan_bg);
            holder.userZanLl.setEnabled(true);
        }
        // The final item is captured per cell, while groupId is read from the field when the click
        // happens.
        holder.userIv.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ct,PropertyPraiseInfoNewActivity.class);
                intent.putExtra("openType",44);
                intent.putExtra("groupId",groupId);
                intent.putExtra("userId",item.getId());
                // userId and oid both carry the user's id.
                intent.putExtra("oid",item.getId());
                intent.putExtra("headImage",item.getHeadimgurl());
                intent.putExtra("userName",item.getEmployeename());
                intent.putExtra("groupName",item.getPostname());
                intent.putExtra("praiseCount",item.getCommentcount());
                intent.putExtra("isComment",item.ispraise());
                StaticMethod.startActivity((PropertyPraiseMainActivity)ct,intent);
                UBC.trackUserEvent(ct,"property_like_staff_photo_click");
            }
        });
        holder.userZanLl.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Visitors get a toast and no dialog.
                if (NeighborApplication.getInstance().isVisitor()) {
                    ToastUtil.showLongToast(ct, R.string.visitor_no_permission);
                    return;
                }
                PropertyPraiseEvaluationFragmentDialog dialog = new PropertyPraiseEvaluationFragmentDialog((PropertyPraiseMainActivity)ct);
                Bundle arguments = new Bundle();
                arguments.putInt("openType",22);
                arguments.putInt("groupId", groupId);
                arguments.putString("userId",item.getId());
                arguments.putString("oid",item.getId());
                arguments.putString("headImage",item.getHeadimgurl());
                arguments.putString("userName",item.getEmployeename());
                arguments.putString("groupName",item.getPostname());
                dialog.setArguments(arguments);
                // The dialog is shown through the activity's support fragment manager under the
                // tag "infoDialog".
                dialog.show(((PropertyPraiseMainActivity)ct).getSupportFragmentManager(),"infoDialog");
                UBC.trackUserEvent(ct,"property_like_staff_like_click");
            }
        });
        return convertView;
    }

    class ViewHolder{
        ImageView userIv;
        TextView userName;
        LinearLayout userZanLl;
        ImageView userZanIv;
        TextView userZanTv;
    }
}
