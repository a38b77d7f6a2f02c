/*
 * Feeds a list view of praise entries: when setOrg has been given an organization, it is shown as
 * an extra row at position 0, followed by one row per user from the constructor's list. getView
 * fills the shared row layout from either the organization or a user. It then tags the
 * praise-count view with that object. onClickPraise reads the tag and passes the object's id to
 * the registered OnClickPraiseLisetner, with type 1 for the organization and 0 for a user. Rows
 * already praised get no click listener, so only unpraised rows reach the callback.
 */
package com.sytenia.neighborhood.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ViewHolder;
import com.sytenia.neighborhood.model.propertyPraise.Organization;
import com.sytenia.neighborhood.model.propertyPraise.SysUser;
import com.sytenia.neighborhood.view.CircleImageView;

import java.util.List;

/**
 * 我要点赞列表adapter
 */

public class PropertyPraiseListAdapter extends BaseAdapter {
    private Context mContext;
    private List<SysUser> mList;
    private Organization org;

    public PropertyPraiseListAdapter(Context context, List<SysUser> list) {
        mContext = context;
        mList = list;
    }

    public void setOrg(Organization org) {
        this.org = org;
    }

    public Organization getOrg() {
        return org;
    }

    @Override
    public int getCount() {
        // With an organization set, the count is one more than the user list, e.g. 5 users plus an
        // organization gives 6 rows.
        return org != null ? mList.size() + 1 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Indexes the user list directly, without the one-row shift that getView applies when an
        // organization is set.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base ViewHolder is built from the recycled view and position, and each row view is
        // then looked up from it by id.
        ViewHolder viewHolder = new ViewHolder(mContext, convertView, parent, R.layout.item_property_praise_list, position);
        CircleImageView userIcon  = (CircleImageView) viewHolder.getView(R.id.user_icon);
        TextView mUsername = (TextView) viewHolder.getView(R.id.tv_username);
        TextView tvTag = (TextView) viewHolder.getView(R.id.tv_tag);
        TextView mCommentCount = (TextView) viewHolder.getView(R.id.tv_comment_count);
        TextView mPraiseCount = (TextView) viewHolder.getView(R.id.tv_praise_count);

        // Row 0 is the organization only when one is set; otherwise row 0 is the first user.
        if (position == 0 && org != null) {
            tvTag.setVisibility(View.VISIBLE);
            userIcon.setImageResource(R.drawable.icon_headimg_wuye);
            mUsername.setText(org.getName());
            // The counts are appended to an empty string so they reach the format as strings.
            mCommentCount.setText(String.format(mContext.getString(R.string.property_praise_comment_count_hint), org.getCommentcount() + ""));
            mPraiseCount.setText(String.format(mContext.getString(R.string.property_praise_count_hint), org.getPraisecount() + ""));
            // A null listener on praised entries makes the count view do nothing when tapped, and
            // setSelected lets the layout draw the praised state.
            mPraiseCount.setOnClickListener(org.ispraise() ? null : onClickPraise);
            // The tag carries the entity itself, so the shared onClickPraise can tell an
            // organization from a user.
            mPraiseCount.setTag(org);
            mPraiseCount.setSelected(org.ispraise());
        } else {
            // Skips the organization row: with an organization set, position 1 maps to user index
            // 0.
            SysUser item = mList.get(org != null ? position - 1 : position);
            if (item != null) {
                mUsername.setText(String.format(mContext.getString(R.string.property_praise_user_hint), item.getEmployeename(), item.getPostname()));
                mCommentCount.setText(String.format(mContext.getString(R.string.property_praise_comment_count_hint), item.getCommentcount()));
                mPraiseCount.setText(String.format(mContext.getString(R.string.property_praise_count_hint), item.getPraisecount()));
                mPraiseCount.setOnClickListener(item.ispraise() ? null : onClickPraise);
                mPraiseCount.setTag(item);
                mPraiseCount.setSelected(item.ispraise());
            }
        }
        return viewHolder.getConvertView();
    }

    private View.OnClickListener onClickPraise = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing happens when no listener is registered or the tapped view has no tag.
            if (mOnClickPraiseLisetner != null && v.getTag() != null) {
                if (v.getTag() instanceof SysUser) {
                    mOnClickPraiseLisetner.onPraise(((SysUser) v.getTag()).getId(), 0);
                } else if(v.getTag() instanceof Organization) {
                    mOnClickPraiseLisetner.onPraise(((Organization) v.getTag()).getId(), 1);
                }
            }

        }
    };

    private OnClickPraiseLisetner mOnClickPraiseLisetner;

    public void setOnClickPraiseLisetner(OnClickPraiseLisetner mOnClickPraiseLisetner) {
        this.mOnClickPraiseLisetner = mOnClickPraiseLisetner;
    }

    /**
     * Receives the praised entity's id and a type: 0 for a user, 1 for the organization.
     */
    public interface OnClickPraiseLisetner{
        void onPraise(String id, int type);
    }
}
