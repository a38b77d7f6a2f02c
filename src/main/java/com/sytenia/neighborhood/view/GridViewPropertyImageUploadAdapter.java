/*
 * Adapts a list of UserImage uploads to square grid cells and caps the grid at img_nu cells. In
 * edit mode it adds one trailing "add" cell while there is room. Both setList overloads pick a
 * main image by setting its status to 1 and store its index in mainpic, which getMainPosition
 * returns. getView chooses the Glide source from whichever of the item's fields are set. It shows
 * a main-image label only when edit mode and isNeedMainImg are both on.
 */
package com.sytenia.neighborhood.view;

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
import com.sytenia.neighborhood.utils.DensityUtil;

import java.util.List;

public class GridViewPropertyImageUploadAdapter extends ArrayListAdapter<UserImage> {

    private boolean isNeedMainImg=false;
    private int itemViewResource;
    /**
     * Side length in pixels of every square cell. Both constructors derive it by dividing a width
     * by 4.
     */
    private int screenW;
    private boolean isViewEdit;
    private int mainpic = 0;

    /**
     * Maximum number of cells getCount reports, including the add cell.
     */
    private int img_nu = 8;

    public GridViewPropertyImageUploadAdapter(Context context, int itemViewResource) {
        super(context);
        this.itemViewResource=itemViewResource;
        screenW = context.getResources().getDisplayMetrics().widthPixels / 4;
        isViewEdit = isViewEdit;
    }

    public GridViewPropertyImageUploadAdapter(Context context, boolean isViewEdit, int itemViewResource) {
        super(context);
        this.itemViewResource=itemViewResource;
        // Subtracts 35 dp of horizontal padding before splitting the width into 4. For example, a
        // 1080 px screen at density 3 gives (1080 - 105) / 4 = 243 px.
        screenW = (context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context, 35)) / 4;
        this.isViewEdit = isViewEdit;
    }

    public void setImg_nu(int img_nu) {
        this.img_nu = img_nu;
    }

    /**
     * With img_nu 8 in edit mode, 5 images give 6 cells, the last being the add cell. 8 or more
     * images give 8 cells and no add cell. Outside edit mode, 5 images give 5 cells.
     */
    @Override
    public int getCount() {
        int count = super.getCount();
        if (count >= img_nu) {
            return img_nu;
        } else if (isViewEdit) {
            return count + 1;
        } else {
            return count;
        }
    }

    /**
     * The real item count. getView uses it to recognise the add cell at position size().
     */
    public int size() {
        return super.getCount();
    }

    @Override
    public void setList(List<UserImage> list) {
        // mainpic becomes the index of the first item with status 1. If no item has it, the first
        // item is marked and mainpic is 0. Other items keep their status.
        if (list != null && list.size() > 0) {
            boolean isNotFound = true;
            mainpic = 0;
            for (UserImage userImage : list) {
                if (userImage.getStatus()==1){
                    isNotFound = false;
                    break;
                }else {
                    mainpic +=1;
                }
            }
            if (isNotFound && list.size()>0){
                list.get(0).setStatus(1);
                mainpic=0;
            }
        }
        super.setList(list);
    }

    public void setList(String Cover,List<UserImage> list) {
        if (list != null && list.size() > 0) {
            mainpic = 0;
            for (UserImage userImage : list) {
                // Cover must not be null. Items before the one whose icon equals Cover are reset
                // to status 0, and items after it are left unchanged.
                if (Cover.equals(userImage.getIcon())){
                    list.get(mainpic).setStatus(1);
                    break;
                }else {
                    list.get(mainpic).setStatus(0);
                    mainpic +=1;
                }
            }
            // mainpic reaching list.size() means no icon matched Cover, so the first item becomes
            // the main image.
            if (mainpic>=list.size()){
                list.get(0).setStatus(1);
                mainpic=0;
            }else {
                list.get(mainpic).setStatus(1);
            }
        }
        super.setList(list);
    }

    @Override
    public long getItemId(int position) {

        return position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(itemViewResource, null);
        }
        ImageView icon =  convertView.findViewById(R.id.image_upload_icon);
        // Layout params are reset on every call, so recycled views also get the square size.
        icon.setLayoutParams(new RelativeLayout.LayoutParams(screenW, screenW));
        ImageView add =  convertView.findViewById(com.lihang.R.id.add);
        add.setLayoutParams(new RelativeLayout.LayoutParams(screenW, screenW));
        icon.setVisibility(View.VISIBLE);
        add.setVisibility(View.GONE);
        TextView masterMap = convertView.findViewById(R.id.image_upload_mastermap);
        ImageView imgdel = convertView.findViewById(R.id.image_upload_del);
        // The cell just past the last image is the add cell. Its image, delete and label views are
        // hidden.
        if (position == size() && isViewEdit) {
            imgdel.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            add.setVisibility(View.VISIBLE);
            masterMap.setVisibility(View.GONE);
        } else {
            UserImage item = getItem(position);
            if (item.isGif()){
                Glide.with(mContext)
                        .asGif()
                        .load(item.getResourceId()) // 图片地址
                        .placeholder(R.drawable.widget_dpic_loading) // 占位图
                        .into(icon);
            }else if (TextUtils.isEmpty(item.getId())){
                Glide.with(mContext)
                        .load(item.getPath()) // 图片地址
                        .into(icon);
            }else {
                if (TextUtils.isEmpty(item.getIcon())){
                    Glide.with(mContext)
                            .load(item.getPath()) // 图片地址
                            .into(icon);
                    // An empty path starts a second request, which replaces the first because
                    // Glide cancels an ImageView's earlier load.
                    if (TextUtils.isEmpty(item.getPath()))
                    Glide.with(mContext)
                            .load(item.getUrl()) // 图片地址
                            .into(icon);
                }else {
                    Glide.with(mContext)
                            .load(item.getIcon()) // 图片地址
                            .into(icon);
                }
            }

            imgdel.setVisibility(View.GONE);
            // Drawing the main image also moves mainpic to this position.
            if (item.getStatus()==1 && isViewEdit && isNeedMainImg) {
                //主图
                mainpic = position;
                masterMap.setVisibility(View.VISIBLE);
            } else {
                masterMap.setVisibility(View.GONE);
            }
        }
        return convertView;
    }


    /**
     * Toggles edit mode. The refresh makes getCount add or drop the add cell.
     */
    public void setViewEdit(){
        this.isViewEdit = !isViewEdit;
        notifyDataSetChanged();
    }
    public void setViewEdit(boolean isViewEdit){
        this.isViewEdit = isViewEdit;
        notifyDataSetChanged();
    }

    public int getMainPosition() {
        return mainpic;
    }

    static class GridItemView {

        public ImageView del;
        public ImageView icon;
        public TextView masterMap;

    }
}
