/*
 * Builds one row of a repair order's status timeline from a list of operation records, inflating a
 * new layout on every call instead of reusing a view. The record at the given position supplies
 * the row's contents: star rating, title or content text, optional remark, message, type, amount,
 * charge and work-time lines, operator rows with tap-to-call icons, creation time, and an image
 * grid that opens EditPicListActivity. Position 0 is styled as the current step: its own icon and
 * green title, the upper connector hidden, and the root view selected.
 */
package com.sytenia.neighborhood.home.repair;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.community.adapter.ImageListAdapter;
import com.sytenia.neighborhood.model.advicerepair.OperatorInfo;
import com.sytenia.neighborhood.model.advicerepair.PropertyOperaterecordBean;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.selectorimage.EditPicListActivity;
import com.sytenia.neighborhood.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class OperaterecordViewUtils {

    /**
     * Callers pass the whole list plus an index, so position must be in range; only that one
     * element is read, and position alone decides the first-row styling.
     */
    public static View getView(final Activity mContext, List<PropertyOperaterecordBean> proper_operates, int position) {
        final PropertyOperaterecordBean propertyOperaterecordBean = proper_operates.get(position);
        // Inflating with a null parent means the root's layout attributes are not applied until
        // the caller attaches the returned view to a container.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_advice_repair_status, null);
        View line1 = convertView.findViewById(com.lihang.R.id.line1);
        View line2 = convertView.findViewById(R.id.line2);
        ImageView icon_status = (ImageView) convertView.findViewById(R.id.icon_status);
        TextView repair_title = (TextView) convertView.findViewById(R.id.repair_title);
        TextView repair_context = (TextView) convertView.findViewById(R.id.repair_context);
        TextView repair_context_mark = (TextView) convertView.findViewById(R.id.repair_context_mark);
        TextView repair_price = (TextView) convertView.findViewById(R.id.repair_price);
        TextView repair_isgetmoney = (TextView) convertView.findViewById(R.id.repair_isgetmoney);
        LinearLayout ly_operatorlist = (LinearLayout) convertView.findViewById(R.id.ly_operatorlist);
        TextView repair_remark = (TextView) convertView.findViewById(R.id.repair_remark);
        TextView repair_liuyan = (TextView) convertView.findViewById(R.id.repair_liuyan);
        TextView repair_worktime = (TextView) convertView.findViewById(R.id.repair_worktime);
        GridView img_list = (GridView) convertView.findViewById(R.id.img_list);
        TextView time_tv = (TextView) convertView.findViewById(com.lihang.R.id.time);
        LinearLayout point_layout = (LinearLayout) convertView.findViewById(R.id.point_layout);

        // The upper connector is shown for every row except the first, which has nothing above it.
        line1.setVisibility(View.VISIBLE);
        if (position == 0) {
            icon_status.setImageResource(R.drawable.icon_weixiu);
            repair_title.setTextColor(mContext.getResources().getColor(R.color.xinghe_text_green));
            line1.setVisibility(View.GONE);
        } else {
            icon_status.setImageResource(R.drawable.icon_lcdian);
            repair_title.setTextColor(mContext.getResources().getColor(R.color.theme_text_normal_color_gary));
        }

        String point = propertyOperaterecordBean.getPoint();
        // point must be numeric text because Double.valueOf parses it; null or a value of zero or
        // less adds no stars. A positive value fills five slots, and each index below the value is
        // red: point "3.5" gives indices 0 to 3 red and index 4 grey, so fractions round up.
        if (point != null && Double.valueOf(point) > 0f) {
            for (int i = 0; i < 5; i++) {
                ImageView iconImage = new ImageView(mContext);
                if (i < Double.valueOf(point)) {
                    iconImage.setImageResource(R.drawable.icon_star_red);
                } else {
                    iconImage.setImageResource(R.drawable.icon_star_grey);
                }
                point_layout.addView(iconImage);
            }
        }


        // getStatus() must not be null here. The status label is set first and then replaced when
        // the record has content, which also hides the separate context line, so content wins over
        // the status label.
        repair_title.setText(propertyOperaterecordBean.getStatus().getText());
        String labelContent = propertyOperaterecordBean.getContent();
        if (!TextUtils.isEmpty(labelContent)) {
            repair_context.setVisibility(View.GONE);
            repair_title.setText(labelContent);
        }

        // Each optional line below follows one pattern: its view is made visible and filled
        // through a format string resource only when its value is non-empty, and otherwise it is
        // left as the layout defines it.
        String remark = propertyOperaterecordBean.getRemark();
        if (!TextUtils.isEmpty(remark)) {
            repair_remark.setVisibility(View.VISIBLE);
            repair_remark.setText(String.format(mContext.getString(R.string.advice_repair_remark), remark));
        }

        String message = propertyOperaterecordBean.getMessage();
        if (!TextUtils.isEmpty(message)) {
            repair_liuyan.setVisibility(View.VISIBLE);
            repair_liuyan.setText(String.format(mContext.getString(R.string.advice_repair_liuyan), message));
        }

        List<OperatorInfo> operatorlist = propertyOperaterecordBean.getOperatorlist();
        if (operatorlist != null && !operatorlist.isEmpty()) {
            // Each entry gets its own inflated row, and the listener captures that entry, so every
            // phone icon dials its own operator's number.
            for (final OperatorInfo operatorInfo : operatorlist) {
                View itemConvertView = LayoutInflater.from(mContext).inflate(R.layout.item_operatorlist,null);
                ((TextView) itemConvertView.findViewById(R.id.user_name)).setText(operatorInfo.getEmployeename());
                ((TextView) itemConvertView.findViewById(R.id.user_phone)).setText(operatorInfo.getPhone());
                itemConvertView.findViewById(R.id.icon_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StaticMethod.callPhone(mContext, operatorInfo.getPhone());
                    }
                });
                ly_operatorlist.addView(itemConvertView);
            }
        }
        String contentTypeText = propertyOperaterecordBean.getTypeText();
        if (!TextUtils.isEmpty(contentTypeText)) {
            repair_context_mark.setVisibility(View.VISIBLE);
            repair_context_mark.setText(String.format(mContext.getString(R.string.advice_repair_context_remark), contentTypeText));
        }

        String amount = propertyOperaterecordBean.getAmount();
        if (!TextUtils.isEmpty(amount)) {
            repair_price.setVisibility(View.VISIBLE);
            repair_price.setText(String.format(mContext.getString(R.string.advice_repair_price), amount));
        }

        String isgetmoneyText = propertyOperaterecordBean.getIsgetmoney();//是否收费
        if (!TextUtils.isEmpty(isgetmoneyText)) {
            repair_isgetmoney.setVisibility(View.VISIBLE);
            repair_isgetmoney.setText(String.format(mContext.getString(R.string.advice_repair_isgetmoney), isgetmoneyText));
        }


        String worktime = propertyOperaterecordBean.getWorktime();//维修时间
        if (!TextUtils.isEmpty(worktime)) {
            repair_worktime.setVisibility(View.VISIBLE);
            repair_worktime.setText(String.format(mContext.getString(R.string.advice_repair_worktime), worktime));
        }

        time_tv.setText(DateUtil.fromat("yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss", propertyOperaterecordBean.getCreatetime()));

        final List<PropertyImageBean> imagelist = propertyOperaterecordBean.getImage();
        // The grid is used only when the record both flags images and has a non-empty list; in
        // every other case it is set to GONE so it takes no space.
        if (propertyOperaterecordBean.isHasimage() && imagelist != null && !imagelist.isEmpty()) {
            img_list.setAdapter(new ImageListAdapter(mContext, imagelist));
            img_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The UserImage list is rebuilt from the captured imagelist on each tap and
                    // carries only each URL as its path. The adapter id is passed as the start
                    // index, and this position parameter hides the outer row position.
                    List<UserImage> userImages = new ArrayList<>();
                    for (PropertyImageBean propertyImageBean : imagelist) {
                        UserImage userImage = new UserImage();
                        userImage.setPath(propertyImageBean.getUrl());
                        userImages.add(userImage);
                    }
                    EditPicListActivity.start(mContext, (int) id, userImages, false);
                }
            });
        } else {
            img_list.setVisibility(View.GONE);
        }
        // Marking the first row selected lets state-based drawables in the layout style it
        // differently.
        convertView.setSelected(position == 0);
        return convertView;
    }
}
