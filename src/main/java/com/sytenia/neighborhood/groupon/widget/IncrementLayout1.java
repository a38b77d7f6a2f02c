/*
 * A one-image value-added service tile. After inflation it binds its ImageView, and updateItem
 * stores the MainGoodsInfo and loads the first item's image. A tap logs a click event with that
 * item's id and opens the item's service URL in WebViewActivity.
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
 * 增值服务页面第一种样式
 */

public class IncrementLayout1 extends LinearLayout implements GrouponUI, View.OnClickListener{

    private Context context;

    public IncrementLayout1(Context context) {
        super(context);
        this.context = context;
    }

    public IncrementLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**单个图片*/
    ImageView mIvGoods1;

    /**图片以及超链接url*/
    MainGoodsInfo mServicesInfos;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation finishes, so mIvGoods1 is null before this point
        // and updateItem must be called later.
        mIvGoods1 = (ImageView) findViewById(R.id.iv_increment);
        mIvGoods1.setOnClickListener(this);
    }


    @Override
    public GrouponUI.ITEM_TYPE getUiType() {
        return GrouponUI.ITEM_TYPE.TYPE_INCREMENT_1;
    }

    @Override
    public void updateItem(MainGoodsInfo item) {
        // Only index 0 of getItems is read, so the list needs at least one entry; RESOURCE caches
        // the final decoded image on disk.
        mServicesInfos = item;
        Glide.with(getContext())
                .load(mServicesInfos.getItems().get(0).getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(mIvGoods1);
    }

    @Override
    public void onClick(View v) {
        // Uses the item stored by the last updateItem call; the view's context must be an Activity
        // for the cast below.
        String url = mServicesInfos.getItems().get(0).getServiceUrl();
        String title = mServicesInfos.getItems().get(0).getName();
        UBC.trackUserEvent(context, "mall_sale_value_click", "third", String.valueOf(mServicesInfos.getItems().get(0).getId()));
        WebViewActivity.start((Activity) getContext(), url, mServicesInfos.getItems().get(0).getImageUrl(), "0", title, true);
    }
}
