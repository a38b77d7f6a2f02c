/*
 * Lists the user's own advice and feedback entries. Each row shows the content, type name,
 * formatted creation time and an optional grid of attached images. During binding the entry is
 * stored as the image grid's tag. One shared item-click listener reads that tag back to build the
 * image list and open the picture viewer.
 */
package com.sytenia.neighborhood.myself.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ViewHolder;
import com.sytenia.neighborhood.community.adapter.ImageListAdapter;
import com.sytenia.neighborhood.model.neighbor.AdviceFeedbackInfosBean;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.selectorimage.EditPicListActivity;
import com.sytenia.neighborhood.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的建议意见列表adapter
 */
public class MyAdviceFeedbackAdapter extends BaseAdapter {

    private Activity context;
    private List<AdviceFeedbackInfosBean.AdviceFeedbackInfo> list;

    public MyAdviceFeedbackAdapter(Activity context, List<AdviceFeedbackInfosBean.AdviceFeedbackInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public AdviceFeedbackInfosBean.AdviceFeedbackInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.getInstanceHolder(context, convertView, parent, R.layout
                .item_my_advice_feedback_list, position);
        TextView tv_content = holder.getView(R.id.tv_content);
        GridView gv_images = holder.getView(R.id.gv_images);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_type = holder.getView(R.id.tv_type);

        AdviceFeedbackInfosBean.AdviceFeedbackInfo info = list.get(position);
        tv_content.setText(info.getContent());
        tv_type.setText(info.getTypeName());
        // getCreatetime must be non-null, because its millisecond value is passed to DateUtil for
        // display.
        tv_time.setText(DateUtil.convertTimeToFormat(info.getCreatetime().getTime()));

        // Tagging the grid with this row's entry lets the single shared listener tell which entry
        // a tap belongs to.
        gv_images.setTag(info);
        //填充gridview
        List<PropertyImageBean> imgFile = info.getImgFile();
        if (imgFile == null || imgFile.isEmpty()) {
            // A null or empty image list hides the grid.
            gv_images.setVisibility(View.GONE);
        } else {
            gv_images.setVisibility(View.VISIBLE);
            // A new ImageListAdapter is made on every bind, so a recycled grid shows this row's
            // images and not the previous ones.
            gv_images.setAdapter(new ImageListAdapter(context, imgFile));
            gv_images.setOnItemClickListener(mImageListOnItemClickListener);
        }

        return holder.getConvertView();
    }

    //查看图片的点击事件
    private AdapterView.OnItemClickListener mImageListOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only a grid tagged with an entry opens the viewer. A tap on any other grid does
            // nothing.
            if (parent.getTag() != null && parent.getTag() instanceof AdviceFeedbackInfosBean.AdviceFeedbackInfo) {
                AdviceFeedbackInfosBean.AdviceFeedbackInfo info = (AdviceFeedbackInfosBean.AdviceFeedbackInfo) parent
                        .getTag();
                List<UserImage> imageList = new ArrayList<>();
                // Each image URL becomes the path of a UserImage, kept in the same order as
                // getImgFile.
                for (PropertyImageBean bean : info.getImgFile()) {
                    UserImage userImage = new UserImage();
                    userImage.setPath(bean.getUrl());
                    imageList.add(userImage);
                }
                // The item id reported by the grid is cast to int and passed as the starting index
                // into imageList.
                EditPicListActivity.start(context, (int) id, imageList, false);
            }
        }
    };
}
