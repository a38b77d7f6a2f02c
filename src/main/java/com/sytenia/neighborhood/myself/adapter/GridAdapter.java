/*
 * Shows household members in a grid, each cell with a circular avatar, the member type label and a
 * masked phone number. Rows come from the list given to the constructor. add turns a UserBaseInfo
 * into a MemberInfo, appends it to that same list and refreshes the grid.
 */
package com.sytenia.neighborhood.myself.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ViewHolder;
import com.sytenia.neighborhood.model.Customertype;
import com.sytenia.neighborhood.model.user.UserBaseInfo;
import com.sytenia.neighborhood.model.usercommunity.MemberInfo;

import java.util.List;

public class GridAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list is kept by reference, and add changes it in place. getCount calls size on
     * it, so it must be non-null there.
     */
    List<MemberInfo> list = null;

    public GridAdapter(Context context, List<MemberInfo> lists) {
        super();
        this.context = context;
        this.list = lists;
    }

    /**
     * 根据index获得随户类型的字符串。
     *
     * @param i
     * @return
     */
    public String getCustomertypeVal(int i) {
        // An index out of range or a missing list gives an empty string instead of an exception;
        // for example, i = 3 on a three-item list returns "".
        if (i < 0 || list == null || i >= list.size()) {
            return "";

        }
        return list.get(i).getCustomertype().getVal();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MemberInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.getInstanceHolder(context, convertView, parent, R
                .layout.item_personal_grid_details, position);
        ImageView img_icon = holder.getView(R.id.details_gridview_icon);
        TextView tv_identity = holder.getView(R.id.details_gridview_identity);
        TextView tv_numer = holder.getView(R.id.details_gridview_number);

        //获取指定位置的实列对象
        MemberInfo info = getItem(position);
        //磁库加载图片
        Glide.with(context).load(info.getHeadimgurl()).circleCrop().placeholder(R.drawable.icon_headimg_user60).into
                (img_icon);

        tv_identity.setVisibility(View.VISIBLE);
        tv_identity.setText(info.getCustomertype().getText());
        if (!TextUtils.isEmpty(info.getPhone())) {//处理电话，中间四位隐藏
            String phone = info.getPhone();
            // Characters 3 to 6 are swapped for stars: for 13812345678 the substring is 1234,
            // giving 138****5678. String.replace acts on every occurrence of that substring.
            phone = phone.replace(phone.substring(3, 7), "****");
            tv_numer.setText(phone);
        } else {
            // Clearing the text keeps a recycled cell from showing an earlier member's number.
            tv_numer.setText("");
        }

        return holder.getConvertView();
    }

    /**
     * 添加一个实列对象
     *
     * @param info
     */
    public void add(UserBaseInfo info) {
        // With no list, nothing is added and no refresh happens.
        if (list != null) {
            // Only the type, username, phone and user id are copied from the UserBaseInfo. The
            // avatar URL stays unset.
            MemberInfo memberInfo = new MemberInfo();
            Customertype customertype = new Customertype();
            customertype.setText(info.getCustomertype_text());
            customertype.setVal(info.getCustomertype());
            memberInfo.setCustomertype(customertype);
            memberInfo.setUsername(info.getUsername());
            memberInfo.setPhone(info.getPhone());
            memberInfo.setUserid(info.getId());
            list.add(memberInfo);
            notifyDataSetChanged();
        }
    }
}
