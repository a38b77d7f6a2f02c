/*
 * Shows a set of groupon goods as a swipeable pager, with two goods on each page and a row of dot
 * indicators below. updateItem sets the titles. When there are more than two goods, it also builds
 * one dot per page. It then hands the goods list to a new MyPagerAdapter. The page-change listener
 * wired in onFinishInflate turns the selected page's dot red and the others gray. The adapter
 * inflates all pages up front and tags each left and right slot with its goods, so a tap can log
 * an event and open the detail screen.
 */
package com.sytenia.neighborhood.groupon.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.groupon.GoodsDetailActivity;
import com.sytenia.neighborhood.model.groupon.BaseGoodsInfo;
import com.sytenia.neighborhood.model.groupon.MainGoodsInfo;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.sytenia.neighborhood.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class MultiGrouponView extends RelativeLayout implements GrouponUI{

	private static final String TAG = "MultiGrouponView";
	private ViewPager mViewPager;
	private MainGoodsInfo mMainGoodsInfos;
	private ImageView mIndicatorIvs[];
	private MyPagerAdapter mAdapter;
	private LinearLayout mIndicatorLayout;
	private TextView mMainTitleTv;
	private TextView mSubtitleTv;
	/**
	 * Constructor context, used here only for the tracking call in MyPagerAdapter.onClick.
	 */
	private Context context;

	public MultiGrouponView(Context context) {
		super(context);
		this.context = context;
	}

	public MultiGrouponView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/** 控件初始化完会调用此函数 */ 
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		mViewPager = (ViewPager) findViewById(R.id.vp_goods);
		mIndicatorLayout = (LinearLayout) findViewById(R.id.ll_indicator);
		mMainTitleTv = (TextView) findViewById(R.id.tv_main_title);
		mSubtitleTv = (TextView) findViewById(R.id.tv_subtitle);
		// Resets every dot to gray and then marks the selected page red; mIndicatorIvs holds one
		// dot per page, in page order, as built in updateItem.
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				for (ImageView iv : mIndicatorIvs){
					iv.setBackgroundResource(R.drawable.gray_dot_shape);
				}
				mIndicatorIvs[position].setBackgroundResource(R.drawable.red_dot_shape);
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		
		if (mMainGoodsInfos != null){
			updateItem(mMainGoodsInfos);
		}
	}

	@Override
	public ITEM_TYPE getUiType() {
		return ITEM_TYPE.TYPE_TUANGOU_MULTI;
	}

	@Override
	public void updateItem(MainGoodsInfo infos) {
		if (infos == null){
			Logger.e(TAG, "updateItems info can not be null.....");
			return;
		}
		
		// Passing the same object again is ignored, so changes made inside an already shown
		// MainGoodsInfo do not redraw anything; a new instance is needed to rebuild the pages.
		if (mMainGoodsInfos == infos)
			return;
			
		this.mMainGoodsInfos = infos;
		mMainTitleTv.setText(infos.getMainTitle());
		mSubtitleTv.setText(infos.getSubTitle());
		
		// Dots are rebuilt only when there is more than one page; otherwise the indicator layout
		// is left as it was.
		if (mMainGoodsInfos.getItems().size() > 2){
			mIndicatorLayout.removeAllViews();
			// 两个商品一屏，所以页数为商品数除以2向上取整
			int Count  = (int) Math.ceil(mMainGoodsInfos.getItems().size() / 2.0);
			mIndicatorIvs = new ImageView[Count];
			int i = 0;
			LinearLayout.LayoutParams param = null;
			ImageView imgv = null;
			
			for (i = 0; i < Count; i++) {
				imgv = new ImageView(getContext());
				// Dot size and spacing are raw pixel values, not dp, so they look smaller on
				// denser screens.
				param = new LinearLayout.LayoutParams(10, 10);
				param.leftMargin = 16;//为小圆点间的空白
				imgv.setLayoutParams(param);
				imgv.setBackgroundResource(R.drawable.gray_dot_shape);
				mIndicatorLayout.addView(imgv);
				mIndicatorIvs[i] = imgv;
			}
			
			//第一个点设置为红色
			mIndicatorIvs[0].setBackgroundResource(R.drawable.red_dot_shape);
		}
		
		// A fresh adapter is set on every accepted update, so all pages are rebuilt from the
		// current list.
		mAdapter = new MyPagerAdapter(mMainGoodsInfos.getItems());
		mViewPager.setAdapter(mAdapter);
	}

	/**
	 * Pages are inflated once in the constructor and kept in list. instantiateItem and destroyItem
	 * only add those same views to the pager and remove them, so a page's views are reused when it
	 * scrolls back into range.
	 */
	public class MyPagerAdapter extends PagerAdapter implements OnClickListener{

		//存放每个item的List
		private List<View> list;
		
		private List<BaseGoodsInfo> goodsInfos;
		
		public MyPagerAdapter(List<BaseGoodsInfo> infos) {
			this.goodsInfos = infos;
			// With fewer than two goods no pages are built, list stays null and getCount reports
			// zero, so the pager shows nothing.
			if (infos != null && infos.size() >= 2){
				inflateItems();
			} else {
				Logger.e(TAG, "MyPagerAdapter infos is null or size < increment2.....");
			}
		}
		
		private void inflateItems(){
			list = new ArrayList<View>();
			int i = 0;
			View view;
			// Steps two goods at a time; with an odd count the last page gets only a left goods,
			// e.g. 5 goods make pages (0,1), (2,3) and (4, empty).
			for (i = 0; i < goodsInfos.size(); i+=2){
				view = LayoutInflater.from(getContext()).inflate(R.layout.tuangou_multi_page_item_layout, null, false);
				if (i == goodsInfos.size() - 1){
					fillItem(view, goodsInfos.get(i), null);
				} else
					fillItem(view, goodsInfos.get(i), goodsInfos.get(i+1));
				list.add(view);
			}
		}
		
		/**
		 * Fills both slots of one page; a null goods hides its slot with INVISIBLE so the layout
		 * keeps its space, and that slot's tag stays null so taps on it are ignored.
		 */
		private void fillItem(View parent, BaseGoodsInfo info1, BaseGoodsInfo info2){
			View left = parent.findViewById(R.id.rl_goods1);
			View right = parent.findViewById(R.id.rl_goods2);
			
			left.setClickable(true);
			left.setOnClickListener(this);
			right.setClickable(true);
			right.setOnClickListener(this);
			left.setTag(info1);
			right.setTag(info2);
			
			if (info1 != null){
				((RemainTimeLayout)left.findViewById(R.id.remain_layout1)).updateTime(info1.getRemainTime() / 1000);
				ImageView iv = (ImageView) left.findViewById(R.id.iv_goods_img1);
				Glide.with(getContext()).load(info1.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(iv);
				((TextView)left.findViewById(R.id.tv_goods_desc1)).setText(info1.getName());
				((TextView)left.findViewById(R.id.goods_tuanggou_price1)).setText("¥" + info1.getPrice());
	
				TextView oldPriceTV = (TextView) left.findViewById(R.id.goods_old_price1);
				DensityUtil.setTextPaint(oldPriceTV);
				oldPriceTV.setText("¥" + info1.getMarketPrice());
			} else {
				left.setVisibility(View.INVISIBLE);
			}
			
			if (info2 != null){
				((RemainTimeLayout)right.findViewById(R.id.remain_layout2)).updateTime(info2.getRemainTime() / 1000);
				ImageView iv = (ImageView) right.findViewById(R.id.iv_goods_img2);
				Glide.with(getContext()).load(info2.getImageUrl()).into(iv);
				((TextView)right.findViewById(R.id.tv_goods_desc2)).setText(info2.getName());
				((TextView)right.findViewById(R.id.goods_tuanggou_price2)).setText("¥" + info2.getPrice());
	
				TextView oldPriceTV = (TextView) right.findViewById(R.id.goods_old_price2);
				DensityUtil.setTextPaint(oldPriceTV);
				oldPriceTV.setText("¥" + info2.getMarketPrice());
			} else {
				right.setVisibility(View.INVISIBLE);
			}
		}

		
		@Override
		public int getCount() {
			if (list != null && list.size() > 0){
				return list.size();
			}else{
				return 0;
			}
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View)object);
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(list.get(position));
			return list.get(position);
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		/**
		 * Returns the page's index in the fixed list; a view not in the list yields -1, which
		 * PagerAdapter treats as POSITION_UNCHANGED.
		 */
		@Override
		public int getItemPosition(Object object) {
			return list.indexOf(object);
		}
		
		@Override
		public void onClick(View v) {
			// Empty slots carry a null tag and fail this check; the cast in the start call needs
			// the view's context to be an Activity.
			if (v.getTag() instanceof BaseGoodsInfo){
				BaseGoodsInfo info = (BaseGoodsInfo) v.getTag();
				UBC.trackUserEvent(context, "mall_sale_preferential_click", "goods",String.valueOf(info.getId()));
				GoodsDetailActivity.start((Activity)getContext(), info.getId(), info.getGroupGoodsCommonId());
			}
		}
	}
}
