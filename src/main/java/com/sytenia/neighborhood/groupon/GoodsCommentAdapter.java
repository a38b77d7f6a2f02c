/*
 * Binds a list of CommentItem records to list rows. Each row shows the buyer's avatar, name, time,
 * star rating and text, plus an optional image grid and an optional merchant reply. getView reuses
 * rows through a ViewHolder kept as the row's tag, so every field is set on each bind to overwrite
 * what the previous item left behind. Each image grid has its own CommentImageListAdapter and
 * carries the bound comment under the my_grid_image tag. A tap on a grid cell reads that tag back
 * in performImageClick and opens EditPicListActivity with the comment's image URLs.
 */
package com.sytenia.neighborhood.groupon;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.groupon.CommentItem;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.selectorimage.EditPicListActivity;
import com.sytenia.neighborhood.view.GridViewForScrollView;
import com.sytenia.neighborhood.view.RatingBar;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentAdapter extends BaseAdapter {

    private Activity mActivity;
    private LayoutInflater mInflater;
    private List<CommentItem> mData;

    /**
     * One listener is shared by every row's grid. It learns which comment was tapped only from the
     * tag that initCommentImageList stores on that grid. The tapped cell's id becomes the starting
     * picture index.
     */
    private AdapterView.OnItemClickListener mImageListOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            performImageClick(parent, id, R.id.my_grid_image);
        }

    };

    public GoodsCommentAdapter(Activity activity) {
        mInflater = LayoutInflater.from(activity);
        mActivity = activity;
    }

    /**
     * Keeps the list by reference and does not call notifyDataSetChanged, so the caller decides
     * when rows are redrawn. A null list makes getCount return 0.
     */
    public void setData(List<CommentItem> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is only requested for a position below getCount, so mData is non-null here.
        CommentItem item = mData.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_goods_comment, parent, false);
            holder.userIcon = (ImageView) convertView.findViewById(R.id.goods_comment_user_icon);
            holder.userName = (TextView) convertView.findViewById(R.id.goods_comment_user_name);
            holder.commentTime = (TextView) convertView.findViewById(R.id.goods_comment_time);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
            holder.commentContent = (TextView) convertView.findViewById(R.id.goods_comment_content);
            holder.imageGrid = (GridViewForScrollView) convertView
                    .findViewById(R.id.goods_comment_image_list);
            holder.merchantReplyLayout = convertView.findViewById(R.id.merchant_reply_layout);
            holder.merchantReply = (TextView) convertView.findViewById(R.id.tv_merchant_reply);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every view is set on every bind, including the rating bar's clickable state, because
        // convertView may still show another comment's content.
        Glide.with(mActivity).load(item.getBuyerImage())
                .placeholder(R.drawable.icon_headimg_user60).circleCrop()
                .into(holder.userIcon);
        holder.userName.setText(item.getBuyerName());
        holder.commentTime.setText(item.getCreateTime());
        holder.ratingBar.setStar(item.getSevalDesccredit());
        holder.ratingBar.setClickable(false);
        holder.commentContent.setText(item.getContent());
        initCommentImageList(holder.imageGrid, item);

        String reply = item.getSellerDiscuss();
        // Only null hides the reply block; an empty string still shows the block with empty text.
        if (reply != null) {
            holder.merchantReplyLayout.setVisibility(View.VISIBLE);
            holder.merchantReply.setText(reply);
        } else {
            holder.merchantReplyLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * A null image list hides the grid. Otherwise the grid's existing adapter from a recycled row
     * gets the new list and is notified, and an adapter is created only the first time. Storing
     * the comment as a tag lets the shared click listener find it later.
     */
    private void initCommentImageList(GridView grid, CommentItem comment) {
        List<PropertyImageBean> list = comment.getList();
        if (list == null) {
            grid.setVisibility(View.GONE);
        } else {
            grid.setVisibility(View.VISIBLE);
            // This method is the only place in this class that sets an adapter on the grid, and it
            // sets a CommentImageListAdapter, so the cast matches.
            CommentImageListAdapter adapter = (CommentImageListAdapter) grid.getAdapter();
            if (adapter == null) {
                grid.setAdapter(new CommentImageListAdapter(mActivity, list));
            } else {
                adapter.setData(list);
                adapter.notifyDataSetChanged();
            }
            grid.setTag(R.id.my_grid_image, comment);
            grid.setOnItemClickListener(mImageListOnItemClickListener);
        }
    }

    /**
     * Proceeds only when the tag is a CommentItem. Each image bean's URL is copied into a
     * UserImage path, in the same order, and the viewer opens at index id. The final false is
     * passed straight through to EditPicListActivity.start.
     */
    private void performImageClick(View widget, long id, int key) {
        if (widget.getTag(key) != null && widget.getTag(key) instanceof CommentItem) {
            CommentItem item = (CommentItem) widget.getTag(key);
            List<UserImage> images = new ArrayList<>();
            for (PropertyImageBean bean : item.getList()) {
                UserImage image = new UserImage();
                image.setPath(bean.getUrl());
                images.add(image);
            }

            EditPicListActivity.start(mActivity, (int) id, images, false);
        }
    }

    /**
     * Child views of one row, looked up once when the row is inflated and then kept in the row's
     * tag.
     */
    class ViewHolder {
        ImageView userIcon;
        TextView userName;
        TextView commentTime;
        RatingBar ratingBar;
        TextView commentContent;
        GridViewForScrollView imageGrid;
        View merchantReplyLayout;
        TextView merchantReply;
    }

}
