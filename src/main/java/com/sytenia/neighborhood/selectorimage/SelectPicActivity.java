/*
 * Shows a bottom menu for taking a photo with the camera or picking images from an album,
 * optionally cropping the image, and hands the resulting image list back to the caller through
 * setResult. The static start helpers pack the single, imagelist, img_nu, iscrop and resultTag
 * extras and launch the activity for a result. onCreate reads those extras back into fields. A
 * button click passes through a permission check before the camera (via CameraUtil) or
 * SelectAlbumActivity is launched. onActivityResult routes on the request code: plain picks are
 * returned at once, while crop flows go through CropImageActivity and come back under
 * IMAGE_CUT_REQUEST_CODE.
 */
package com.sytenia.neighborhood.selectorimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.utils.CameraUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.image.CropImageActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectPicActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key for a single image path: it is read from album and cropper results and written
     * with the camera file's path.
     */
    public static final String IMAGE_PATH = "path";
    public static final String IMAGE_LIST = "imagelist";
    /**
     * Camera and album each have a crop variant; both crop variants lead to CropImageActivity,
     * whose answer returns under IMAGE_CUT_REQUEST_CODE.
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1101;// 拍照
    public static final int SELECT_PIC_BY_PICK_PHOTO = 1102;// 从相册选图
    public static final int SELECT_PIC_BY_TACK_PHOTO_CROP = 1103;// 拍照
    public static final int SELECT_PIC_BY_PICK_PHOTO_CROP = 1104;// 从相册选图
    public static final int IMAGE_CUT_REQUEST_CODE = 1105;
    /**
     * Internal tags passed through the permission check to goTakeOrPickPhoto; they are never used
     * as activity request codes.
     */
    public static final int TO_PIC_PHOTO=100;
    public static final int TO_CAMERA=101;
    private String picPath;
    /**
     * Zero means no tag; a non-zero value is copied into every successful result as the
     * "resultTag" extra so the caller can tell requests apart.
     */
    private int resultTag = 0;
    /**
     * When true, a new image replaces the list's contents instead of being appended, and the album
     * is limited to one image.
     */
    private boolean single = false;
    private boolean iscrop = false;//是否要截图
    /**
     * Taken from the caller's extra and may be null; new images are added to it, and it is
     * returned under IMAGE_LIST.
     */
    private List<UserImage> imagelist  = null;//返回需要用到的图片
    /**
     * Only read on the multi-select album path; onCreate defaults it to 8.
     */
    private int max_img_nu;//最多选几张
    /**
     * Always single with crop; no img_nu is sent, so onCreate falls back to 8. The context must be
     * an Activity because of the cast, and the list must be Serializable.
     */
    public static void startForCorp(Context context, List<UserImage> imagelist, int reqCode) {
        Intent intent = new Intent(context, SelectPicActivity.class);
        intent.putExtra("single", true);
        intent.putExtra("imagelist", (Serializable) imagelist);
        intent.putExtra("iscrop", true);
        ((Activity) context).startActivityForResult(intent, reqCode);
        ((Activity) context).overridePendingTransition(R.anim.ani_pop_alpha_in, R.anim.ani_pop_alpha_out);
    }

    public static void startForCorp(Context context, List<UserImage> imagelist, int reqCode, int resultTag) {
        Intent intent = new Intent(context, SelectPicActivity.class);
        intent.putExtra("single", true);
        intent.putExtra("imagelist", (Serializable) imagelist);
        intent.putExtra("iscrop", true);
        intent.putExtra("resultTag", resultTag);
        ((Activity) context).startActivityForResult(intent, reqCode);
        ((Activity) context).overridePendingTransition(R.anim.ani_pop_alpha_in, R.anim.ani_pop_alpha_out);
    }

    /**
     * Uses a default limit of 8 images.
     */
    public static void start(Context context, boolean single, List<UserImage> imagelist, int reqCode) {
        start(context, single, imagelist, 8, reqCode);
    }

    /**
     * Wraps the one image in a new list so it can be sent as the Serializable imagelist extra.
     */
    public static void start(Context context, boolean single, UserImage img, int reqCode) {
        List<UserImage> imagelist = new ArrayList<UserImage>();
        imagelist.add(img);
        start(context, single, imagelist, 8, reqCode);
    }

    public static void start(Context context, boolean single, List<UserImage> imagelist, int max_img_nu, int reqCode) {
        Intent intent = new Intent(context, SelectPicActivity.class);
        intent.putExtra("img_nu", max_img_nu);
        intent.putExtra("single", single);
        intent.putExtra("imagelist", (Serializable) imagelist);
        ((Activity) context).startActivityForResult(intent, reqCode);
        ((Activity) context).overridePendingTransition(R.anim.ani_pop_alpha_in, R.anim.ani_pop_alpha_out);
    }

    public static void start(Context context, boolean single, List<UserImage> imagelist, int max_img_nu, int reqCode, int resultTag) {
        Intent intent = new Intent(context, SelectPicActivity.class);
        intent.putExtra("img_nu", max_img_nu);
        intent.putExtra("single", single);
        intent.putExtra("resultTag", resultTag);
        intent.putExtra("imagelist", (Serializable) imagelist);
        ((Activity) context).startActivityForResult(intent, reqCode);
        ((Activity) context).overridePendingTransition(R.anim.ani_pop_alpha_in, R.anim.ani_pop_alpha_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_alert_dialog_menu_layout_image);
        // Null when the caller sent no list; the handlers below create one lazily.
        imagelist = (List<UserImage>) getIntent().getSerializableExtra("imagelist");
        single = getIntent().getBooleanExtra("single", false);
        iscrop = getIntent().getBooleanExtra("iscrop", false);
        max_img_nu = getIntent().getIntExtra("img_nu", 8);//默认8张
        resultTag = getIntent().getIntExtra("resultTag", 0);
        // The menu is this activity's own layout; showDialog only wires up its buttons.
        showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the pop-in animation also plays again after returning from the
        // camera or album.
        this.findViewById(R.id.ll_bottom_layout).startAnimation(AnimationUtils.loadAnimation(this, R.anim.ani_pop_in));
    }

    /**
     * Plays the pop-out animation and only calls finish once it ends, so cancelling closes the
     * menu visibly instead of abruptly.
     */
    private void onFinish() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.ani_pop_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }
        });
        this.findViewById(R.id.ll_bottom_layout).startAnimation(animation);
    }

    @Override
    public void finish() {
        super.finish();
        // Because of this override, every close that goes through finish() uses the alpha fade.
        overridePendingTransition(R.anim.ani_pop_alpha_in, R.anim.ani_pop_alpha_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On any non-OK result no setResult is made, so the caller gets the default
        // RESULT_CANCELED; super.finish skips the fade override.
        if (resultCode == RESULT_OK) {
            // The album's returned intent is passed straight to the caller with only resultTag
            // added, so data is expected to be non-null here.
            if (requestCode == SELECT_PIC_BY_PICK_PHOTO) {
                if (resultTag != 0)
                    data.putExtra("resultTag", resultTag);
                setResult(RESULT_OK, data);
                finish();
            } else if (requestCode == SELECT_PIC_BY_TACK_PHOTO) {
                // CameraUtil.cameraFile is static state, expected to be set when the camera was
                // launched; if the file is absent, only a toast is shown.
                if (CameraUtil.cameraFile != null && CameraUtil.cameraFile.exists()) {
                    picPath = CameraUtil.cameraFile.getAbsolutePath();
                    // The result is built on this activity's own launch intent, so the caller's
                    // original extras travel back too; its "imagelist" entry is overwritten below
                    // because IMAGE_LIST has the same key.
                    getIntent().putExtra(IMAGE_PATH, picPath);

                    // For example, a null list becomes [new]; single with [A] becomes [new]; multi
                    // with [A, B] becomes [A, B, new].
                    if (imagelist == null) {
                        imagelist = new ArrayList<>();
                    } else if (single) {
                        imagelist.clear();
                    }
                    UserImage ui = new UserImage();
                    ui.setPath(picPath);
                    imagelist.add(ui);
                    getIntent().putExtra(IMAGE_LIST, (Serializable) imagelist);
                    if (resultTag != 0)
                        getIntent().putExtra("resultTag", resultTag);
                    setResult(RESULT_OK, getIntent());

                    onFinish();
                    // Asks the media scanner to index the new file so gallery apps can see it.
                    MediaScannerConnection.scanFile(this, new String[]{picPath}, null, null);
                } else {
                    Toast.makeText(this, "获取照片失败，请重试", Toast.LENGTH_LONG).show();
                }
                // Also reached in the failure branch, so the activity closes after the toast
                // either way.
                finish();
            } else if (requestCode == SELECT_PIC_BY_TACK_PHOTO_CROP) {
                if (CameraUtil.cameraFile != null && CameraUtil.cameraFile.exists()) {
                    picPath = CameraUtil.cameraFile.getPath();
                    // The activity stays open while the cropper runs; its answer arrives under
                    // IMAGE_CUT_REQUEST_CODE.
                    CropImageActivity.start(this, picPath, IMAGE_CUT_REQUEST_CODE);
                    MediaScannerConnection.scanFile(this, new String[]{picPath}, null, null);
                } else {
                    Toast.makeText(this, "获取照片失败，请重试", Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == SELECT_PIC_BY_PICK_PHOTO_CROP) {
                // The album answers with the chosen path under IMAGE_PATH, and that path is passed
                // on to the cropper.
                CropImageActivity.start(this, data.getStringExtra(IMAGE_PATH), IMAGE_CUT_REQUEST_CODE);
            } else if (requestCode == IMAGE_CUT_REQUEST_CODE) {
                // If the cropper returns no intent, nothing is set and the caller sees a cancelled
                // result.
                if (data != null) {
                    if (imagelist == null) {
                        imagelist = new ArrayList<>();
                    } else if (single) {
                        imagelist.clear();
                    }
                    UserImage ui = new UserImage();
                    ui.setPath(data.getStringExtra(IMAGE_PATH));
                    imagelist.add(ui);

                    data.putExtra(IMAGE_LIST, (Serializable) imagelist);
                    if (resultTag != 0)
                        data.putExtra("resultTag", resultTag);
                    setResult(RESULT_OK, data);
                }

                finish();
            } else {
                // Unrecognised request codes close the activity without setting a result.
                super.finish();
            }
        }else
            super.finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both photo buttons go through the permission check and carry an internal tag that
        // decides between camera and album afterwards.
        if (id == R.id.cancel) {
            onFinish();
        } else if (id == R.id.image_pick_photo) {
            checkReadExternalStoragePermission(TO_PIC_PHOTO);
        } else if (id == R.id.image_take_photo) {
            checkReadExternalStoragePermission(TO_CAMERA);
        }
    }

    /**
     * Has the single-View signature that a layout's onClick attribute needs, and closes the menu
     * the same way cancel does.
     */
    public void hide(View v) {
        onFinish();
    }

    private void showDialog() {
        Button takePhoto = (Button) this.findViewById(R.id.image_take_photo);
        Button pickPhoto = (Button) this.findViewById(R.id.image_pick_photo);
        Button cancel = (Button) this.findViewById(R.id.cancel);
        takePhoto.setOnClickListener(this);
        pickPhoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }
    /**
     * MANAGE_EXTERNAL_STORAGE is always requested, and CAMERA is added for the camera path along
     * with matching explanation text. If everything is already granted, the photo step starts at
     * once. Otherwise a non-cancellable dialog explains the request. The positive button starts
     * the system request, while the neutral button does nothing more.
     */
    private void checkReadExternalStoragePermission(int requestCode) {
        List<String> permission = new ArrayList<>();
        permission.add(Permission.MANAGE_EXTERNAL_STORAGE);
        String content=mContext.getString(R.string.text_permission_content_change_headImg_1);
        if (requestCode==TO_CAMERA) {
            permission.add(Permission.CAMERA);
            content=mContext.getString(R.string.text_permission_content_change_headImg_2);
        }
        if (XXPermissions.isGranted(mContext, permission)) {
            goTakeOrPickPhoto(requestCode);
        } else {
            new MaterialDialog.Builder(mContext)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .title(R.string.text_splash_permission_title)
                    .content(content)
                    .positiveText(R.string.parking_agreed)
                    .positiveColor(ContextCompat.getColor(mContext,R.color.custom_color_main_theme))
                    .neutralText(R.string.text_splash_permission_disagree)
                    .neutralColor(ContextCompat.getColor(mContext,R.color.color_999999))
                    .onPositive((dialog, which) -> {
                        XXPermissions.with(mContext)
                                .permission(permission)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // A partial grant does nothing, so the user must tap the
                                        // menu button again.
                                        if (all) {
                                            goTakeOrPickPhoto(requestCode);
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // When permission is permanently denied, the app's
                                        // permission settings page is opened and a toast names
                                        // what is still needed.
                                        if (never) {
                                            XXPermissions.startPermissionActivity(mContext);
                                            if (requestCode==TO_CAMERA)
                                                ToastUtil.showShortToast(mContext, "请授予相机和文件权限");
                                            else
                                                ToastUtil.showShortToast(mContext, "请授予文件权限");
                                        }
                                    }
                                });
                    })
                    .show();
        }
    }

    private void goTakeOrPickPhoto(int requestCode) {
        if (requestCode == TO_CAMERA) {
            takePhoto();
        } else {
            pickPhoto();
        }
    }

    private void takePhoto() {
        // No camera is launched unless external storage is mounted; iscrop decides which request
        // code the result comes back with.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            if (iscrop) {
                CameraUtil.selectPicFromCamera(this, SELECT_PIC_BY_TACK_PHOTO_CROP, false);
            } else {
                CameraUtil.selectPicFromCamera(this, SELECT_PIC_BY_TACK_PHOTO, false);

            }
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * 选用前置摄像头拍照
     */
    public static void takePhotoUseFrontCamera(Context context) {
        // Static, so it can be called without this activity; it differs from takePhoto by passing
        // true where takePhoto passes false, which the comment above ties to the front camera.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            CameraUtil.selectPicFromCamera(context, SELECT_PIC_BY_TACK_PHOTO, true);
        } else {
            Toast.makeText(context, "内存卡不存在", Toast.LENGTH_LONG)
                    .show();
        }
    }

    private void pickPhoto() {
        // The else below pairs with if (single), because the inner if has its own else. In single
        // mode the album allows 1 image and preselects the first list item's path, or "" when the
        // list is null or empty. In multi mode it allows max_img_nu images with nothing
        // preselected.
        if (single)
            if (iscrop) {
                SelectAlbumActivity.start(this, imagelist != null&&imagelist.size()>0?imagelist.get(0).getPath():"", imagelist,1, SELECT_PIC_BY_PICK_PHOTO_CROP);
            } else {
                SelectAlbumActivity.start(this,  imagelist != null&&imagelist.size()>0?imagelist.get(0).getPath():"", imagelist, 1, SELECT_PIC_BY_PICK_PHOTO);
            }
        else
            SelectAlbumActivity.start(this, "", imagelist, max_img_nu, SELECT_PIC_BY_PICK_PHOTO);
    }


}
