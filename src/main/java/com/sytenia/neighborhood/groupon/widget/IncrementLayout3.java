/*
 * A three-image value-added service tile in which the first three items of a MainGoodsInfo each
 * get their own ImageView. updateItem stores the info and loads the three images in order. A tap
 * on any image logs a click event with the matching item's id and opens that item's service URL
 * and title in WebViewActivity.
 */
package com.sytenia.neighborhood.groupon.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.mainactivity.WebViewActivity;
import com.sytenia.neighborhood.model.groupon.MainGoodsInfo;
import com.sytenia.neighborhood.ubc.UBC;

/**
 * 增值服务页面第三种样式
 */

public class IncrementLayout3 extends LinearLayout implements GrouponUI, View.OnClickListener{

    private Context context;

    public IncrementLayout3(Context context) {
        super(context);
        this.context = context;
    }

    public IncrementLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**三个图片*/
    private ImageView mIvGoods1, mIvGoods2, mIvGoods3;
    /**图片以及超链接url*/
    private MainGoodsInfo mServicesInfos;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Found only after inflation finishes, so updateItem and clicks depend on this having run;
        // all three images share this object as their click listener.
        mIvGoods1 = (ImageView) findViewById(R.id.iv_increment1);
        mIvGoods2 = (ImageView) findViewById(R.id.iv_increment2);
        mIvGoods3 = (ImageView) findViewById(R.id.iv_increment3);
        mIvGoods1.setOnClickListener(this);
        mIvGoods2.setOnClickListener(this);
        mIvGoods3.setOnClickListener(this);
    }


    @Override
    public void updateItem(MainGoodsInfo item) {
        // Reads indexes 0, 1 and 2, so getItems must hold at least three entries; any further
        // entries are ignored.
        mServicesInfos = item;
        Glide.with(getContext())
                .load(mServicesInfos.getItems().get(0).getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(mIvGoods1);
        Glide.with(getContext())
                .load(mServicesInfos.getItems().get(1).getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(mIvGoods2);
        Glide.with(getContext())
                .load(mServicesInfos.getItems().get(2).getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(mIvGoods3);
    }

    @Override
    public void onClick(View v) {
        // Identity checks map the tapped view to its item: mIvGoods1 to index 0, mIvGoods2 to
        // index 1 and mIvGoods3 to index 2. A view can match at most one of them, so only one
        // branch runs per tap. Each branch casts the view's context to Activity, so the tile must
        // live in an Activity.
        if(v == mIvGoods1){
            String url = mServicesInfos.getItems().get(0).getServiceUrl();
            String title = mServicesInfos.getItems().get(0).getName();
            UBC.trackUserEvent(context, "mall_sale_value_click", "third", String.valueOf(mServicesInfos.getItems().get(0).getId()));
            WebViewActivity.start((Activity) getContext(), url, mServicesInfos.getItems().get(0).getImageUrl(),
                    "0", title, true);
        }
        if(v == mIvGoods2){
            String url2 = mServicesInfos.getItems().get(1).getServiceUrl();
            String title = mServicesInfos.getItems().get(1).getName();
            UBC.trackUserEvent(context, "mall_sale_value_click", "third", String.valueOf(mServicesInfos.getItems().get(1).getId()));
            WebViewActivity.start((Activity) getContext(), url2, mServicesInfos.getItems().get(1).getImageUrl(),
                    "0", title, true);
        }
        // The third image uses index 2 for its URL, its title, its tracked id and its image.
        if(v == mIvGoods3){
            String url3 = mServicesInfos.getItems().get(2).getServiceUrl();
            String title = mServicesInfos.getItems().get(2).getName();
            UBC.trackUserEvent(context, "mall_sale_value_click", "third", String.valueOf(mServicesInfos.getItems().get(2).getId()));
            WebViewActivity.start((Activity) getContext(), url3, mServicesInfos.getItems().get(2).getImageUrl(),
                    "0", title, true);
        }
    }

    @Override
    public ITEM_TYPE getUiType() {
        return null;
    }
}
