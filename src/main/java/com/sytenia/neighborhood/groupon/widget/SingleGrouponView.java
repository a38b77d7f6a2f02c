/*
 * Shows a groupon block with one featured goods: titles, image, description, group price,
 * struck-through market price and a countdown. updateItem reads only the first goods of the given
 * MainGoodsInfo. It fills the child views that onFinishInflate looks up. The whole view is
 * clickable, and a tap logs a tracking event and opens the detail screen for that same first
 * goods.
 */
package com.sytenia.neighborhood.groupon.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.groupon.GoodsDetailActivity;
import com.sytenia.neighborhood.model.groupon.BaseGoodsInfo;
import com.sytenia.neighborhood.model.groupon.MainGoodsInfo;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.Logger;

public class SingleGrouponView extends RelativeLayout implements GrouponUI,
		View.OnClickListener {

	private static final String TAG = "SingleGrouponView";

	private MainGoodsInfo mTuangouInfos;
	/**
	 * Constructor context, used for the tracking call in onClick.
	 */
	private Context context;

	// 主标题
	private TextView mMainTitleTv;
	// 子标题
	private TextView mSubtitleTv;
	// 商品图片
	private ImageView mIvGoods;
	// 商品描述
	private TextView mTvGoodsDesc;
	// 团购价格
	private TextView mTvGoodsPrice;
	// 原价格
	private TextView mTvGoodsPriceOld;
	// 剩余时间
	private RemainTimeLayout mRemainTime;

	public SingleGrouponView(Context context) {
		super(context);
		this.context = context;
	}

	public SingleGrouponView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/** 控件初始化完会调用此函数 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		mMainTitleTv = (TextView) findViewById(R.id.tv_main_title);
		mSubtitleTv = (TextView) findViewById(R.id.tv_subtitle);
		mIvGoods = (ImageView) findViewById(R.id.iv_goods);
		mTvGoodsDesc = (TextView) findViewById(R.id.tv_goods_desc);
		mTvGoodsPrice = (TextView) findViewById(R.id.goods_tuanggou_price);
		mTvGoodsPriceOld = (TextView) findViewById(R.id.goods_old_price);
		mRemainTime = (RemainTimeLayout) findViewById(R.id.remaintime_layout);

		// Draws a line through the market price; setFlags replaces every other paint flag already
		// set on that TextView.
		mTvGoodsPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// Applies goods already stored in mTuangouInfos now that the child views have been found.
		if (mTuangouInfos != null) {
			updateItem(mTuangouInfos);
		}
		this.setClickable(true);
		this.setOnClickListener(this);
	}

	@Override
	public ITEM_TYPE getUiType() {
		return ITEM_TYPE.TYPE_TUANGOU_SINGLE;
	}

	@Override
	public void updateItem(MainGoodsInfo infos) {
		if (infos == null) {
			Logger.e(TAG, "updateItems info can not be null.....");
			return;
		}
		this.mTuangouInfos = infos;
		mMainTitleTv.setText(infos.getMainTitle());
		mSubtitleTv.setText(infos.getSubTitle());
		// Only the first goods is shown, so the item list must hold at least one entry.
		BaseGoodsInfo goods = (BaseGoodsInfo) infos.getItems().get(0);
		
		Glide.with(getContext()).load(goods.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mIvGoods);
		mTvGoodsDesc.setText(goods.getName());
		mTvGoodsPrice.setText("¥" + goods.getMinPrice());
		mTvGoodsPriceOld.setText("¥" + goods.getMarketPrice());
		// Remaining time arrives in milliseconds and is divided down to the seconds
		// RemainTimeLayout expects.
		mRemainTime.updateTime(goods.getRemainTime() / 1000);
	}

	@Override
	public void onClick(View v) {
		// Does nothing until goods have been set; the start call needs the view's context to be an
		// Activity.
		if (mTuangouInfos != null && mTuangouInfos.getItems() != null) {
			BaseGoodsInfo goods = (BaseGoodsInfo) mTuangouInfos.getItems().get(0);
			UBC.trackUserEvent(context, "mall_sale_preferential_click","goods",String.valueOf(goods.getId()));
			GoodsDetailActivity.start((Activity) getContext(),
					goods.getId(), goods.getGroupGoodsCommonId());
		}
	}
}
