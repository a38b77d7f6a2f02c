/*
 * Lists praise groups, with each row showing the group name and that group's users laid out three
 * per line inside a LinearLayout. updateUserGroupContent splits a group's users into chunks of
 * three, or into only the first three when the group is collapsed. It inflates each user cell
 * through a fresh PropertyPraiseMainUserNewAdapter. The open/close toggle flips the group's
 * openStatus in mDataLists, rebuilds that group's users and refreshes the list. updateZanNum edits
 * a matching user in place after a praise and refreshes.
 */
package com.sytenia.neighborhood.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainGroupList;
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainUserList;

import java.util.ArrayList;
import java.util.List;

public class PropertyPraiseMainGroupNewAdapter extends BaseAdapter implements View.OnClickListener {
    private List<PropertyPraiseMainGroupList> mDataLists = new ArrayList<>();
    LayoutInflater inflater;
    private Context ct;

    public PropertyPraiseMainGroupNewAdapter(Context ct) {
        this.ct = ct;
        inflater = LayoutInflater.from(ct);
    }

    public PropertyPraiseMainGroupNewAdapter(Context ct, List<PropertyPraiseMainGroupList> mDataLists) {
        this.ct = ct;
        this.mDataLists = mDataLists;
        inflater = LayoutInflater.from(ct);
    }

    /**
     * Scans every group for users whose id equals userid, sets ispraise to false and adds one to
     * commentcount. The user cell draws ispraise false as the selected, disabled praise button.
     * The break ends only the inner loop, so a matching user in a later group is updated too;
     * groupid is not read.
     */
    public void updateZanNum(int groupid,String userid){
        for (PropertyPraiseMainGroupList item:mDataLists){
            List<PropertyPraiseMainUserList> userList = item.getUserList();
            if(userList != null){
                for (PropertyPraiseMainUserList user:userList){
                    if(user.getId().equals(userid)){
                        user.setIspraise(false);
                        user.setCommentcount(user.getCommentcount() + 1);
                        break;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public List<PropertyPraiseMainGroupList> getmDataLists() {
        return mDataLists;
    }

    /**
     * Stores the list as given, with no replacement for null and no refresh.
     */
    public void setmDataLists(List<PropertyPraiseMainGroupList> mDataLists) {
        this.mDataLists = mDataLists;
    }

    /**
     * A null list becomes an empty one, so getCount returns 0; callers must call
     * notifyDataSetChanged themselves.
     */
    public void setData(List<PropertyPraiseMainGroupList> lists) {
        mDataLists = lists;
        if (lists == null) {
            mDataLists = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return mDataLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_property_praise_main_new, null);
            holder.groupName = (TextView) convertView.findViewById(R.id.groupName);
            holder.open_close = (TextView)convertView.findViewById(R.id.open_close);
            holder.userGroup = (LinearLayout) convertView.findViewById(R.id.userGroup);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PropertyPraiseMainGroupList item = mDataLists.get(position);
        holder.groupName.setText(item.getGroupName());
        // The user cells are rebuilt on every bind, whether or not the row view was recycled.
        updateUserGroupContent(holder.userGroup,item,position);
        holder.position = position;
        holder.item = item;
        // The holder is stored as the toggle's tag so onClick can recover the row's position,
        // group item and user container.
        holder.open_close.setTag(holder);
        holder.open_close.setOnClickListener(this);
        // Three or fewer users fit on one line, so the toggle is hidden with INVISIBLE, which
        // keeps its space; a null user list takes the else branch and shows the toggle.
        if (item.getUserList() != null && item.getUserList().size() <=3){
            holder.open_close.setVisibility(View.INVISIBLE);
        }else{
            holder.open_close.setVisibility(View.VISIBLE);
            if(item.isOpenStatus()){
                holder.open_close.setText(R.string.property_praise_main_close);
                // The drawable comes from getDrawableResource because setCompoundDrawables draws
                // only drawables whose bounds are already set.
                holder.open_close.setCompoundDrawables(null,null,getDrawableResource(R.drawable.zan_up),null);
            }else{
                holder.open_close.setText(R.string.property_praise_main_open);
                holder.open_close.setCompoundDrawables(null,null,getDrawableResource(R.drawable.zan_down),null);
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is the open_close TextView tagged with its row's holder in getView.
        ViewHolder holder = (ViewHolder)view.getTag();
        mDataLists.get(holder.position).setOpenStatus(!mDataLists.get(holder.position).isOpenStatus());
        // Rebuilds the user lines at once; notifyDataSetChanged then rebinds the list, which
        // rebuilds them again through getView.
        updateUserGroupContent(holder.userGroup, holder.item,holder.position);
        notifyDataSetChanged();
    }

    private void updateUserGroupContent(LinearLayout userGroup, PropertyPraiseMainGroupList item,int groupPosition){
        List<PropertyPraiseMainUserList> users = item.getUserList();
        List<List<PropertyPraiseMainUserList>> lists = new ArrayList<>();
        List<PropertyPraiseMainUserList> l = new ArrayList<>();
        l.clear();
        // Expanded: users are cut into chunks of three. For 7 users, l fills with users 0–2. At
        // i=3 a copy of l goes into lists and l restarts with user 3. At i=6 the last user is
        // added and l itself is appended, giving chunks of 3, 3 and 1. Copying each full chunk
        // before clearing keeps it from being changed through l.
        if(mDataLists.get(groupPosition).isOpenStatus()){
            for (int i=0;i<users.size();i++){
                if(l.size() == 3){
                    List<PropertyPraiseMainUserList> ls1 = new ArrayList<>();
                    ls1.addAll(l);
                    lists.add(ls1);
                    l.clear();
                    l.add(users.get(i));
                    if(i == users.size() - 1){
                        lists.add(l);
                    }
                }else{
                    if(i == users.size() - 1){
                        l.add(users.get(i));
                        lists.add(l);
                    }else{
                        l.add(users.get(i));
                    }
                }
            }
        }else{
            // Collapsed: only users 0–2 go into a single chunk; with no users that chunk is empty
            // but still yields one line.
            for (int i=0;i<users.size();i++){
                if(i<3){
                    l.add(users.get(i));
                }
            }
            lists.add(l);
        }

        // One user adapter serves every cell, and it reads the group's openStatus. The cell at
        // chunk i, slot j is user index i*3+j, which matches the chunking above.
        PropertyPraiseMainUserNewAdapter userNewAdapter = new PropertyPraiseMainUserNewAdapter(ct,item,groupPosition);
        userGroup.removeAllViews();
        for (int i=0;i<lists.size();i++){
            View view = inflater.inflate(R.layout.item_property_praise_main_gv_item_new,null);
            LinearLayout ll_user_1 = (LinearLayout)view.findViewById(R.id.ll_user_1);
            LinearLayout ll_user_2 = (LinearLayout)view.findViewById(R.id.ll_user_2);
            LinearLayout ll_user_3 = (LinearLayout)view.findViewById(R.id.ll_user_3);
            for(int j=0;j<lists.get(i).size();j++){
                // A null convertView makes the user adapter inflate a new cell each time.
                View userView = userNewAdapter.getView(i*3+j,null,null);
                if(j == 0){
                    ll_user_1.addView(userView);
                }else if(j == 1){
                    ll_user_2.addView(userView);
                }else if(j == 2){
                    ll_user_3.addView(userView);
                }
                // Caps each line at the three user slots.
                if(j == 2){
                    break;
                }
            }
            userGroup.addView(view);
        }
    }

    /**
     * Sets the bounds to the drawable's minimum size, which setCompoundDrawables requires in order
     * to draw it.
     */
    private Drawable getDrawableResource(int resId){
        Drawable drawable = ct.getResources().getDrawable(resId);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * item and position are refreshed on every bind so the toggle's onClick acts on the row
     * currently shown.
     */
    class ViewHolder {
        TextView groupName;
        LinearLayout userGroup;
        TextView open_close;
        PropertyPraiseMainGroupList item;
        int position;
    }
}
