/*
 * Collects the photos for one VIP application kind, uploads them in a batch, then submits their
 * URLs as a form. The kind comes from the launching intent and selects both the title and the item
 * list. Tapping an item records its position, and the camera or gallery result is written back
 * into that item's path. Submitting first checks every item, and for kind 1 also the signature,
 * before the batch upload. Upload message 125 triggers submitForm, and server reply 1080201 closes
 * the screen with RESULT_OK on success. lastUploadItemList and curSelectPos carry state across
 * these asynchronous steps.
 */
package com.sytenia.neighborhood.myself.vipmonth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseKActivity;
import com.sytenia.neighborhood.common.uploadimage.BatchUploadImagesBean;
import com.sytenia.neighborhood.common.uploadimage.UploadPictureManager;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.BaseResponse;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.utils.ListUtils;
import com.sytenia.neighborhood.utils.PickerImageLoader;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo810.cameracardcrop.CropActivity;

public class VipFormActivity extends BaseKActivity {
    private TextView tvRelationExpress;

    /**
     * Path of the signed relation proof returned by VipSignatureActivity. It stays empty until a
     * signature is saved, which blocks submission for kind 1.
     */
    private String signImgPath = "";

    /**
     * The caller receives this request code, with RESULT_OK set only after the server accepts the
     * form.
     */
    public static final int REQUEST_VIP_ACT = 4;

    private static final String EXTRA_AUTH_KIND = "EXTRA_AUTH_KIND";

    private VipAuthItemAdapter vipAuthItemAdapter;

    /**
     * 0 is self, 1 is relational and 2 is company, as mapped by VipAuthHelper.getItemsByKind; the
     * value also indexes the title array.
     */
    private int authKind;

    /**
     * Position of the last tapped item. Camera and gallery results are written into this slot.
     */
    private int curSelectPos = 0;

    private static final int REQUEST_TAKE_PHOTO = 5; //证件拍照
    private static final int REQUEST_IMAGE_PICKER = 6;  //相册选择

    public static void start(Activity activity, int authKind) {
        Intent intent = new Intent(activity, VipFormActivity.class);
        intent.putExtra(EXTRA_AUTH_KIND, authKind);
        activity.startActivityForResult(intent, REQUEST_VIP_ACT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_vip_form;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // ImagePicker.getInstance() is shared, so its crop settings are applied on each entry to
        // this screen.
        setImagePickerOptions();
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvRelationExpress = view.findViewById(R.id.tv_relation_express);
        // A missing extra defaults to 0, the self kind.
        authKind = getIntent().getIntExtra(EXTRA_AUTH_KIND, 0);
        setTitleByKind(authKind, tvTitle);
        View vRelationExpress = findViewById(R.id.v_relation_express);
        // Only kind 1 shows the relation proof entry that opens the signature screen.
        vRelationExpress.setVisibility(1 == authKind ? View.VISIBLE : View.GONE);
        vRelationExpress.setOnClickListener(v -> VipSignatureActivity.start(VipFormActivity.this));
        RecyclerView rvList = view.findViewById(R.id.lv_list);
        // The adapter holds these same item objects in the same order, so a click position indexes
        // both authItems and the adapter data.
        ArrayList<VipAuthHelper.AuthItem> authItems = VipAuthHelper.getItemsByKind(authKind);
        vipAuthItemAdapter = new VipAuthItemAdapter(authItems);
        rvList.setAdapter(vipAuthItemAdapter);
        vipAuthItemAdapter.setOnItemClickListener((adapter, view1, position) -> {
            curSelectPos = position;
            showActionSheetDialog(authItems.get(position).getName());
        });
        findViewById(R.id.btn_add_request).setOnClickListener(v -> uploadPictures());
    }

    /**
     * Items sent in the last upload. submitForm reads their URLs after the upload finishes, so
     * this list bridges the two steps.
     */
    private List<VipAuthHelper.AuthItem> lastUploadItemList;

    private void uploadPictures() {
        // A copy, so appending the signature item below adds no row to the adapter.
        lastUploadItemList = new ArrayList<>(vipAuthItemAdapter.getData());
        // Checks items in adapter order and stops at the first one without a photo, naming it in
        // the toast.
        for (int i = 0; i < lastUploadItemList.size(); i++) {
            VipAuthHelper.AuthItem lastAuthItem = lastUploadItemList.get(i);
            if (!lastAuthItem.isAuthSuccess()) {
                ToastUtil.showShortToast(this, "请选择：" + lastAuthItem.getName());
                return;
            }
        }
        if (authKind == 1) {
            if (TextUtils.isEmpty(signImgPath)) {
                ToastUtil.showShortToast(this, "请签署关系证明");
                return;
            }
            // Kind 1 only: the signature is sent as one more item typed KINSHIP_SIGN, so the same
            // batch upload fills in its URL.
            VipAuthHelper.AuthItem signAuthItem = new VipAuthHelper.AuthItem("sign", VipAuthHelper.AuthType.KINSHIP_SIGN);
            signAuthItem.setPath(signImgPath);
            lastUploadItemList.add(signAuthItem);
        }
        showProgressDialog();
        // Upload results come back to httpHandler as message 125 or 126 and are handled in
        // handleHttpMessage.
        BatchUploadImagesBean batchUploadImagesBean = new BatchUploadImagesBean(lastUploadItemList, false);
        UploadPictureManager.uploadingImages(getRequestQueue(), httpHandler, batchUploadImagesBean);
    }

    @Override
    protected void handleHttpMessage(Message message) {
        super.handleHttpMessage(message);
        // 125 moves on to submitForm; the progress dialog stays open until the form reply arrives.
        if (message.what == 125) {
            submitForm();
        } else if (message.what == 126) {
            // 126 carries no HttpReturnData, so it never reaches dispatchHttpMessage.
            hideProgressDialog();
            ToastUtil.showShortToast(this, "上传图片失败");
        }
    }

    @Override
    protected void dispatchHttpMessage(BaseKActivity activity, int what, HttpReturnData data) {
        super.dispatchHttpMessage(activity, what, data);
        // Reply to addParkVipMonth; the dialog opened before the upload is hidden on any reply
        // with this code.
        if (what == 1080201) {
            hideProgressDialog();
            Object obg = data.getObg();
            // A payload of any other type is ignored, which leaves the screen open with no
            // message.
            if (obg instanceof BaseResponse) {
                BaseResponse baseResponse = (BaseResponse) obg;
                if (baseResponse.isResult()) {
                    ToastUtil.showShortToast(activity, "申请成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showShortToast(activity, baseResponse.getMessage());
                }
            }
        }
    }

    //请求接口，提交表单
    private void submitForm() {
        if (ListUtils.isEmpty(lastUploadItemList)) {
            ToastUtil.showShortToast(this, "请上传相关图片");
            return;
        }
        ArrayList<Bean> beanArrayList = new ArrayList<>();
        // The server's type is one-based: kind 0 is sent as 1 and kind 2 as 3.
        beanArrayList.add(new Bean("type", String.valueOf(authKind + 1)));
        List<VipAuthHelper.AuthItem> temp = new ArrayList<>(lastUploadItemList);
        // Each AuthType maps to one form field. Example: kind 0 sends type=1 plus the owner ID
        // front, owner ID back, driving license and stall fields, five beans in all.
        for (VipAuthHelper.AuthItem authItem : temp) {
            //ownerDentityFrontPhoto
            if (authItem.getAuthType() == VipAuthHelper.AuthType.OWNER_ID_FRONT) {
                beanArrayList.add(new Bean("ownerDentityFrontPhoto", authItem.getUrl()));
            }
            //ownerDentityBackPhoto
            else if (authItem.getAuthType() == VipAuthHelper.AuthType.OWNER_ID_BACK) {
                beanArrayList.add(new Bean("ownerDentityBackPhoto", authItem.getUrl()));
            }
            //drivingLicensePhoto
            else if (authItem.getAuthType() == VipAuthHelper.AuthType.DRIVING_LICENSE) {
                beanArrayList.add(new Bean("drivingLicensePhoto", authItem.getUrl()));
            }
            //stallPhoto
            else if (authItem.getAuthType() == VipAuthHelper.AuthType.STALL_PHOTO) {
                beanArrayList.add(new Bean("stallPhoto", authItem.getUrl()));
            }
            //businessLicensePhoto
            else if (authItem.getAuthType() == VipAuthHelper.AuthType.BUSINESS_LICENSE) {
                beanArrayList.add(new Bean("businessLicensePhoto", authItem.getUrl()));
            }
            //vehicleOwnershipPhoto
            else if (authItem.getAuthType() == VipAuthHelper.AuthType.VEHICLE_OWNER_SHIP) {
                beanArrayList.add(new Bean("vehicleOwnershipPhoto", authItem.getUrl()));
            }
            //kinsfolkDentityFrontPhoto
            else if (authItem.getAuthType() == VipAuthHelper.AuthType.KINSFOLK_FRONT) {
                beanArrayList.add(new Bean("kinsfolkDentityFrontPhoto", authItem.getUrl()));
            }
            //kinsfolkDentityBackPhoto
            else if (authItem.getAuthType() == VipAuthHelper.AuthType.KINSFOLK_BACK) {
                beanArrayList.add(new Bean("kinsfolkDentityBackPhoto", authItem.getUrl()));
            }
            //kinshipCertificatePhoto
            else if (authItem.getAuthType() == VipAuthHelper.AuthType.KINSHIP_SIGN) {
                beanArrayList.add(new Bean("kinshipCertificatePhoto", authItem.getUrl()));
            }
        }
        // The reply is handled under code 1080201 in dispatchHttpMessage.
        startHttpThread(JsonThreadFactory.addParkVipMonth(getRequestQueue(), httpHandler, beanArrayList));

    }

    /**
     * Opens the card-crop camera with an 855:541 frame and a hint to align the document; the saved
     * path comes back under IMAGE_PATH.
     */
    public void takePhoto() {
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra("ratio_width", 855);
        intent.putExtra("ratio_height", 541);
        intent.putExtra("percent_large", 0.8f);
        intent.putExtra("mask_color", 0x2f000000);
        intent.putExtra("rect_corner_color", 0xff00ff00);
        intent.putExtra("text_color", 0xffffffff);
        intent.putExtra("hint_text", "请将方框对准证件拍照");
        // A millisecond timestamp gives each shot its own file name under cacheDir/ids.
        String path = getApplicationContext().getCacheDir() + "/ids/" + System.currentTimeMillis() + ".jpg";
        intent.putExtra("IMAGE_PATH", path);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * Choice 0 opens the crop camera and choice 1 opens the gallery; either result lands in the
     * item at curSelectPos.
     */
    private void showActionSheetDialog(String typeDescription) {
        new XPopup.Builder(this)
                .asBottomList(
                        "请选择添加方式", new String[]{"拍照", "从相册选择",}, null,
                        -1, (position, text) -> {
                            if (position == 0) {
                                takePhoto();
                            } else if (position == 1) {
                                startImagePicker();
                            }
                        },
                        R.layout.dialog_bottom_action, R.layout.item_xpopup_adapter_text)
                .show();
    }

    /**
     * authKind indexes the string array directly, so it has to be within the array's bounds.
     */
    private void setTitleByKind(int authKind, TextView titleTextView) {
        String[] vipApplyKinds = getResources().getStringArray(R.array.vip_apply_kinds);
        titleTextView.setText(vipApplyKinds[authKind]);
    }

    @Override
    protected void initData() {
        super.initData();
    }


    /**
     * Binds each item's label and the image at its current path.
     */
    static class VipAuthItemAdapter extends BaseQuickAdapter<VipAuthHelper.AuthItem, BaseViewHolder> {

        public VipAuthItemAdapter(List<VipAuthHelper.AuthItem> data) {
            super(R.layout.item_vip_auth);
            addData(data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VipAuthHelper.AuthItem item) {
            ImageView ivAuthImg = helper.getView(R.id.img_auth);
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.getName());
            // Disk and memory caches are both skipped, so each bind reloads the file from its
            // path.
            Glide.with(getContext())
                    .load(new File(item.getPath()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(ivAuthImg);
        }
    }

    private void startImagePicker() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_IMAGE_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a saved signature, the relation entry gets the edited icon and the returned image
        // path is stored.
        if (requestCode == VipSignatureActivity.REQUEST_SIGNATURE) {
            if (resultCode == RESULT_OK && data != null) {
                tvRelationExpress.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this,
                        R.drawable.ic_auth_edited), null, null, null);
                signImgPath = data.getStringExtra("img");
                ToastUtil.showShortToast(this, "保存签名成功");
            }
        } else if (REQUEST_TAKE_PHOTO == requestCode && data != null) {
            String path = data.getStringExtra("IMAGE_PATH");
            notifyImageChanged(path);
        } else if (requestCode == REQUEST_IMAGE_PICKER && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) { //相册单张选择
            // Only the first selected image is used; the picker is also limited to one.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (ListUtils.isNotEmpty(images)) {
                String path = images.get(0).path;
                notifyImageChanged(path);
            }
        }
    }

    /**
     * Gallery picks are cropped to a fixed 855 by 541 pixel rectangle, the same ratio as the
     * camera frame, so both sources produce matching images.
     */
    private void setImagePickerOptions() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PickerImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setCrop(true);                           //允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);             //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(855);                //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(541);               //裁剪框的高度。单位像素
        imagePicker.setOutPutX(855);                //保存文件的宽度。单位像素
        imagePicker.setOutPutY(541);               //保存文件的高度。单位像素
    }

    private void notifyImageChanged(String path) {
        // Drops the result if the stored position is outside the list.
        if (curSelectPos < 0 || curSelectPos >= vipAuthItemAdapter.getData().size()) {
            return;
        }
        vipAuthItemAdapter.getData().get(curSelectPos).setPath(path);
        // Refreshes only that row, so convert reloads its image.
        vipAuthItemAdapter.notifyItemChanged(curSelectPos);
    }
}
