/*
 * Binds each OrderListBean to a recycled order row. The first goods item fills the name, spec,
 * count, prices and picture, and the order amount fills the total. The order state decides the
 * status text, countdown, delete icon and the two action buttons. An OrderModel is built on each
 * bind from the host activity, the fragment's Handler, the order id and the row's countdown view,
 * and it supplies the click listeners for those controls. Tapping the goods area opens
 * MyOrderDetailActivity for the order. Rows are reused through a ViewHolder stored as the view
 * tag, so each bind rewrites the fields it uses.
 */
package com.sytenia.neighborhood.groupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.groupon.bean.OrderGoodsBean;
import com.sytenia.neighborhood.groupon.bean.OrderListBean;
import com.sytenia.neighborhood.utils.DataUtil;
import com.sytenia.neighborhood.utils.DateUtil;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.sytenia.neighborhood.utils.Logger;
import com.sytenia.neighborhood.view.TimeLinearlayout;

import java.util.List;

public class MyOrderListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<OrderListBean> data;
	private Activity activity;
	/**
	 * Handler owned by the fragment; it is only passed on to each OrderModel.
	 */
	private Handler handler;

	/**
	 * The list is held by reference, not copied, so changes the caller makes to it show up when
	 * the list view next asks for rows.
	 */
	public MyOrderListAdapter(Activity activity, List<OrderListBean> data,Handler handler) {
		mInflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.data = data;
		this.handler=handler;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	/**
	 * Items are not exposed through the adapter: both methods return placeholders, and rows read
	 * data.get(position) directly.
	 */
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
		ViewHolder viewHolder = null;
		// A new row inflates the layout and caches its child views in a ViewHolder tag. A recycled
		// row reuses that holder, so no lookups run on rebind.
		if (convertView == null) {
			viewHolder=new ViewHolder();
			convertView = mInflater.inflate(
					R.layout.my_order_list_item, parent, false);
			viewHolder.headDivider = convertView
					.findViewById(R.id.my_order_list_divider);
			viewHolder.contentLayout = convertView.findViewById(R.id.goods_content_layout);
			viewHolder.orderStatus= (TextView) convertView.findViewById(R.id.order_status);
			viewHolder.goodsColorSex= (TextView) convertView.findViewById(R.id.goods_color_sex);
			viewHolder.goodsName= (TextView) convertView.findViewById(R.id.goods_name);
			viewHolder.goodsPrice= (TextView) convertView.findViewById(R.id.goods_price);
			viewHolder.goodsOriginalPrice= (TextView) convertView.findViewById(R.id.goods_original_price);
			viewHolder.goodsNum= (TextView) convertView.findViewById(R.id.goods_num);
			viewHolder.goodsPicture= (ImageView) convertView.findViewById(R.id.goods_picture);
			viewHolder.goodsDelete= (ImageView) convertView.findViewById(R.id.goods_delete);
			viewHolder.goodsAllPrice= (TextView) convertView.findViewById(R.id.goods_all_price);
			viewHolder.operationBtnOne= (Button) convertView.findViewById(R.id.my_order_list_operation_btn1);
			viewHolder.operationBtnTwo= (Button) convertView.findViewById(R.id.my_order_list_operation_btn2);
			viewHolder.timeLinearlayout=(TimeLinearlayout)convertView.findViewById(R.id.time_layout);
			viewHolder.orderAdapterTxt=(TextView) convertView.findViewById(R.id.order_adapter_txt);
			viewHolder.listLayout=(RelativeLayout)convertView.findViewById(R.id.list_layout);
			DensityUtil.setTextPaint(viewHolder.goodsOriginalPrice);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Hidden on every bind, so a recycled row never shows this block.
		viewHolder.listLayout.setVisibility(View.GONE);

		OrderListBean orderListBean=data.get(position);
		List<OrderGoodsBean> orderGoodsBeanList= data.get(position).getOrderGoods();
		int orderState=data.get(position).getOrderState();

		// Goods fields are written from the first goods item when the order has one, and cleared
		// otherwise. The status block is written on every bind.
		if(null!=orderGoodsBeanList&&orderGoodsBeanList.size()>0){
			OrderGoodsBean orderGoods=orderGoodsBeanList.get(0);
			viewHolder.goodsName.setText(orderGoods.getGoodsName());
			viewHolder.goodsNum.setText(activity.getString(R.string.count_with_x,orderGoods.getGoodsNum()));
			viewHolder.goodsColorSex.setText(orderGoods.getGoodsSpec());//颜色和性别
			viewHolder.goodsPrice.setText(activity.getString(R.string.with_rmb_flag, DataUtil.doubleFormat2(orderGoods.getGoodsPayPrice())));
			viewHolder.goodsOriginalPrice.setText(activity.getString(R.string.with_rmb_flag, DataUtil.doubleFormat2(orderGoods.getGoodsPrice())));
			viewHolder.goodsAllPrice.setText(activity.getString(R.string.with_rmb_flag, DataUtil.doubleFormat2(orderListBean.getOrderAmount())));
			Glide.with(activity).load(orderGoods.getGoodsImageUrl()).placeholder(R.drawable.widget_dpic_loading).into(viewHolder.goodsPicture);
		}else{
			viewHolder.goodsName.setText("");
			viewHolder.goodsNum.setText("");
			viewHolder.goodsColorSex.setText("");
			viewHolder.goodsPrice.setText("");
			viewHolder.goodsOriginalPrice.setText("");
			viewHolder.goodsAllPrice.setText(activity.getString(R.string.with_rmb_flag, DataUtil.doubleFormat2(orderListBean.getOrderAmount())));
			// A null model with a placeholder clears the recycled image view, so the previous
			// order's picture is not left showing.
			Glide.with(activity).load((String) null).placeholder(R.drawable.widget_dpic_loading).into(viewHolder.goodsPicture);
		}
		// Runs whether or not the order has goods, so the state controls are reset on every bind
		// for states 0 to 4.
		setOrderStatus(orderState,viewHolder.timeLinearlayout,viewHolder.orderStatus,viewHolder.goodsDelete,viewHolder.operationBtnOne,viewHolder.operationBtnTwo,orderListBean);

		// Empty or null warn text hides the notice line, so a recycled row does not keep the
		// previous order's notice.
		if (TextUtils.isEmpty(orderListBean.getWarn())) {
			viewHolder.orderAdapterTxt.setVisibility(View.GONE);
		} else {
			viewHolder.orderAdapterTxt.setVisibility(View.VISIBLE);
			viewHolder.orderAdapterTxt.setText(orderListBean.getWarn());
		}

		// The click listener is replaced on each bind, so a recycled row opens the detail of the
		// order it now shows.
		setIntentOr(viewHolder.contentLayout,orderListBean.getId());
		return convertView;
	}

	private void setIntentOr(View contentLayout,final int id){
		contentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(activity,MyOrderDetailActivity.class);
				// The detail screen receives the id as a String extra under "id", not as an int.
				intent.putExtra("id",String.valueOf(id));
				StaticMethod.startActivity(activity,intent);
			}
		});
	}

	/**
	 * Each state sets the visibility of every status control it uses, because rows are recycled. A
	 * state value other than 0 to 4 changes nothing here and leaves what the previous order set.
	 */
	private void setOrderStatus(int orderState,TimeLinearlayout timeLinearlayout ,TextView orderStatus, ImageView goodsDelete,Button operationBtnOne,Button operationBtnTwo,OrderListBean orderListBean) {
		// A fresh OrderModel per bind ties its listeners to this order's id and bean.
		OrderModel orderModel=new OrderModel(activity,handler,String.valueOf(orderListBean.getId()),orderListBean,timeLinearlayout);
		// State 0 shows the delete icon and one button wired to intentAffirmClick. The second
		// button is INVISIBLE rather than GONE, so it still takes up its space.
		if(orderState==0){
			orderStatus.setText(R.string.cancle_allreally);
			orderStatus.setTextColor(activity.getResources().getColor(com.chinaums.pppay.R.color.color_666666));
			timeLinearlayout.setVisibility(View.GONE);
			goodsDelete.setVisibility(View.VISIBLE);
			operationBtnOne.setVisibility(View.VISIBLE);
			operationBtnTwo.setVisibility(View.INVISIBLE);
			operationBtnOne.setText(R.string.again_pay);

			goodsDelete.setOnClickListener(orderModel.deleteClick);
			operationBtnOne.setOnClickListener(orderModel.intentAffirmClick);
		}else if (orderState==1){
			orderStatus.setText(R.string.nav_tab_to_pay);
			orderStatus.setTextColor(activity.getResources().getColor(R.color.color_ec5532));
			timeLinearlayout.setVisibility(View.VISIBLE);
			goodsDelete.setVisibility(View.GONE);
			operationBtnOne.setVisibility(View.VISIBLE);
			operationBtnTwo.setVisibility(View.VISIBLE);
			operationBtnOne.setText(R.string.now_pay);
			operationBtnTwo.setText(R.string.cancle_order_list);

			operationBtnTwo.setOnClickListener(orderModel.cancleClick);
			// The pay button's listener comes from setIntentPay rather than from a listener field;
			// the 0 is passed through as is.
			orderModel.setIntentPay(operationBtnOne,0);

			String payLoseTime=orderListBean.getPayLoseTime();
			String sysTime=orderListBean.getSysTime();
			// Without both times, the countdown stays visible but gets no new value here.
			if (!TextUtils.isEmpty(payLoseTime) && !TextUtils.isEmpty(sysTime)) {
				long or=DateUtil.timeStrToSecond(payLoseTime);
				long time=DateUtil.timeStrToSecond(sysTime);
				// The remaining time is payLoseTime minus sysTime, both converted by
				// timeStrToSecond. For example, 1000 and 400 give 600, which goes to setSecond;
				// equal times or an earlier deadline give 0 or less and hide the countdown.
				long lesstime=or-time;
				Logger.i("js","or"+or+"stime"+time+"9999="+lesstime+"lesstime="+DateUtil.getTimeFromMillisecond
						(lesstime));
				if(lesstime<0l||lesstime==0l){
					timeLinearlayout.setVisibility(View.GONE);
				}else{
					timeLinearlayout.setSecond(lesstime);
				}
			}
		}else if (orderState==2){
			orderStatus.setText(R.string.nav_tab_to_send);
			orderStatus.setTextColor(activity.getResources().getColor(R.color.color_ec5532));
			timeLinearlayout.setVisibility(View.GONE);
			goodsDelete.setVisibility(View.GONE);

			operationBtnOne.setVisibility(View.GONE);
			operationBtnTwo.setVisibility(View.INVISIBLE);
			operationBtnOne.setOnClickListener(orderModel.sureLeaveClick);

		}else if (orderState==3){
			orderStatus.setText(R.string.nav_tab_to_put);
			orderStatus.setTextColor(activity.getResources().getColor(R.color.color_ec5532));
			timeLinearlayout.setVisibility(View.GONE);
			goodsDelete.setVisibility(View.GONE);

			operationBtnOne.setVisibility(View.VISIBLE);
			operationBtnTwo.setVisibility(View.INVISIBLE);
			operationBtnOne.setText(R.string.affirm_order_list);
			operationBtnOne.setOnClickListener(orderModel.sureClick);

		}else if (orderState==4){
			orderStatus.setText(R.string.finish);
			orderStatus.setTextColor(activity.getResources().getColor(R.color.color_ec5532));
			timeLinearlayout.setVisibility(View.GONE);
			goodsDelete.setVisibility(View.VISIBLE);

			operationBtnOne.setVisibility(View.VISIBLE);
			operationBtnTwo.setVisibility(View.INVISIBLE);

			// A finished order shows the evaluation button only when its first goods item has
			// evaluation state 0. Any other evaluation state, or no goods, hides the button but
			// keeps its space.
			if(null!=orderListBean&&null!=orderListBean.getOrderGoods()&&orderListBean.getOrderGoods().size()>0) {
				if (orderListBean.getOrderGoods().get(0).getEvaluationState() == 0) {
					operationBtnOne.setText(R.string.go_eva);
					orderModel.getHaveEva(operationBtnOne, activity);
				}else {
					operationBtnOne.setVisibility(View.INVISIBLE);
				}
			}else {
				operationBtnOne.setVisibility(View.INVISIBLE);
			}

			goodsDelete.setOnClickListener(orderModel.deleteClick);
		}
	}

	/**
	 * Child views of one row, looked up once at inflation and stored as the row's tag.
	 */
	class ViewHolder {
		View headDivider;
		TextView orderStatus;
		View contentLayout;
		TextView goodsColorSex;
		TextView goodsName;
		TextView originalPrice;
		TextView goodsPrice;
		TextView goodsOriginalPrice;
		TextView goodsNum;
		ImageView goodsPicture;
		ImageView goodsDelete;
		TextView goodsAllPrice;
		Button operationBtnOne;
		Button operationBtnTwo;
		TimeLinearlayout timeLinearlayout;
		TextView orderAdapterTxt;
		RelativeLayout listLayout;
	}
}
