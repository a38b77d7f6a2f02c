/*
 * Lets the user write a new review of an ordered item, or edit a saved one, with a text, a star
 * rating and pictures from an upload grid. The launch type decides the source of the data: type 1
 * reads plain extras, and any other type copies them from a saved EvaInfoBean and fills in the
 * form. On submit, any pictures are uploaded first. The upload-success message in EvaluateHandler
 * then calls commit, which posts the review. The result message opens OrderEvaluteInfoActivity
 * with this activity's fields, such as name, img, ratingNum, des, list, id and type, and then
 * closes this screen.
 */
package com.sytenia.neighborhood.groupon.orderevaluate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.common.uploadimage.BatchUploadImagesBean;
import com.sytenia.neighborhood.common.uploadimage.UploadPictureManager;
import com.sytenia.neighborhood.groupon.bean.EvaInfoBean;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.PropertyUpLoadImageView;
import com.sytenia.neighborhood.view.RatingBar;

import java.util.List;

/**
* @Description: 订单评价
*/
public class OrderEvaluateActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "OrderEvaluateActivity";

    private RelativeLayout rlBack;
    private TextView tvTitle;
    private ImageView orderEvaluteImg;
    private TextView orderEvaluteName;
    private RatingBar orderEvaluteRatingBar;
    private EditText orderEvaluteEdt;
    private Button orderEvaleteSubmit;
    /**
     * Starts at 5 and is changed by the rating listener or, when editing, by the saved score;
     * commit truncates it to an int before sending.
     */
    private float ratingNum = 5; // 评价
    private Handler handler;
    private String name; // 订单名称
    private String img; // 订单图片
    private int id; // 订单商品id
    private int buyId; // 买家id
    private PropertyUpLoadImageView gvUploadimage;
    private List<UserImage> list;
    private JsonThread commitThread;
    private String des; // 评价描述
    /**
     * The initializer is always overwritten in initData with the intent value, or with -1 if the
     * extra is missing. Only 1 selects the new-review branch. The value is sent unchanged with the
     * review and passed on to the info screen.
     */
    private int type = 1; // 判断 是否是 从订单评价中进入 还是从从订单评价信息中初入  0  为 订单评价信息
    private EvaInfoBean bean;
    /**
     * Stays -1 for a new review; only the edit branch sets it from the saved bean before it is
     * sent with the review.
     */
    private int evaId = -1; // 评价id

    /**
     * Pass type 1 here so that initData reads these extras; any other type makes initData read a
     * "list" bean, which this intent does not carry.
     */
    public static void startActivity(Activity context, String name, String img, int id, int buyId, int type) {
        Intent intent = new Intent(context, OrderEvaluateActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("img", img);
        intent.putExtra("id", id);
        intent.putExtra("buyid", buyId);
        intent.putExtra("type", type);
        StaticMethod.startActivity(context, intent);
    }

    /**
     * Opens the form for a saved review; initData reads the bean back from the "list" extra with
     * getSerializableExtra, and any aType other than 1 selects the edit branch.
     */
    public static void startActivity(Activity context, EvaInfoBean bean, int aType) {
        Intent intent = new Intent(context, OrderEvaluateActivity.class);
        intent.putExtra("type", aType);
        intent.putExtra("list", bean);
        StaticMethod.startActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to run first, because initData and initEvent use the views it looks up.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        setContentView(R.layout.activity_order_evaluate);

        orderEvaluteImg = (ImageView) findViewById(R.id.order_evalute_img);
        orderEvaluteName = (TextView) findViewById(R.id.order_evalute_name);
        orderEvaluteRatingBar = (RatingBar) findViewById(R.id.order_evalute_ratingBar);
        orderEvaluteEdt = (EditText) findViewById(R.id.order_evalute_edt);
        orderEvaleteSubmit = (Button) findViewById(R.id.order_evalete_submit);
        gvUploadimage = (PropertyUpLoadImageView) findViewById(R.id.gv_uploadimage);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
    }

    private void initData() {
        tvTitle.setText(R.string.order_elaluate);
        handler = new EvaluateHandler(this);
        // Puts the upload view's own image at the left and sets up its grid with three columns
        // before any pictures are added.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.LEFT;
        gvUploadimage.getUpload_imageview().setLayoutParams(params);
        gvUploadimage.getGvImages().setNumColumns(3);
        gvUploadimage.setImg_nu(6);
        gvUploadimage.isSinglePhone(false, true);

        type = getIntent().getIntExtra("type", -1);

        if (type == 1) {
            name = getIntent().getStringExtra("name");
            img = getIntent().getStringExtra("img");
            id = getIntent().getIntExtra("id", -1);
            buyId = getIntent().getIntExtra("buyid", -1);
            getData();
        } else {
            // Copies the order fields and the review id from the saved bean, so that the
            // resubmitted review points at the same item and review.
            bean = (EvaInfoBean) getIntent().getSerializableExtra("list");
            name = bean.getGoodsSpecName();
            img = bean.getGoodsImgUrl();
            id = bean.getOrderGoodsId();
            buyId = bean.getBuyerId();
            list = bean.getList();
            evaId = bean.getId();
            getData();
            orderEvaluteEdt.setText(bean.getContent());
            // Sets both the field and the bar, so submitting without touching the stars keeps the
            // saved score.
            ratingNum = bean.getSevalDesccredit();
            orderEvaluteRatingBar.setStar(ratingNum);
            gvUploadimage.setList(list);
        }
    }

    private void initEvent() {
        rlBack.setOnClickListener(this);
        orderEvaleteSubmit.setOnClickListener(this);
        orderEvaluteRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                ratingNum = ratingCount;
            }
        });
    }

    private void getData() {
        orderEvaluteName.setText(name);
        Glide.with(this).load(img).placeholder(R.drawable.widget_dpic_loading).into(orderEvaluteImg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.order_evalete_submit:
                getEvaluate();
                break;
            default:
                break;
        }
    }

    private void getEvaluate() {
        des = orderEvaluteEdt.getText().toString();
        list = gvUploadimage.getImagelist();
        // Only the text is required; empty text shows a toast and sends nothing, while the rating
        // and pictures may stay at their defaults.
        if (TextUtils.isEmpty(des)) {
            ToastUtil.showShortToast(this, R.string.please_enter_des);
        } else {
            showProgressDialog();
            // With pictures, the upload runs first and message 125 in the handler calls commit
            // later; without pictures, commit runs at once.
            if (list != null && list.size() > 0) {
                BatchUploadImagesBean bean = new BatchUploadImagesBean(list, false);
                UploadPictureManager.uploadingImages(getRequestQueue(), handler, bean);
            } else {
                commit();
            }
        }
    }

    private void commit() {
        // Joins the picture ids with commas and no trailing comma, so ids 3, 7 and 9 give "3,7,9";
        // with no pictures an empty string is sent.
        String id1 = "";
        // Read again from the grid so the ids sent match the grid's images as they are now.
        list = gvUploadimage.getImagelist();
        // The cast drops the fraction, so a rating of 4.5 is sent as 4.
        int ratNum = (int) ratingNum;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                id1 = id1 + list.get(i).getId();
                if (i != list.size() - 1) {
                    id1 = id1 + ",";
                }
            }
        }
        showProgressDialog();
        // Stops any earlier submit thread so that only the newest request reports back to the
        // handler.
        stopHttpThread(commitThread);
        commitThread = JsonThreadFactory.getAddEvaluate(getRequestQueue(), handler, id, ratNum, des, buyId, id1,evaId, type);
        startHttpThread(commitThread);
    }

    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
        // Hands every activity result to the upload view, which handles the pictures the user
        // picked.
        if (gvUploadimage != null)
            gvUploadimage.onActivityResult(arg0, arg1, arg2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A static nested class holds no hidden reference to the activity; the activity is passed into
     * each handleMessage call instead.
     */
    private static class EvaluateHandler extends StaticHandler<OrderEvaluateActivity> {
        public EvaluateHandler(OrderEvaluateActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, OrderEvaluateActivity activity) {
            switch (msg.what) {
                // Upload success: commit reads the grid again and posts the review with the
                // picture ids.
                case 125: // 图片上传成功
                    activity.commit();
                    break;
                // Upload failure: the progress dialog is closed and nothing is posted, so the user
                // can submit again.
                case 126: // 图片上传失败
                    activity.hideProgressDialog();
                    ToastUtil.showShortToast(NeighborApplication.getInstance(), "图片上传失败!");
                    break;

                case 1021000: // 提交评价结果
                    activity.hideProgressDialog();
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        PropertyBaseBean base = (PropertyBaseBean) data.getObg();
                        if (base.isResult()) {

                            StaticMethod.startDetectRPService(activity, false, "6");

                            ToastUtil.showShortToast(NeighborApplication.getInstance(), base.getMessage());
                            // On an accepted review, opens the info screen with the values just
                            // submitted and closes this form, so Back does not return to it.
                            OrderEvaluteInfoActivity.startActivity(activity, activity.name, activity.img, activity.ratingNum, activity.des, activity.list, activity.id, activity.type);
                            activity.finish();
                        } else {
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), base.getMessage());
                        }
                    } else {
                        // The request itself failed, so a generic failure toast is shown and the
                        // form stays open.
                        ToastUtil.showShortToast(NeighborApplication.getInstance(), R.string.advice_repair_fail);
                    }
                    break;
            }
        }
    }
}
