/*
 * Lets the user write a neighbourhood post, pick its type from a grid, optionally attach up to six
 * images, and submit it. A post with images first uploads them through UploadPictureManager and
 * only sends the post once mHandler hears the upload succeeded. A post without images is sent at
 * once. The type list comes from the launching intent, and the progress dialog opened in submit is
 * closed by every handler branch.
 */
package com.sytenia.neighborhood.community;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.uploadimage.BatchUploadImagesBean;
import com.sytenia.neighborhood.common.uploadimage.UploadPictureManager;
import com.sytenia.neighborhood.community.adapter.PostedTypeAdpater;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.Customertype;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.PropertyUpLoadImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发贴
 */
public class PostedActvity extends BaseActivity implements View.OnClickListener{
    private ImageView iv_back;
    private TextView tv_title;
    private EditText et_posted_content;
    private PropertyUpLoadImageView gv_uploadimage;
    private GridView ly_post_type;
    private TextView btn_submit;
    /**
     * Type list from the "NeighborTitle" extra, minus its first entry; the adapter reads from this
     * same list.
     */
    List<Customertype> neighborTitle;
    private PostedTypeAdpater mAdapter;
    private JsonThread mJsonThread;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posted);
        neighborTitle = (List<Customertype>) getIntent().getSerializableExtra("NeighborTitle");
        // The extra must be a non-empty list, because its first entry is dropped before the types
        // are shown.
        neighborTitle.remove(0);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_all_action_bar_back);
        tv_title = (TextView) findViewById(R.id.tv_all_action_bar_title);
        et_posted_content = (EditText) findViewById(R.id.et_posted_content);
        gv_uploadimage = (PropertyUpLoadImageView) findViewById(R.id.gv_uploadimage);
        gv_uploadimage.setBackgroundResource(R.color.white_color);
        ly_post_type = (GridView) findViewById(R.id.ly_post_type);
        btn_submit = (TextView) findViewById(R.id.btn_submit);
    }

    private void initData(){
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText(R.string.nearby_title_fatie);
        gv_uploadimage.setImg_nu(6);
        mAdapter = new PostedTypeAdpater(this, neighborTitle);
        ly_post_type.setAdapter(mAdapter);
        ly_post_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.setSelected(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        // Runs after setAdapter, since the method returns without resizing when the grid has no
        // adapter.
        setListViewHeightBasedOnChildren(ly_post_type);
    }

    /**
     * Sets the grid's height to the sum of one item height per row, measuring only the first item
     * of each three-column row; for example 7 items measure positions 0, 3 and 6, giving three
     * rows.
     */
    public void setListViewHeightBasedOnChildren(GridView listView) {
        // 获取listview的适配器
        BaseAdapter listAdapter = (BaseAdapter) listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // 固定列数，每行只计算第一个item的高度
        int col = 3;
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i += col) {
            // 获取listview的每一个item
            View listItem = listAdapter.getView(i, null, listView);
            // Zero specs mean unspecified, so each item reports its natural height.
            listItem.measure(0, 0);
            // 获取item的高度和
            totalHeight += listItem.getMeasuredHeight();
        }
        // 获取listview的布局参数
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // 设置高度
        params.height = totalHeight;
        // 设置参数
        listView.setLayoutParams(params);
    }

    private void setListener(){
        iv_back.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit :
                submit();
                break;
            case R.id.iv_all_action_bar_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Validates the text, opens the progress dialog, then either uploads images first or posts
     * directly.
     */
    private void submit(){
        String content = et_posted_content.getText().toString();
        if (TextUtils.isEmpty(content)){
            ToastUtil.showShortToast(this,"请输入贴子内容！");
            return;
        }
        // The length is counted before trimming, while addNeighbor sends the trimmed text.
        if (content.length() < 4 || content.length() > 500){
            ToastUtil.showShortToast(this,"贴子内容需在4-500个字范围内！");
            return;
        }
        List<UserImage> imagelist = gv_uploadimage.getImagelist();
        showProgressDialog();
        // With images, the upload reports back to mHandler, and code 125 there continues with
        // addNeighbor.
        if (imagelist != null && imagelist.size() > 0){
            BatchUploadImagesBean bean = new BatchUploadImagesBean(imagelist,false);
            UploadPictureManager.uploadingImages(getRequestQueue(),mHandler,bean);
        }else{
            addNeighbor();
        }
    }
    /**
     * Builds the form parameters and starts the add-post request, whose reply mHandler handles
     * under 10002004.
     */
    private void addNeighbor(){
        // Any earlier request thread goes to stopHttpThread before the reference is replaced.
        stopHttpThread(mJsonThread);
        List<Bean> stringParams = new ArrayList<>();

        List<UserImage> imagelist = gv_uploadimage.getImagelist();
        if (imagelist != null){
            String fileInfoIdList ="";
            for (int i = 0; i < imagelist.size(); i++) {
                UserImage userImage = imagelist.get(i);
                // Joins ids with commas and no trailing comma, so ids 5 and 8 give "5,8"; an empty
                // non-null list sends an empty string.
                if(i == imagelist.size()-1){
                    fileInfoIdList += userImage.getId();
                }else{
                    fileInfoIdList += userImage.getId() + ",";
                }
            }
            stringParams.add(new Bean("fileInfoIdList",fileInfoIdList));
        }
        stringParams.add(new Bean("content",et_posted_content.getText().toString().trim()));
        stringParams.add(new Bean("phone", NeighborApplication.getInstance().getUser_2().getUsername()));
        // Uses the position last set by a grid click to pick the type value.
        stringParams.add(new Bean("type", mAdapter.getItem(mAdapter.getSelected()).getVal()));

        //公用请求体
        stringParams.add(PropertyParams.getTimetstampBean());
        mJsonThread = new JsonThread(getRequestQueue(), stringParams, PropertyParams.getPropertyHeaderParamsList(), mHandler, HttpConstants.HttpInterfaceType.FLAG_ADDNEIGHBOR);
        startHttpThread(mJsonThread);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards picker results to the upload view, which may not exist yet if results arrive
        // early.
        if (gv_uploadimage != null)
            gv_uploadimage.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Runs on the main thread and receives both upload results and the post reply.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            HttpReturnData input;
            input = (HttpReturnData) msg.obj;
            switch (msg.what) {
                // Closes the dialog, then backs out on success or shows the server's message when
                // the result flag is false.
                case 10002004 : //发布帖子
                    PostedActvity.this.hideProgressDialog();
                    if(input.isSuccess()){
                        PropertyBaseBean obg = (PropertyBaseBean) input.getObg();
                        if(obg.isResult()){
                            ToastUtil.showShortToast(NeighborApplication.getInstance(),"提交成功");
                            onBackPressed();
                        }else{
                            ToastUtil.showShortToast(NeighborApplication.getInstance(),obg.getMessage());
                        }
                    }else{
                        ToastUtil.showShortToast(NeighborApplication.getInstance(),"提交失败");
                    }

                    break;
                // All images uploaded, so the post itself can now be sent; the dialog stays open
                // until 10002004 or 126.
                case 125: // 图片上传成功
                    addNeighbor();
                    break;
                case 126: // 图片上传失败
                    PostedActvity.this.hideProgressDialog();
                    ToastUtil.showShortToast(NeighborApplication.getInstance(),"图片上传失败!");
                    break;
            }
            // Returning false lets the Handler's own handleMessage also run.
            return false;
        }
    });

}
