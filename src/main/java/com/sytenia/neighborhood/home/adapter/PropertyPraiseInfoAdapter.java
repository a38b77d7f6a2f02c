/*
 * Lists property praise evaluations, one row per PropertyPraiseEvaluationList entry, with avatar,
 * masked nickname, star rating, time and comment. The list arrives through
 * setPropertyPraiseEvaluationList and must be set before the list view asks for its count. Each
 * row's views are looked up once and cached in a ViewHolderBody stored as the row's tag. Every
 * call then rebinds all fields from the entry at that position, including making the rating bar
 * non-clickable.
 */
package com.sytenia.neighborhood.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseEvaluationList;
import com.sytenia.neighborhood.view.RatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class PropertyPraiseInfoAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private Context ct;
    /**
     * Row-type codes: head is 0 and body is 1, two types in all.
     */
    private static final int ITEM_TYPE_BODY = 1;
    private static final int ITEM_TYPE_HEAD = 0;
    private static final int ITEM_TYPE_COUNT = 2;
    private List<PropertyPraiseEvaluationList> propertyPraiseEvaluationList;

    /**
     * Only stores the reference; the list view redraws once the caller calls notifyDataSetChanged.
     */
    public void setPropertyPraiseEvaluationList(List<PropertyPraiseEvaluationList> propertyPraiseEvaluationList) {
        this.propertyPraiseEvaluationList = propertyPraiseEvaluationList;
    }

    public PropertyPraiseInfoAdapter(Context ct) {
        this.ct = ct;
        inflater = LayoutInflater.from(ct);
    }


    /**
     * Reads the list directly, so setPropertyPraiseEvaluationList must already have been called
     * with a non-null list.
     */
    @Override
    public int getCount() {
        return propertyPraiseEvaluationList.size();
    }

    @Override
    public Object getItem(int position) {
        return propertyPraiseEvaluationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderBody viewHolderBody = null;
        if (convertView == null) {
            viewHolderBody = new ViewHolderBody();
            convertView = inflater.inflate(R.layout.item_property_praise_info, null);

            viewHolderBody.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            viewHolderBody.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolderBody.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
            viewHolderBody.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolderBody.tv_content = (TextView) convertView.findViewById(R.id.tv_content);

            convertView.setTag(viewHolderBody);
        } else {
            viewHolderBody = (ViewHolderBody) convertView.getTag();
        }

        // 将数据绑定到控件上，展示数据
        viewHolderBody.ratingBar.setClickable(false);
        //设置body的头像
        PropertyPraiseEvaluationList bodyBean = propertyPraiseEvaluationList.get(position);
        // The avatar is circle-cropped, and the default head image shows while it loads.
        Glide.with(ct).load(bodyBean.getHeadimgurl())
                .placeholder(R.drawable.icon_headimg_user60)
                .circleCrop()
                .into(viewHolderBody.iv_head);

        // Keeps the first character and replaces each remaining one with an asterisk. Example:
        // "Alice" becomes "A****", and a one-character name shows unmasked. An empty or null
        // nickname falls back to the user label followed by appuserid.
        String nickname = bodyBean.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            String firstName = nickname.charAt(0) + "";
            String name = "";
            for (int i = 0; i < nickname.length() - 1; i++) {
                name += "*";
            }
            viewHolderBody.tv_name.setText(firstName + name);
        } else {
            viewHolderBody.tv_name.setText("用户" + bodyBean.getAppuserid());
        }
        viewHolderBody.ratingBar.setStar(bodyBean.getLevel());
        viewHolderBody.tv_time.setText(bodyBean.getCreatetime());
        // An empty comment hides the text view; the VISIBLE branch is needed because a recycled
        // row may have hidden it.
        if( TextUtils.isEmpty(bodyBean.getComment())){
            viewHolderBody.tv_content.setVisibility(View.GONE);
        }else {
            viewHolderBody.tv_content.setVisibility(View.VISIBLE);
            viewHolderBody.tv_content.setText(bodyBean.getComment());
        }

        return convertView;
    }

    /**
     * Header widget references: avatar, name, type, rating, score, praise count and a tag flow
     * layout. getView builds only body rows.
     */
    class ViewHodlerHead {
        //头部的控件声明
        public ImageView iv_head_head;
        public TextView tv_head_name;
        public TextView tv_head_type;
        public RatingBar rb_head_ratingBar;
        public TextView tv_head_score;
        public TextView tv_head_zan;
        public TagFlowLayout tf_head_tag_flowlayout;

    }

    /**
     * Body row widgets, cached per row view through setTag.
     */
    class ViewHolderBody {
        //底部的控件声明
        public ImageView iv_head;
        public TextView tv_name;
        public RatingBar ratingBar;
        public TextView tv_time;
        public TextView tv_content;
    }

}
