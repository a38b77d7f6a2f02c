/*
 * Builds and fills the header of a goods detail screen: an image carousel, price, freight,
 * group-buy stock and countdown, neighbour buyer avatars and the newest comment. The constructor
 * inflates the layout, looks up its views and wires click handlers; updateDetailInfoView then
 * binds a GoodsDetailInfo and keeps it in mInfo. Tapping the size row opens BuyGoodsFragmentDialog
 * with that info unless setTimeOver(true) was called. The dialog calls back onGoodsItemSelect,
 * which builds an AffirmOrderInfo and starts AffirmOrderActivity. Comment taps ask the owning
 * activity to switch its pager to page 1.
 */
package com.sytenia.neighborhood.groupon.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.groupon.AddGroupActivity;
import com.sytenia.neighborhood.groupon.AffirmOrderActivity;
import com.sytenia.neighborhood.groupon.BuyGoodsFragmentDialog;
import com.sytenia.neighborhood.groupon.BuyGoodsNeighborAdapter;
import com.sytenia.neighborhood.groupon.GoodsDetailActivity;
import com.sytenia.neighborhood.model.groupon.AffirmOrderInfo;
import com.sytenia.neighborhood.model.groupon.CommentItem;
import com.sytenia.neighborhood.model.groupon.GoodsDetailInfo;
import com.sytenia.neighborhood.model.groupon.GoodsImage;
import com.sytenia.neighborhood.model.groupon.GoodsItem;
import com.sytenia.neighborhood.utils.DataUtil;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.RatingBar;
import com.sytenia.neighborhood.view.circleviewpager.CycleViewPager;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailHeadView implements View.OnClickListener, BuyGoodsFragmentDialog.GoodsItemSelectListener {
	/**
	 * Owning activity; it supplies the fragment managers, string resources and the pager switch
	 * used by the click handlers.
	 */
	private GoodsDetailActivity activity;
	private View contentView;
	private CycleViewPager cycleViewPager;

	private List<ImageView> views;

	private RelativeLayout size_layout;
	private RelativeLayout add_group_layout;
	private TextView tv_goods_name;
	private TextView tv_goods_price;
	private TextView tv_goods_original_price; // 原价
	private TextView tv_sales_num;
	private TextView tv_freight; // 运费

	private TextView tv_storage; // 库存
	private TextView tv_group_num; // 一次团购个数

	private RelativeLayout countdown_layout;
	private CountDownLayout countdown_timer;
	private GridView buyers_grid;

	// 购买邻居
	private TextView tv_buyers_num;

	private TextView tv_comment_count;
	private View comment_layout;
	private Button all_evaluate_btn;
	private ImageView comment_user_icon;
	private TextView comment_user_name;
	private View comment_count_layout;
	private RatingBar ratingBar;
	private TextView tv_comment_time;
	private TextView tv_comment_content;
	private View merchant_reply_layout;
	private TextView tv_merchant_reply;
	private View evaluate_line;

	/**
	 * Last info passed to updateDetailInfoView; it is null until then, which is why
	 * showGoodsBuyDialog does nothing before the first bind.
	 */
	private GoodsDetailInfo mInfo;
	/**
	 * Changed only through setTimeOver and false by default; while true, the size row shows a
	 * toast instead of the buy dialog.
	 */
	private boolean isTimeOver;
	/**
	 * Passed unchanged to AddGroupActivity when the add-group row is tapped.
	 */
	private int mGoodsGroupId;

	public GoodsDetailHeadView(GoodsDetailActivity rootActivity, int goodsGroupId) {
		activity = rootActivity;
		mGoodsGroupId = goodsGroupId;
		// Inflated without a parent, so the caller must attach the view it gets from getView.
		contentView = LayoutInflater.from(rootActivity).inflate(R.layout.goods_detail_head_view, null);
		// initView must run before initEvent, because initEvent sets listeners on the views that
		// initView finds.
		initView(contentView);
		initEvent();
	}

	public View getView() {
		return contentView;
	}

	private void initView(View view) {
		// The carousel is a fragment found through the activity's fragment manager rather than
		// inside the inflated view, so it must already be in the activity's layout when this
		// constructor runs.
		cycleViewPager = (CycleViewPager) activity.getFragmentManager().findFragmentById(R.id.goods_picture_pager);
		size_layout = (RelativeLayout) view.findViewById(R.id.detail_size_layout);
		add_group_layout = (RelativeLayout) view.findViewById(R.id.add_group_layout);
		tv_goods_name = (TextView) view.findViewById(R.id.tv_detail_name);
		tv_goods_price = (TextView) view.findViewById(R.id.tv_detail_price);
		tv_goods_original_price = (TextView) view.findViewById(R.id.tv_detail_original_price);
		tv_sales_num = (TextView) view.findViewById(R.id.tv_detail_sales_num);
		tv_freight = (TextView) view.findViewById(R.id.tv_detail_freight);
		countdown_layout = (RelativeLayout) view.findViewById(R.id.goods_countdown_layout);
		countdown_timer = (CountDownLayout) view.findViewById(R.id.countdown_timer);
		tv_storage = (TextView) view.findViewById(R.id.tv_detail_storage);
		tv_group_num = (TextView) view.findViewById(R.id.tv_detail_group_buy_num);
		buyers_grid = (GridView) view.findViewById(R.id.buyers_grid);
		tv_buyers_num = (TextView) view.findViewById(R.id.tv_buyers_num);
		tv_comment_count = (TextView) view.findViewById(R.id.tv_comment_count);
		comment_layout = view.findViewById(R.id.goods_detail_comment_layout);
		all_evaluate_btn = (Button) view.findViewById(R.id.all_evaluate_btn);
		comment_user_icon = (ImageView) view.findViewById(R.id.goods_comment_user_icon);
		comment_user_name = (TextView) view.findViewById(R.id.goods_comment_user_name);
		comment_count_layout = view.findViewById(R.id.comment_count_layout);
		ratingBar = (com.sytenia.neighborhood.view.RatingBar) view.findViewById(R.id.ratingBar);
		ratingBar.setClickable(false);
		tv_comment_time = (TextView) view.findViewById(R.id.goods_comment_time);
		tv_comment_content = (TextView) view.findViewById(R.id.goods_comment_content);
		// Limits the comment preview to two lines that end in an ellipsis.
		tv_comment_content.setMaxLines(2);
		tv_comment_content.setEllipsize(TextUtils.TruncateAt.END);
		merchant_reply_layout = view.findViewById(R.id.merchant_reply_layout);
		tv_merchant_reply = (TextView) view.findViewById(R.id.tv_merchant_reply);
		evaluate_line = view.findViewById(R.id.evaluate_line);
	}

	public void updateDetailInfoView(GoodsDetailInfo info) {
		mInfo = info;
		List<GoodsImage> imageList = info.getImageList();
		if (imageList != null) {
			views = new ArrayList<>();
			// With exactly two images, the list is padded to four by repeating them, so [A, B]
			// becomes [A, B, A, B], and setTwoImages(true) tells the pager; the padding is
			// appended to the list that info returned.
			if (imageList.size() == 2) {
				imageList.add(imageList.get(0));
				imageList.add(imageList.get(1));
				cycleViewPager.setTwoImages(true);
			} else {
				cycleViewPager.setTwoImages(false);
			}

			// Creates one ImageView per entry, so two images give four views after padding; views
			// and imageList stay index-aligned for setData.
			for (GoodsImage image : imageList) {
				views.add(getImageView(activity, image.getImageFullPath()));
			}
			//只有1张图片时， 禁止滚动
			if (imageList.size() == 1) {
				cycleViewPager.setCycle(false);
				cycleViewPager.setScrollable(false);
			} else {
				cycleViewPager.setCycle(true);
				cycleViewPager.setScrollable(true);
			}
			cycleViewPager.setWheel(false);
			cycleViewPager.setFocus(false);
			cycleViewPager.setData(views, imageList, null);
			cycleViewPager.setTime(5000);
		}

		tv_goods_name.setText(info.getName());
		tv_goods_price.setText(String.valueOf(info.getPrice()));
		tv_goods_original_price.setText(activity.getString(R.string.with_rmb_flag, String.valueOf(info.getMarketPrice())));
		DensityUtil.setTextPaint(tv_goods_original_price);
		tv_sales_num.setText(activity.getString(R.string.goods_detail_sales_num, info.getSaleNum()));
		double freight = info.getFreight();
		// The comparison with zero is exact: only a freight of exactly 0 shows the no-freight
		// text. Any other value is appended to a yen sign using Java's double formatting, e.g. 8
		// becomes "¥8.0".
		if (freight == 0) {
			tv_freight.setText(R.string.goods_detail_no_freight);
		} else {
			tv_freight.setText(activity.getString(R.string.goods_detail_freight, "\u00A5" + freight));
		}

		// Type 0 hides the countdown and add-group rows. Any other type fills the stock and group
		// count and starts the countdown with the remaining time divided by 1000, e.g. 90000 is
		// passed as 90.
		if (info.getType() == 0) {
			countdown_layout.setVisibility(View.GONE);
			add_group_layout.setVisibility(View.GONE);
		} else {
			tv_storage.setText(activity.getString(R.string.goods_detail_storage, info.getStorage()));
			tv_group_num.setText(activity.getString(R.string.goods_detail_group_num, info.getBuyerCount()));
			countdown_timer.updateTime(info.getRemainTime() / 1000);
		}

		//购买的邻居
		if (info.getBuyerCount() == 0) {
			add_group_layout.setVisibility(View.GONE);
		} else {
			List<String> imgs = info.getUserHeadImgs();
			// At most five avatars are shown, e.g. eight URLs are cut to the first five; subList
			// returns a view of the original list, and a null list reaches the adapter as is.
			if (imgs != null && imgs.size() > 5) {
				imgs = imgs.subList(0, 5);
			}
			BuyGoodsNeighborAdapter adapter = new BuyGoodsNeighborAdapter(activity, imgs);
			buyers_grid.setAdapter(adapter);
			tv_buyers_num.setText(activity.getString(R.string.purchased_neighbor_num, info.getBuyerCount()));
		}

		//评价列表
		List<CommentItem> commentList = info.getCommentList();
		// Only the first comment is previewed, and the header count comes from getEvaluationCount
		// rather than the list size; the merchant reply row is always hidden here.
		if (commentList != null && commentList.size() > 0) {
			final CommentItem commentItem = commentList.get(0);
			tv_comment_count.setText(activity.getString(R.string.goods_detail_comment_count, info.getEvaluationCount()));
			comment_user_name.setText(commentItem.getBuyerName());
			Glide.with(activity).load(commentItem.getBuyerImage()).placeholder(R.drawable.icon_headimg_user60).circleCrop().into(comment_user_icon);
			tv_comment_time.setText(commentItem.getCreateTime());
			tv_comment_content.setText(commentItem.getContent());
			ratingBar.setStar(commentItem.getSevalDesccredit());
			merchant_reply_layout.setVisibility(View.GONE);
			tv_merchant_reply.setMaxLines(2);
		} else {
			// With no comments, the preview, the see-all button and its divider are hidden, and
			// the count shows a short no-comment text.
			tv_comment_count.setText(R.string.no_comment_short);
			comment_layout.setVisibility(View.GONE);
			all_evaluate_btn.setVisibility(View.GONE);
			evaluate_line.setVisibility(View.GONE);
		}

	}


	private ImageView getImageView(Context context, String url) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// FIT_XY stretches each image to fill the page without keeping its aspect ratio; Glide
		// loads it asynchronously.
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		Glide.with(context).load(url).into(imageView);
		return imageView;
	}


	private void initEvent() {
		size_layout.setOnClickListener(this);
		add_group_layout.setOnClickListener(this);
		comment_count_layout.setOnClickListener(this);
		all_evaluate_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The comment count row and the see-all button share one branch.
		switch (v.getId()) {
			case R.id.detail_size_layout:
				if (isTimeOver) {
					ToastUtil.showShortToast(activity, R.string.groupon_time_over);
				} else {
					showGoodsBuyDialog();
				}
				break;
			case R.id.add_group_layout:
				AddGroupActivity.start(activity, mGoodsGroupId);
				break;
			case R.id.comment_count_layout:
			case R.id.all_evaluate_btn:
				// Switches the owning activity's pager to index 1.
				if (activity != null) {
					activity.setViewPagerItem(1);
				}
				break;
		}
	}

	/**
	 * Only onClick reads this flag; showGoodsBuyDialog does not check it, so a direct call still
	 * opens the dialog.
	 */
	public void setTimeOver(boolean isTimeOver) {
		this.isTimeOver = isTimeOver;
	}

	/**
	 * 商品购买弹出框
	 */
	public void showGoodsBuyDialog() {
		// The dialog gets this object as its selection listener and is added to the activity's
		// support fragment manager under the tag "goodsBuy".
		if (mInfo != null) {
			BuyGoodsFragmentDialog dialog = new BuyGoodsFragmentDialog();
			dialog.setData(mInfo);
			dialog.setOnGoodsItemSelectListener(this);
			dialog.show(activity.getSupportFragmentManager(), "goodsBuy");
		}
	}

	@Override
	public void onGoodsItemSelect(GoodsItem item, int buyCount) {
		// mInfo is non-null here because the dialog gets this listener only after
		// showGoodsBuyDialog's null check. The total is unit price times count via
		// DataUtil.doubleMultiply, e.g. 12.5 × 3 = 37.5; freight is stored separately and not
		// added to the total. The order info and the full goods detail go to AffirmOrderActivity
		// as the extras "orderInfo" and "goodsDetail".
		AffirmOrderInfo orderInfo = new AffirmOrderInfo();
		orderInfo.setGoodsItem(item);
		orderInfo.setBuyCount(buyCount);
		orderInfo.setFreight(mInfo.getFreight());
		orderInfo.setTotalPrice(DataUtil.doubleMultiply(item.getPrice(), buyCount));
		Intent intent = new Intent(activity, AffirmOrderActivity.class);
		intent.putExtra("orderInfo", orderInfo);
		intent.putExtra("goodsDetail", mInfo);
		StaticMethod.startActivity(activity, intent);
	}
}
