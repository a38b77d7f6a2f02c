/*
 * Renders one goods section from a MainGoodsInfo in one of two layouts, chosen by getFurtherMore.
 * When that value is 0, one row is inflated per item into a container that is rebuilt on every
 * update. Any other value fills at most two fixed slots and shows a divider and a "more" link.
 * Views are looked up in onFinishInflate, so updateItem must run after inflation. Each goods view
 * carries its BaseGoodsInfo as a tag, and a click on it opens the detail screen. The "more" link
 * opens the goods list; clicks on the fixed slots and on the link are tracked with UBC.
 */
package com.sytenia.neighborhood.groupon.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.groupon.GoodsDetailActivity;
import com.sytenia.neighborhood.groupon.GoodsListActivity;
import com.sytenia.neighborhood.model.groupon.BaseGoodsInfo;
import com.sytenia.neighborhood.model.groupon.MainGoodsInfo;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.Logger;

/**
 * 所有团购 ，猜你喜欢
 */
public class CommonGoodsView extends LinearLayout implements GrouponUI, View.OnClickListener {
    private static final String TAG = "CommonGoodsView";

    TextView mTvMainTitle; //每一块的大标题
    TextView mTvSubtitle;
    /**
     * The two fixed goods slots of the limited mode; updateItem stores each slot's BaseGoodsInfo
     * in its tag, and onClick reads it back from there.
     */
    RelativeLayout mRlGoods1Layout;
    RelativeLayout mRlGoods2Layout;
    ImageView mIvGoodsImg1;
    TextView mTvGoodsDesc1;
    TextView mTvGoodsPrice1;
    TextView mTvGoodsSales1;
    ImageView mIvGoodsImg2;
    TextView mTvGoodsDesc2;
    TextView mTvGoodsSales2;
    TextView mTvGoodsPrice2;
    View mDivider;
    TextView mTvMore;

    private Context context;
    private MainGoodsInfo mGoodsInfos;

    /**
     * goodsView holds the rows of the full-list mode and goodsViewOne holds the two fixed slots;
     * updateItem makes exactly one of them visible.
     */
    private LinearLayout goodsView;
    private LinearLayout goodsViewOne;
    public CommonGoodsView(Context context) {
        super(context);
        this.context = context;

    }

    public CommonGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }



    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These lookups need the inflated children, so they run here rather than in the
        // constructors; the click listeners below depend on the ids being present in the layout.
        mTvMainTitle = (TextView) findViewById(R.id.tv_main_title);
        mTvSubtitle = (TextView) findViewById(R.id.tv_subtitle);
        mRlGoods1Layout = (RelativeLayout) findViewById(R.id.rl_goods1);
        mIvGoodsImg1 = (ImageView) findViewById(R.id.iv_goods1);
        mTvGoodsDesc1 = (TextView) findViewById(R.id.tv_goods_desc1);
        mTvGoodsPrice1 = (TextView) findViewById(R.id.tv_goods_price1);
        mTvGoodsSales1 = (TextView) findViewById(R.id.tv_goods_salse1);

        mRlGoods2Layout = (RelativeLayout) findViewById(R.id.rl_goods2);
        mIvGoodsImg2 = (ImageView) findViewById(R.id.iv_goods2);
        mTvGoodsDesc2 = (TextView) findViewById(R.id.tv_goods_desc2);
        mTvGoodsPrice2 = (TextView) findViewById(R.id.tv_goods_price2);
        mTvGoodsSales2 = (TextView) findViewById(R.id.tv_goods_salse2);

        mDivider = findViewById(R.id.view_divider);
        mTvMore = (TextView) findViewById(R.id.tv_more);

        goodsView = (LinearLayout) findViewById(R.id.common_goods_layout);
        goodsViewOne = (LinearLayout) findViewById(R.id.goods_layout_one);

        mRlGoods1Layout.setOnClickListener(this);
        mRlGoods2Layout.setOnClickListener(this);
        mTvMore.setOnClickListener(this);
    }

    @Override
    public ITEM_TYPE getUiType() {
        // Reports this view's item type through GrouponUI as TYPE_GOODS_LIST.
        return ITEM_TYPE.TYPE_GOODS_LIST;
    }

    @Override
    public void updateItem(MainGoodsInfo mainGoodsInfo) {

        // A null info is logged and ignored, so the view keeps showing whatever the previous
        // update set.
        if (mainGoodsInfo == null) {
            Logger.e(TAG, "updateItems info can not be null.....");
            return;
        }
        mGoodsInfos = mainGoodsInfo;
        mTvMainTitle.setText(mGoodsInfos.getMainTitle());
        mTvSubtitle.setText(mGoodsInfos.getSubTitle());

        // A value of 0 selects the full-list mode, which shows every item and hides the divider
        // and the "more" link; any other value selects the two-slot mode.
        if (mGoodsInfos.getFurtherMore() == 0) {
            mDivider.setVisibility(View.GONE);
            mTvMore.setVisibility(View.GONE);
            goodsViewOne.setVisibility(View.GONE);
            goodsView.setVisibility(VISIBLE);
            // The container is cleared first so that repeated updates do not append a second copy
            // of the rows.
            goodsView.removeAllViews();
            for (int i = 0; i < mGoodsInfos.getItems().size(); i++) {
                // The row is inflated with no parent, so the layout params on its root are not
                // kept; addView then gives it the container's default params.
                View view = LayoutInflater.from(context)
                        .inflate(R.layout.all_goods_layout, null);
                ImageView ivGoodsImg = (ImageView) view.findViewById(R.id.iv_goods);
                TextView tvGoodsDesc = (TextView) view.findViewById(R.id.tv_goods_desc);
                TextView tvGoodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);
                TextView tvGoodsSales = (TextView) view.findViewById(R.id.tv_goods_salse);
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_goods);

                Glide.with(context).load(mGoodsInfos.getItems().get(i).getImageUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivGoodsImg);
                tvGoodsDesc.setText(mGoodsInfos.getItems().get(i).getName());
                // The price is concatenated after a yen sign exactly as getPrice returns it, for
                // example 12.5 becomes "¥12.5".
                tvGoodsPrice.setText("¥" + mGoodsInfos.getItems().get(i).getPrice());
                // The sale count is turned into a string with +"" and placed into the goods_saled
                // format resource.
                tvGoodsSales.setText(context.getString(R.string.goods_saled,mGoodsInfos.getItems().get(i).getSaleNum()+""));
                relativeLayout.setTag(mGoodsInfos.getItems().get(i));

                goodsView.addView(view);
                // Rows in the full-list mode open the detail screen directly, without a UBC event;
                // the cast requires this view to live inside an Activity.
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseGoodsInfo goodsInfo = (BaseGoodsInfo) view.getTag();
                        GoodsDetailActivity.start((Activity) getContext(), goodsInfo.getId(), goodsInfo.getGroupGoodsCommonId());
                    }
                });
            }
        } else {
            goodsViewOne.setVisibility(VISIBLE);

            mDivider.setVisibility(View.VISIBLE);
            mTvMore.setVisibility(View.VISIBLE);
            goodsView.setVisibility(View.GONE);

            BaseGoodsInfo goodsInfo1 = null;
            BaseGoodsInfo goodsInfo2 = null;

            // Slots are filled from the first two items only: an empty list hides both slots, one
            // item hides slot 2, and a third or later item is never shown.
            if (mGoodsInfos.getItems().size() == 1) {
                goodsInfo1 = mGoodsInfos.getItems().get(0);
            } else if (mGoodsInfos.getItems().size() > 1) {
                goodsInfo1 = mGoodsInfos.getItems().get(0);
                goodsInfo2 = mGoodsInfos.getItems().get(1);
            }

            if (goodsInfo1 != null) {
                Glide.with(getContext()).load(goodsInfo1.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mIvGoodsImg1);

                mTvGoodsDesc1.setText(goodsInfo1.getName());
                mTvGoodsPrice1.setText("¥" + goodsInfo1.getPrice());
                mTvGoodsSales1.setText(getContext().getString(R.string.goods_saled,goodsInfo1.getSaleNum()+""));

                mRlGoods1Layout.setTag(goodsInfo1);
                mRlGoods1Layout.setVisibility(VISIBLE);
            } else {
                // Hiding the slot keeps an empty card from showing old data from an earlier
                // update.
                mRlGoods1Layout.setVisibility(GONE);
            }

            if (goodsInfo2 != null) {
                Glide.with(getContext()).load(goodsInfo2.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(mIvGoodsImg2);
                mRlGoods2Layout.setTag(goodsInfo2);
                mRlGoods2Layout.setVisibility(VISIBLE);

                mTvGoodsDesc2.setText(goodsInfo2.getName());
                mTvGoodsPrice2.setText("¥" + goodsInfo2.getPrice());
                mTvGoodsSales2.setText(getContext().getString(R.string.goods_saled,goodsInfo2.getSaleNum()+""));

            } else {
                mRlGoods2Layout.setVisibility(GONE);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Both fixed slots share this branch; the item comes from the tag that updateItem set, and
        // its id is sent as the tracking value.
        if (view == mRlGoods1Layout || view == mRlGoods2Layout) {
            BaseGoodsInfo goodsinfo = (BaseGoodsInfo) view.getTag();
            UBC.trackUserEvent(context, "mall_sale_goods_click", "goods", String.valueOf(goodsinfo.getId()));
            GoodsDetailActivity.start((Activity) getContext(), goodsinfo.getId(), goodsinfo.getGroupGoodsCommonId());
        }

        if (view == mTvMore) {
            UBC.trackUserEvent(context, "mall_sale_more_goods_click");
            Intent intent = new Intent(getContext(), GoodsListActivity.class);
            // The goods list is started through StaticMethod rather than by calling startActivity
            // on the Activity directly.
            StaticMethod.startActivity((Activity) getContext(), intent);
        }
    }

}
