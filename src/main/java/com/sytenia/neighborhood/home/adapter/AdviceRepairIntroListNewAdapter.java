/*
 * Shows repair and advice records as rows, each with an address, a type icon and label, the
 * creation time, status, content, an optional image grid and action areas. getView fills a cached
 * ViewHolder for each row. It then decides whether to show the pay, evaluate and praise controls
 * from the record's pay object and service order status. Clicks lead out of the adapter in three
 * ways: pay and evaluate start activities through the context cast to AdviceRepairActivity, image
 * taps open a picture viewer, and praise taps post a message to the handler given at construction.
 */
package com.sytenia.neighborhood.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.community.adapter.ImageListAdapter;
import com.sytenia.neighborhood.home.repair.AdviceRepairActivity;
import com.sytenia.neighborhood.home.repair.AdviceRepairEvaluateActivity;
import com.sytenia.neighborhood.home.repair.EnumAdviceRepairType;
import com.sytenia.neighborhood.home.repair.OrderStatus;
import com.sytenia.neighborhood.home.repair.RepairPayActivity;
import com.sytenia.neighborhood.model.TypeEnumBean;
import com.sytenia.neighborhood.model.advicerepair.AdviceRepairIntrosBean;
import com.sytenia.neighborhood.model.advicerepair.OrderPay;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.selectorimage.EditPicListActivity;
import com.sytenia.neighborhood.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class AdviceRepairIntroListNewAdapter extends BaseAdapter {

    private Context mContext;

    private LayoutInflater mInflater;

    /**
     * The list is held by reference, not copied. getCount and getView read it directly, so it must
     * be non-null, and changes to it show only after notifyDataSetChanged.
     */
    private List<AdviceRepairIntrosBean.AdviceRepairIntro> mList;

    /**
     * Must be non-null whenever a praise area can be tapped, because that click calls sendMessage
     * on it.
     */
    private Handler mHandler;

    /**
     * One listener serves every row's image grid. It finds the record from the grid's tag, which
     * initImageList sets, not from a position.
     */
    private AdapterView.OnItemClickListener mImageListOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            if((adapterView.getTag() != null) && (adapterView.getTag() instanceof AdviceRepairIntrosBean.AdviceRepairIntro)) {
                AdviceRepairIntrosBean.AdviceRepairIntro item = (AdviceRepairIntrosBean.AdviceRepairIntro) adapterView.getTag();

                List<UserImage> imgs = new ArrayList<>();
                // Turns every image URL of the record into a UserImage path, so the viewer can
                // page through all of its pictures and not only the tapped one.
                for (PropertyImageBean imgBean : item.getImage()) {
                    UserImage userImage = new UserImage();
                    userImage.setPath(imgBean.getUrl());
                    imgs.add(userImage);
                }
                // The grid item id l becomes the viewer's start index. The context must be an
                // AdviceRepairActivity, or this cast throws.
                EditPicListActivity.start((AdviceRepairActivity) mContext,(int) l, imgs, false);

            }
        }
    };

    public AdviceRepairIntroListNewAdapter(Context context, List<AdviceRepairIntrosBean.AdviceRepairIntro> list, Handler handler) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mList = list;
        mHandler = handler;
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

    /**
     * Caches a row's child views so a recycled convertView skips findViewById. One is made per
     * inflated row and stored as that view's tag.
     */
    class ViewHolder {
        ImageView icon_type;
        TextView tv_type;
        TextView tv_address;
        TextView tv_time;
        TextView tv_status;
        TextView tv_content;
        GridView gv_images;
        Button pay;
        Button evaluate;

        // 支付部分
        View orderPayLayout;
        // 点赞部分
        View praiseLayout;
        // 右侧点赞部分
        View dianzanLayout;
        // 点赞icon
        ImageView dianzanIcon;
        // 点赞文字
        TextView dianzanTv;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A null convertView means no row can be recycled, so the layout is inflated and its views
        // are looked up once. Otherwise the holder kept in the tag is reused.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_advicerepair_list_new, parent, false);
            vh.icon_type = (ImageView)convertView.findViewById(R.id.icon_type);
            vh.tv_type = (TextView)convertView.findViewById(R.id.tv_type);
            vh.tv_time = (TextView)convertView.findViewById(R.id.tv_time);
            vh.tv_status = (TextView)convertView.findViewById(R.id.tv_status);
            vh.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            vh.tv_content = (TextView)convertView.findViewById(R.id.tv_content);
            vh.gv_images = (GridView) convertView.findViewById(R.id.gv_images);
            vh.pay = (Button) convertView.findViewById(R.id.adapter_pay);
            vh.evaluate = (Button) convertView.findViewById(R.id.adapter_evaluate);
            vh.orderPayLayout = convertView.findViewById(R.id.order_pay_layout);
            vh.praiseLayout = convertView.findViewById(R.id.order_list_praise_layout);

            vh.dianzanLayout = convertView.findViewById(R.id.order_list_dianzan_layout);
            vh.dianzanIcon = (ImageView)convertView.findViewById(R.id.icon_dianzan);
            vh.dianzanTv = (TextView)convertView.findViewById(R.id.tv_dianzan);


            convertView.setTag(vh);
        } else {
            vh = (ViewHolder)convertView.getTag();
        }

        final AdviceRepairIntrosBean.AdviceRepairIntro adviceRepairObj = mList.get(position);

        // Builds the address as building, then unit, then room, with a dash after each of the
        // first two when present; a unit reading 默认 is dropped. For building 3, unit 2 and room
        // 101 this gives 3-2-101; with unit 默认 it gives 3-101; with an empty room the dash stays,
        // as in 3-2-.
        String address = "";
        String unitid = "";
        String buildid = "";
        String roomid = "";
        if(!TextUtils.isEmpty(adviceRepairObj.getUniName()) && !"默认".equals(adviceRepairObj.getUniName())){
            unitid = adviceRepairObj.getUniName() + "-";
        }
        if(!TextUtils.isEmpty(adviceRepairObj.getBuiName())){
            buildid = adviceRepairObj.getBuiName() + "-";
        }
        if(!TextUtils.isEmpty(adviceRepairObj.getRoomName())){
            roomid = adviceRepairObj.getRoomName();
        }
        address = buildid + unitid + roomid;
        vh.tv_address.setText(address);

        // 按服务类型显示图标
        if(adviceRepairObj.getServicetype().getVal().equals("" + EnumAdviceRepairType.SPECIALREPAIR.getVal())) {
            // The service type value is a string, so each enum's numeric value is turned into text
            // before it is compared.
            vh.icon_type.setImageResource(R.drawable.repair_special);
        } else if(adviceRepairObj.getServicetype().getVal().equals("" + EnumAdviceRepairType.COMMONREPAIR.getVal())) {
            vh.icon_type.setImageResource(R.drawable.repair_public);
        } else if(adviceRepairObj.getServicetype().getVal().equals("" + EnumAdviceRepairType.COMPLAINTREPAIR.getVal())) {
            vh.icon_type.setImageResource(R.drawable.repair_suggest);
        } else if(adviceRepairObj.getServicetype().getVal().equals("" + EnumAdviceRepairType.ESTATEREPAIR.getVal())) {
            vh.icon_type.setImageResource(R.drawable.repair_estate);
        }
        vh.tv_type.setText(adviceRepairObj.getServicetype().getText());
        vh.tv_time.setText(DateUtil.convertTimeToFormat("yyyy-MM-dd HH:mm:ss", adviceRepairObj.getCreatetime()));
        vh.tv_status.setText(adviceRepairObj.getStatus().getText());
        vh.tv_content.setText(adviceRepairObj.getContent());
        vh.gv_images.setVisibility(View.GONE);
        //加载图片
        initImageList(vh.gv_images,adviceRepairObj);


        final OrderPay pay = adviceRepairObj.getPay();
        //支付按钮
        if (pay != null){
            // Shows the pay button only when the state is 0 and the amount is above zero. For
            // example, state 0 with 12.5 shows it, while state 0 with 0 hides it. The listener is
            // set again on every bind, so a recycled row pays the current record's order.
            if(pay.getState() == 0 && pay.getPayAmount() > 0 ){
                vh.pay.setVisibility(View.VISIBLE);
                vh.pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RepairPayActivity.startActivity((AdviceRepairActivity)mContext,pay.getId(),pay.getPayAmount());
                    }
                });
            }else {
                vh.pay.setVisibility(View.GONE);
            }
        }else {
            vh.pay.setVisibility(View.GONE);
        }

        //评价
        final TypeEnumBean serviceOrderStatus = adviceRepairObj.getServiceOrderStatus();
        if(serviceOrderStatus != null){
            // Evaluation is offered only when the status value equals the CONFIRMED code; any
            // other status, or none, hides the button.
            if(adviceRepairObj.getServiceOrderStatus().getVal().equals(OrderStatus.CONFIRMED.getCode())){
                vh.evaluate.setVisibility(View.VISIBLE);
                vh.evaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, AdviceRepairEvaluateActivity.class);
                        // The order object id goes under the extra ordid, and the last task id,
                        // converted to a string, goes under tid.
                        intent.putExtra("ordid",adviceRepairObj.getObjectid());
                        // 添加taskid
                        intent.putExtra("tid", String.valueOf(adviceRepairObj.getLastTaskId()));
                        StaticMethod.startActivity((AdviceRepairActivity)mContext,intent);
                    }
                });
            }else {
                vh.evaluate.setVisibility(View.GONE);
            }
        }else {
            vh.evaluate.setVisibility(View.GONE);
        }

        // This must run after both button visibilities are set above. The whole pay bar is hidden
        // when neither button shows, so no empty strip is left in the row.
        if(vh.pay.getVisibility() == View.GONE && vh.evaluate.getVisibility() == View.GONE) {
            vh.orderPayLayout.setVisibility(View.GONE);
        } else {
            vh.orderPayLayout.setVisibility(View.VISIBLE);
        }

        // 如果是已完成或者己看房需要显示点赞黑块
        if(serviceOrderStatus != null && (serviceOrderStatus.getVal().equals(OrderStatus.COMPLETED.getCode()) || serviceOrderStatus.getVal().equals(OrderStatus.VISITED.getCode()))) {
            // The praise bar appears for COMPLETED or VISITED orders; a null status hides it.
            vh.praiseLayout.setVisibility(View.VISIBLE);
            vh.dianzanLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Message what 90, with the record as obj, tells the handler's owner which
                    // record was tapped. The adapter does not change the praised flag itself, so
                    // the icon changes only when the list is bound again.
                    Message msg = new Message();
                    msg.what = 90;
                    msg.obj = adviceRepairObj;
                    mHandler.sendMessage(msg);
                }
            });

            // A praised value of 1 shows the selected icon and 已赞; any other value shows the
            // normal icon and 点赞.
            if(adviceRepairObj.getPraised() == 1) {
                vh.dianzanIcon.setImageResource(R.drawable.commutinity_zan_selected);
                vh.dianzanTv.setText("已赞");
            } else {
                vh.dianzanIcon.setImageResource(R.drawable.commutinity_zan_normal);
                vh.dianzanTv.setText("点赞");
            }

        } else {
            vh.praiseLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Shows the grid only for a non-null, non-empty image list, with a new ImageListAdapter on
     * each bind. The record goes into the grid's tag so the shared click listener knows whose
     * images to open.
     */
    private void initImageList(GridView gv_images, AdviceRepairIntrosBean.AdviceRepairIntro repairIntro){
        List<PropertyImageBean> imgs = repairIntro.getImage();

        if (imgs != null && !imgs.isEmpty()) {
            gv_images.setVisibility(View.VISIBLE);
            gv_images.setAdapter(new ImageListAdapter(mContext, imgs));
            gv_images.setTag(repairIntro);
            gv_images.setOnItemClickListener(mImageListOnItemClickListener);
        } else {
            gv_images.setVisibility(View.GONE);
        }
    }
}
