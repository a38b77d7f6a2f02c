/*
 * Shows a saved review of an order item, which it always fetches from the server by order id.
 * initData starts the fetch, and the LoadingView can start it again after a failure. Message
 * 1021400 reaches EvaHandler, which copies the bean's fields into the activity, and setData then
 * draws them. The header button asks for confirmation, then opens OrderEvaluateActivity in edit
 * mode with the loaded bean and closes this screen.
 */
package com.sytenia.neighborhood.groupon.orderevaluate;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.dialog.CustomDialog;
import com.sytenia.neighborhood.groupon.bean.EvaInfo;
import com.sytenia.neighborhood.groupon.bean.EvaInfoBean;
import com.sytenia.neighborhood.groupon.orderevaluate.adapter.OrderEvaluteinfoAdaoter;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.selectorimage.EditPicListActivity;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.LoadingView;
import com.sytenia.neighborhood.view.RatingBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
* @Description: 评价信息
*/
public class OrderEvaluteInfoActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "OrderEvaluteInfoActivity";
    RelativeLayout rlBack;
    private TextView tvTitle;
    private ImageView orderEvaluteInfoImg;
    private TextView orderEvaluteInfoName;
    private TextView orderEvaluteInfoTxt;
    private RatingBar orderEvaluteInfoRatingBar;
    private GridView orderEvaluteGridview;
    private OrderEvaluteinfoAdaoter adaoter;
    private List<UserImage> list;
    /**
     * Read from the intent, or -1 if missing; only when it is 0 does setData show or hide the edit
     * button according to the bean.
     */
    private int type;
    private int id;
    private TextView tvHeadRightOne;
    private Handler handler;
    private JsonThread evaJs;
    /**
     * Set only by a successful fetch; setIntentEva hands it to the edit screen.
     */
    private EvaInfoBean evaInfoBean;
    private float num;  // 评价分数
    private String des; // 评论的内容
    private String img; // 图片地址
    private String name; // 名称
    private LoadingView loadingView;

    /**
     * The name, img, ratNum, des and list extras are written, but initData reads only type and id,
     * so the screen always shows what the fetch returns.
     */
    public static void startActivity(Activity context, String name, String img, float num, String des, List<UserImage> list, int id, int type) {
        Intent intent = new Intent(context, OrderEvaluteInfoActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("img", img);
        intent.putExtra("ratNum", num);
        intent.putExtra("des", des);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("list", (Serializable) list);
        StaticMethod.startActivity(context, intent);
    }

    public static void startActivity(Activity context, int id, int type) {
        Intent intent = new Intent(context, OrderEvaluteInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        StaticMethod.startActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evalute_info);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvHeadRightOne = (TextView) findViewById(R.id.tv_head_right_one);
        orderEvaluteInfoImg = (ImageView) findViewById(R.id.order_evalute_info_img);
        orderEvaluteInfoName = (TextView) findViewById(R.id.order_evalute_info_name);
        orderEvaluteInfoRatingBar = (RatingBar) findViewById(R.id.order_evalute_info_ratingBar);
        orderEvaluteInfoTxt = (TextView) findViewById(R.id.order_evalute_info_txt);
        orderEvaluteGridview = (GridView) findViewById(R.id.order_evalute_gridview);
        loadingView = (LoadingView) findViewById(R.id.loading);
    }

    private void initData() {
        tvTitle.setText(R.string.order_elaluate_info);
        tvHeadRightOne.setText(R.string.order_elaluate_info_amend);
        handler = new EvaHandler(this);
        // Starts empty, so a grid tap before loading gets an empty list; a successful fetch
        // replaces it with the bean's list.
        list = new ArrayList<>();

        type = getIntent().getIntExtra("type", -1);
        id = getIntent().getIntExtra("id", -1);
        getOrderEva();
    }

    private void initEvent() {
        rlBack.setOnClickListener(this);
        tvHeadRightOne.setOnClickListener(this);
        orderEvaluteGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the picture list at the tapped position over the loaded pictures.
                EditPicListActivity.start(OrderEvaluteInfoActivity.this, position, list, false);
            }
        });

        // Retry path: after a failed load, the loading view calls getOrderEva again with the same
        // id.
        loadingView.setOnLoadingListener(new LoadingView.OnLoadingListener() {
            @Override
            public void onLoading() {
                getOrderEva();
            }
        });
    }

    private void setData() {
        // An adapter is set only when there are pictures; with none, the grid keeps any earlier
        // adapter or stays empty.
        if (list != null && list.size() > 0) {
            adaoter = new OrderEvaluteinfoAdaoter(this, list);
            orderEvaluteGridview.setAdapter(adaoter);
        }
        // Each text or image field is set only when it is non-empty, so a blank value leaves the
        // previous content.
        if (!TextUtils.isEmpty(name)) {
            orderEvaluteInfoName.setText(name);
        }
        if (!TextUtils.isEmpty(img))
            Glide.with(this).load(img).placeholder(R.drawable.widget_dpic_loading).into(orderEvaluteInfoImg);
        if (!TextUtils.isEmpty(des)) {
            orderEvaluteInfoTxt.setText(des);
        }
        // The rating is always applied; with no saved score, num keeps its default of 0.
        orderEvaluteInfoRatingBar.setStar(num);
        if (type == 0) {
            if (evaInfoBean.isEditable()) {
                tvHeadRightOne.setVisibility(View.VISIBLE);
            } else {
                tvHeadRightOne.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_head_right_one:
                setIntentEva();
                break;
            default:
                break;
        }
    }

    private void setIntentEva() {
        // Only the confirm button opens the editor; the cancel button has a null listener and
        // opens nothing.
        new CustomDialog.Builder(this).setTitle(R.string.amend_eva).setPositionButton(R.string.personal_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Type 0 makes the editor take its fields from the bean, including the order goods
                // id set by the handler; finishing here means the editor opens a fresh info screen
                // after a successful submit.
                OrderEvaluateActivity.startActivity(OrderEvaluteInfoActivity.this, evaInfoBean, 0);
                OrderEvaluteInfoActivity.this.finish();
            }
        }).setNegativeButton(R.string.personal_cancel, null).show();
    }

    /**
     * 获取评价信息
     */
    private void getOrderEva() {
        // Stops any running fetch, so a retry leaves only one request reporting to the handler.
        stopHttpThread(evaJs);
        evaJs = JsonThreadFactory.getOrderEva(getRequestQueue(), handler, id);
        startHttpThread(evaJs);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private static class EvaHandler extends StaticHandler<OrderEvaluteInfoActivity> {
        public EvaHandler(OrderEvaluteInfoActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, OrderEvaluteInfoActivity activity) {
            super.handleMessage(msg, activity);
            switch (msg.what) {
                case 1021400: // 评价信息结果
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        EvaInfo info = (EvaInfo) data.getObg();
                        if (info.isResult()) {
                            activity.loadingView.complete(true);
                            // Empties the old list object before the field is pointed at the
                            // bean's list; setData then builds a new adapter over the new list.
                            activity.list.clear();
                            activity.evaInfoBean = info.getData();
                            activity.list = activity.evaInfoBean.getList();
                            activity.name = activity.evaInfoBean.getGoodsSpecName();
                            activity.des = activity.evaInfoBean.getContent();
                            activity.img = activity.evaInfoBean.getGoodsImgUrl();
                            activity.num = activity.evaInfoBean.getSevalDesccredit();
                            // Replaces the bean's order goods id with this screen's id, because
                            // the editor reads it back as the item id it submits.
                            activity.evaInfoBean.setOrderGoodsId(activity.id);
                            activity.setData();
                        } else {
                            // The server refused the request: its message is shown and the loading
                            // view shows a failed state, so the user can retry.
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), info.getMessage());
                            activity.loadingView.complete(false);
                        }
                    } else {
                        // The request itself failed: the edit button is hidden and the loading
                        // view shows a failed state, so the user can retry.
                        activity.tvHeadRightOne.setVisibility(View.GONE);
                        activity.loadingView.complete(false);
                    }
                    break;
            }
        }
    }
}
