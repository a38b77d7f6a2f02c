/*
 * Feeds the comment list under a praise page, one row per OrgOrUserComment. Each getView asks the
 * project's ViewHolder helper for the row view and its children, then fills avatar, name, time and
 * text. Anonymous comments get the default avatar and an anonymous label instead of the poster's
 * picture and nickname.
 */
package com.sytenia.neighborhood.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ViewHolder;
import com.sytenia.neighborhood.model.propertyPraise.OrgOrUserCommentListBean;
import com.sytenia.neighborhood.utils.DateUtil;

import java.util.List;

/**
 * Function: 底部评论列表的的适配器
 */
public class PropertyPraiseCommentListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Held by reference; it must not be null, because getCount and getItem read it directly.
     */
    private List<OrgOrUserCommentListBean.OrgOrUserComment> mList;

    private Context mContext;

    public PropertyPraiseCommentListAdapter(Context ctx, List<OrgOrUserCommentListBean.OrgOrUserComment> list) {
        this.mContext = ctx;
        this.mInflater = LayoutInflater.from(ctx);

        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The helper is given the convertView, layout and position, and its getConvertView
        // supplies the row view that this method returns.
        ViewHolder holder = new ViewHolder(mContext, convertView, parent, R.layout.item_property_comment_list, position);
        ImageView userIcon = (ImageView) holder.getView(R.id.user_icon);
        TextView usernameView = (TextView) holder.getView(R.id.tv_username);
        TextView timeView = (TextView) holder.getView(R.id.tv_time);
        TextView contentView = (TextView) holder.getView(R.id.tv_content);

        OrgOrUserCommentListBean.OrgOrUserComment bean = mList.get(position);
        // A null entry skips binding and returns the row as the helper gave it.
        if (bean != null) {
            if (bean.isAnonymity()) { //匿名
                userIcon.setImageResource(R.drawable.icon_headimg_user60);
                usernameView.setText(R.string.property_praise_release_anonymity);
            } else {
                Glide.with(mContext).load(bean.getHeadimgurl())
                        .placeholder(R.drawable.icon_headimg_user60)
                        .circleCrop()
                        .into(userIcon);

                usernameView.setText(bean.getNickname());
            }

            // createtime is formatted by DateUtil with a full date-and-time pattern.
            timeView.setText(DateUtil.convertTimeToFormat("yyyy-MM-dd HH:mm:ss", bean.getCreatetime()));
            contentView.setText(bean.getComment());
        }

        return holder.getConvertView();
    }
}
