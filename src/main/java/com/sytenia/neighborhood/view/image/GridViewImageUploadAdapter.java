/*
 * Backs a grid of user images for viewing or editing. A list of UserImage comes in through one of
 * the setList methods, which choose the main picture by its status and record its index. getView
 * then draws each cell as a square a quarter of the screen wide. In edit mode the cell after the
 * last image shows an add-picture icon, and the main picture shows a marker. Each change to the
 * edit flag redraws the grid, and getMainPosition reports the index last recorded by setList or
 * getView.
 */
package com.sytenia.neighborhood.view.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ArrayListAdapter;
import com.sytenia.neighborhood.model.user.UserImage;

import java.util.Iterator;
import java.util.List;

public class GridViewImageUploadAdapter extends ArrayListAdapter<UserImage> {
    /**
     * Index of the main picture, set by both setList overloads and updated by getView when it
     * draws an image with status 1 in edit mode.
     */
    private int mainpic = 0;
    private int itemViewResource;
    /**
     * Side length in pixels of each square thumbnail, one quarter of the display width; a
     * 1080-pixel-wide screen gives 270.
     */
    private int screenW;
    private boolean isViewEdit ;

    static class GridItemView {
        public ImageView icon, del;
        public TextView masterMap;
    }

    public GridViewImageUploadAdapter(Context context, int itemViewResource) {
        super(context);
        this.itemViewResource = itemViewResource;
        screenW = context.getResources().getDisplayMetrics().widthPixels / 4;
        isViewEdit = isViewEdit;
    }

    public GridViewImageUploadAdapter(Context context, boolean isViewEdit, int itemViewResource) {
        super(context);
        this.itemViewResource = itemViewResource;
        screenW = context.getResources().getDisplayMetrics().widthPixels / 4;
        this.isViewEdit = isViewEdit;
    }

    // At most 8 cells; in edit mode one extra cell holds the add button.
    @Override
    public int getCount() {
        int size = super.getCount();
        if(size>=8){
            return 8;
        }
        return isViewEdit ? size + 1 : size;
    }

    /**
     * Number of real images, without the add cell; getView compares positions against this to find
     * the add cell.
     */
    public int size() {
        return super.getCount();
    }


    @Override
    public long getItemId(int i) {
        return i;
    }

    // Uses the first image with status 1 as main picture, or marks the first image if none has it.
    @Override
    public void setList(List<UserImage> list) {
        if (list != null && list.size() > 0) {
            mainpic = 0;
            boolean isf = true;
            for (UserImage i : list) {
                if (i.getStatus() == 1) {
                    isf = false;
                    break;
                }
                mainpic++;
            }
            if (isf && list.size() > 0) {
                list.get(0).setStatus(1);
                mainpic = 0;
            }
        }
        super.setList(list);
    }

    /**
     * Marks as main the first image whose icon equals the given string, setting status 0 on every
     * image before it and leaving later ones unchanged. With icons A, B, C and icon B, A gets 0, B
     * gets 1 and mainpic is 1. icon must be non-null because equals is called on it.
     */
    public void setList(String icon, List<UserImage> list) {
        if (list != null && list.size() > 0) {
            mainpic = 0;
            for (UserImage i : list) {
                if (icon.equals(i.getIcon())) {
                    list.get(mainpic).setStatus(1);
                    break;
                } else {
                    list.get(mainpic).setStatus(0);
                }
                mainpic++;
            }
            // mainpic reaching the list size means no icon matched, so the first image becomes
            // main.
            if (mainpic >= list.size()) {
                mainpic = 0;
                list.get(mainpic).setStatus(1);
            } else {
                list.get(mainpic).setStatus(1);
            }
        }
        super.setList(list);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = mInflater.inflate(itemViewResource, null);

        ImageView icon = (ImageView) convertView.findViewById(R.id.image_upload_icon);
        // Forces the thumbnail square whatever the layout resource says.
        icon.setLayoutParams(new RelativeLayout.LayoutParams(screenW, screenW));

        TextView masterMap = (TextView) convertView.findViewById(R.id.image_upload_mastermap);
        ImageView del = (ImageView) convertView.findViewById(R.id.image_upload_del);
        // The position one past the last image is the add cell, which is drawn only in edit mode.
        if (position == size() && isViewEdit) {
            del.setVisibility(View.GONE);
            icon.setImageResource(R.drawable.icon_addpic);
            masterMap.setVisibility(View.GONE);
        } else {
            UserImage imgBean = getItem(position);
            // Images without an id load from their path, and those with an id load from getIcon.
            if (TextUtils.isEmpty(imgBean.getId())) {
                Glide.with(mContext).load(imgBean.getPath()).into(icon);
            } else {
                Glide.with(mContext).load(imgBean.getIcon()).into(icon);
            }
            // The delete icon is hidden on every image cell.
            del.setVisibility(View.GONE);
            if (imgBean.getStatus() == 1 && isViewEdit) {
                // Keeps the recorded main position in step with the image that is drawn as main.
                mainpic = position;
                masterMap.setVisibility(View.VISIBLE);
            } else
                masterMap.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Toggles edit mode, and the redraw adds or removes the add cell and the markers.
     */
    public void setViewEdit() {
        isViewEdit = !isViewEdit;
        notifyDataSetChanged();
    }


    public void setViewEdit(boolean isViewEdit) {
        this.isViewEdit = isViewEdit;
        notifyDataSetChanged();
    }

    public int getMainPosition() {
        return mainpic;
    }
}
