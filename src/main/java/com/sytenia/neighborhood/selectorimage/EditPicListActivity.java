/*
 * Full-screen image pager that either edits a list of UserImage entries or only shows them.
 * Callers launch it through the start overloads, which pack the list, the starting position and
 * the mode flags into the Intent. onCreate reads these back and builds the header and the pager.
 * In edit mode the header shows a page counter plus set-main and delete buttons, and both actions
 * write the changed list into the launching Intent and return it as the result. In view mode the
 * header is hidden, a tap closes the screen and the save bar can store the current picture. The
 * adapter builds page views lazily and caches them in mImageViews.
 */
package com.sytenia.neighborhood.selectorimage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.utils.AnimationUtil;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.sytenia.neighborhood.view.TouchImageView;
import com.sytenia.neighborhood.view.customwebview.CustomerWebViewUtils;
import com.elmemex.mvvm.util.FileUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EditPicListActivity extends BaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener {
    /**
     * Chooses edit mode (header with counter, set-main and delete) or view mode. Every use of
     * mHeadTitle and mHeadMaster is guarded by it, because they are only looked up in edit mode.
     */
    private boolean isEdit = true;
    /**
     * Only read in edit mode; false hides the set-main button and its divider view.
     */
    private boolean isNeedMainImg;
    /**
     * Launching Intent, reused as the result data, so edits go back under the same imagelist key
     * the caller sent.
     */
    private Intent lastIntent;

    private TextView mHeadTitle;
    private Button mHeadMaster;
    private Button mHeadDel;
    private View mHeadBack;
    private Button mSavePic;
    private Button mCancel;
    private View save_layout;
    private View bottom_layout;
    private View main_header;

    /**
     * Replaced in onCreate by the list from the imagelist extra. Set-main and delete change it in
     * place before returning it.
     */
    private List<UserImage> detailImages = new ArrayList<UserImage>();
    // 底部小点数组
    private ImageView[] tips;
    private ViewPager viewPager;
    // 底部小点父布局
    private ViewGroup viewgroup;
    /**
     * Index of the page shown now. It is set from the position extra and updated by
     * onPageSelected, and it decides which image set-main, delete, save and long-press act on.
     */
    private int mIndex;
    /**
     * One slot per image, sized once in initMiddleView; a slot stays null until its picture is
     * downloaded and the adapter builds its view.
     */
    private View[] mImageViews;

    /**
     * Zero means absent; result() only puts a non-zero value back.
     */
    private int resultTag = 0; //接收返回值的标识

    /**
     * Omits isEdit and isNeedMainImg, so onCreate defaults both to true.
     */
    public static void start(Activity context, int index, List<UserImage> detailImage, int code) {
        Intent intent = new Intent(context, EditPicListActivity.class);
        intent.putExtra("position", index);
        intent.putExtra("imagelist", (Serializable) detailImage);
        StaticMethod.startActivityForResult(context, intent, code);
    }

    /**
     * Launches without asking for a result, through StaticMethod.scaleInActivity; isNeedMainImg
     * and resultTag keep their defaults.
     */
    public static void start(Activity context, int index, List<UserImage> detailImage, boolean isEdit) {
        Intent intent = new Intent(context, EditPicListActivity.class);
        intent.putExtra("position", index);
        intent.putExtra("imagelist", (Serializable) detailImage);
        intent.putExtra("isEdit", isEdit);
        StaticMethod.scaleInActivity(context, intent);
    }

    public static void start(Activity context, int index, boolean isEdit, boolean isNeedMain, List<UserImage> detailImage, int code) {
        Intent intent = new Intent(context, EditPicListActivity.class);
        intent.putExtra("position", index);
        intent.putExtra("imagelist", (Serializable) detailImage);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("isNeedMainImg", isNeedMain);
        StaticMethod.startActivityForResult(context, intent, code);
    }

    /**
     * Here pushType is passed as the request code, while code travels as the resultTag extra that
     * result() echoes back when it is non-zero.
     */
    public static void start(Activity context, int mCurrIndex, boolean mIsEdit, boolean mIsNeedMainImg, List<UserImage> detailImages, int pushType, int code) {
        Intent intent = new Intent(context, EditPicListActivity.class);
        intent.putExtra("position", mCurrIndex);
        intent.putExtra("imagelist", (Serializable) detailImages);
        intent.putExtra("isEdit", mIsEdit);
        intent.putExtra("isNeedMainImg", mIsNeedMainImg);
        intent.putExtra("resultTag",code);
        StaticMethod.startActivityForResult(context, intent, pushType);
    }

    public static void start(Activity context, int index, boolean isEdit, List<UserImage> detailImage, int code) {
        Intent intent = new Intent(context, EditPicListActivity.class);
        intent.putExtra("position", index);
        intent.putExtra("imagelist", (Serializable) detailImage);
        intent.putExtra("isEdit", isEdit);
        StaticMethod.startActivityForResult(context, intent, code);
    }

        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(com.chinaums.pppay.R.color.black,false,true);
        setContentView(R.layout.personal_edit_piclist);
        lastIntent = getIntent();
        // Missing extras fall back to resultTag 0, edit mode and a visible set-main button.
        resultTag = lastIntent.getIntExtra("resultTag",0);
        isEdit = lastIntent.getBooleanExtra("isEdit", true);
        isNeedMainImg = lastIntent.getBooleanExtra("isNeedMainImg", true);
        detailImages = (List<UserImage>) getIntent().getSerializableExtra("imagelist");
        // initHeadView must run first, because initMiddleView reads mHeadMaster and mHeadTitle,
        // which initHeadView assigns in edit mode.
        initHeadView();
        initMiddleView();
    }

    // 关闭当前页面
    private void back() {
        finish();
        overridePendingTransition(0, R.anim.pic_scale_out);
    }

    /**
     * 接受到的Intent，更新
     * 然后返回此页面
     */
    private void result(){
        if (resultTag != 0){
            lastIntent.putExtra("resultTag",resultTag);
        }
        // The whole launching Intent goes back, so position, isEdit and the other extras return
        // together with the edited list.
        setResult(Activity.RESULT_OK,lastIntent);
        back();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // back() afterwards applies the pic_scale_out exit transition.
        back();
    }

    /**
     * 初始化头部
     */
    private void initHeadView() {
        main_header = findViewById(R.id.main_header);
        main_header.setOnClickListener(this);
        save_layout = findViewById(R.id.ll_save_layout);
        bottom_layout = findViewById(R.id.ll_edit_layout);
        if (isEdit) {
            mHeadTitle = (TextView) findViewById(R.id.head_title);
            mHeadTitle.setText(getString(R.string.describe));
            mHeadBack = findViewById(R.id.head_back);
            mHeadBack.setVisibility(View.VISIBLE);
            mHeadBack.setOnClickListener(this);
            mHeadMaster = (Button) findViewById(R.id.main_head_master);
            if (isNeedMainImg) {
                mHeadMaster.setVisibility(View.VISIBLE);
                mHeadMaster.setOnClickListener(this);
                findViewById(R.id.view).setVisibility(View.VISIBLE);
            } else {
                mHeadMaster.setVisibility(View.GONE);
                findViewById(R.id.view).setVisibility(View.GONE);
            }

            mHeadDel = (Button) findViewById(R.id.main_head_del);
            mHeadDel.setVisibility(View.VISIBLE);
            mHeadDel.setOnClickListener(this);

        } else {
            // In view mode mHeadTitle, mHeadBack, mHeadMaster and mHeadDel stay null.
            main_header.setVisibility(View.GONE);
            bottom_layout.setVisibility(View.GONE);
            mSavePic = (Button) findViewById(R.id.save_picture);
            mCancel = (Button) findViewById(R.id.cancel);

            mSavePic.setOnClickListener(this);
            mCancel.setOnClickListener(this);
        }

    }

    /**
     * 初始化图片部分
     */
    private void initMiddleView() {
        viewgroup = (ViewGroup)findViewById(R.id.viewGroup);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // One 10x10 dot per image with 5 px side margins. Dot 0 starts focused, and
        // setImageBackground moves the focus when a page is selected.
        tips = new ImageView[detailImages.size()];
        for (int i = 0; i < tips.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            tips[i] = imageView;
            if (i == 0) {
                tips[i].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                tips[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 5;
            layoutParams.rightMargin = 5;

            viewgroup.addView(imageView, layoutParams);
        }

        // Sized from the list length now, and the adapter count never changes afterwards. Set-main
        // and delete leave the screen right after changing the list, so the pager never shows a
        // changed list.
        mImageViews = new View[detailImages.size()];
        MyAdapter adapter = new MyAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        // The listener is attached before this jump, so starting at a non-zero position fires
        // onPageSelected, which updates the dots.
        mIndex = lastIntent.getIntExtra("position", 0);
        viewPager.setCurrentItem(mIndex);
        if (isEdit) {
            // Set-main is disabled when the shown image already has status 1, the main-image
            // marker. The title shows for example "3/5" for start position 2 of five images.
            mHeadMaster.setEnabled(detailImages.get(mIndex).getStatus() != 1);
            mHeadTitle.setText(String.format(getString(R.string.img_total), (mIndex + 1) + "/" + mImageViews.length));
        }else {
            viewgroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_back:
                // 退出图集
                back();
                break;

            case R.id.main_head_master:
                // 设为主图
                for (UserImage info : detailImages) {
                    if (info != null && info.getStatus() ==1) {
                        info.setStatus(0);
                        break;
                    }
                }
                detailImages.get(mIndex).setStatus(1);
                // The edits were made in place; putting the list back under imagelist hands it to
                // the caller through result().
                lastIntent.putExtra("imagelist", (Serializable) detailImages);
                result();
                break;

            case R.id.main_head_del:
                // 删除图片
                boolean isMain = detailImages.get(mIndex).getStatus() == 1;
                // Entries without an id are removed by position. Entries with an id go through
                // List.remove(Object), which drops the first element equal to it.
                if (TextUtils.isEmpty(detailImages.get(mIndex).getId())) {
                    detailImages.remove(mIndex);
                } else {
                    detailImages.remove(detailImages.get(mIndex));
                }

                // If the main image was deleted, the new first image becomes main: deleting A from
                // [A(1), B, C] gives [B(1), C]. Deleting the only image leaves an empty list with
                // no main.
                if (detailImages.size() > 0) {
                    if (isMain) {
                        detailImages.get(0).setStatus(1);
                    }
                }
                lastIntent.putExtra("imagelist", (Serializable) detailImages);
                result();
                break;

            case R.id.save_picture:
                // From API 23 the write permission is requested at runtime; once granted, the save
                // happens in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                PERMISSION_REQUEST);
                    } else {
                        FileUtil.Companion.getInstance().saveBitmap(EditPicListActivity.this, detailImages.get(mIndex).getPath());                        }
                } else {
                    FileUtil.Companion.getInstance().saveBitmap(EditPicListActivity.this, detailImages.get(mIndex).getPath());
                }
                // The bar is hidden right away, even while the permission prompt is still open.
                hideSavePictureBar();
                break;

            case R.id.cancel:
                hideSavePictureBar();
                break;
            default:
                break;
        }
    }
    /**
     * Request code matched in onRequestPermissionsResult to recognise this prompt.
     */
    private static int PERMISSION_REQUEST = 101;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST) {
            // Saves only if the first permission in the reply is the write permission and it was
            // granted. An empty reply, such as a cancelled prompt, gets the denial toast.
            if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                FileUtil.Companion.getInstance().saveBitmap(EditPicListActivity.this, detailImages.get(mIndex).getPath());
            } else {
                Toast.makeText(this, R.string.community_save_pic_denied, Toast.LENGTH_SHORT).show();
            }
        }
        // Hides the save bar for any request code.
        hideSavePictureBar();
    }

    /**
     * 视图变化监听接口
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * 滑动到当前页面
     */
    @Override
    public void onPageSelected(int i) {
        // Updating mIndex here makes the dots, the counter and all actions follow the page the
        // user swiped to.
        setImageBackground(i);
        mIndex = i;
        int total = detailImages.size();
        if (isEdit) {
            // Bounds check guards the list lookup for the new index.
            if (mIndex >= 0 && mIndex < total) {
                mHeadMaster.setEnabled(detailImages.get(mIndex).getStatus() != 1);
                mHeadTitle.setText(String.format(getString(R.string.img_total), (mIndex + 1) + "/" + mImageViews.length));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * ViewPage的适配器
     */
    public class MyAdapter extends PagerAdapter {

        private boolean isLargeImage = false;

        @Override
        public int getCount() {
            // Fixed to the array length set in initMiddleView.
            return mImageViews.length;
        }


        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged drop and re-instantiate all pages.
            // That is how a view built after its download fills the empty slot.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays cached in mImageViews and is added again when the
            // page comes back.
            container.removeView(mImageViews[position]);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Uncached slot, so its view is built here. For non-GIF images this only starts a
            // download and returns null for now; the view appears after notifyDataSetChanged.
            if (mImageViews[position] == null) {

                UserImage info = detailImages.get(position);
                // A GIF is loaded from getResourceId as a still bitmap into a plain ImageView with
                // no tap or long-press handlers.
                if (info.isGif()) {
                    final ImageView imageView = new ImageView(EditPicListActivity.this);
                    Glide.with(EditPicListActivity.this).asBitmap().load(info.getResourceId()).into(imageView);
                    mImageViews[position] = imageView;
                } else {

                    // Source choice: no id and a non-empty path uses the local path; no id and an
                    // empty path uses getImage; any id uses getUrl.
                    String path = null;
                    if (TextUtils.isEmpty((detailImages.get(position).getId()))) {
                        if (TextUtils.isEmpty(detailImages.get(position).getPath())) {
                            path = detailImages.get(position).getImage();
                        } else {
                            path = detailImages.get(position).getPath();
                        }
                    } else {
                        path = detailImages.get(position).getUrl();
                    }
                    // Only the shown page opens the progress dialog, so pages preloaded beside it
                    // load silently.
                    if (position == mIndex){
                        showProgressDialog();
                    }
                    // downloadOnly fetches the source into a local file, so its size can be read
                    // before choosing how to display it.
                    Glide.with(EditPicListActivity.this).load(path).downloadOnly(new CustomTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> transition) {
                            if (position == mIndex){
                                hideProgressDialog();
                            }
                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            // Screen width in pixels, cut to a whole number; used for the initial
                            // scale and for the sample size.
                            float vWidth = (int) DensityUtil.getWidthInPx(EditPicListActivity.this);
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            // Images taller than 4096 px go to SubsamplingScaleImageView. With a
                            // 1080 px wide screen and a 1200 px wide image the initial scale is
                            // 0.9, with the state centred on source point (0, 0) and orientation
                            // 0.
                            if (options.outHeight > 4096) {
                                final SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(EditPicListActivity.this);
                                mImageViews[position] = imageView;
                                // These tall images get no tap listener, so tapping them neither
                                // toggles the bars nor closes the screen.
                                imageView.setOnLongClickListener(onLongClickListener);
                                float scale = vWidth / options.outWidth;
                                imageView.setImage(ImageSource.uri(Uri.fromFile(file)), new ImageViewState(scale, new PointF(0, 0), 0));
                                notifyDataSetChanged();
                            } else {
                                final TouchImageView imageView = new TouchImageView(EditPicListActivity.this);
                                imageView.setImageResource(R.drawable.widget_dpic_loading);
                                imageView.setOnClickListener(onClickListener);
                                imageView.setOnLongClickListener(onLongClickListener);
                                mImageViews[position] = imageView;
                                // Runs on the first draw, once the view size is known. If the
                                // image scaled to the view width is taller than the view, it zooms
                                // by that ratio and makes it the minimum. For example, a 1000x3000
                                // image in a 1080x1920 view is 3240 px tall at full width, giving
                                // zoom 3240/1920 = 1.6875.
                                imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                    boolean hasMeasured = false;

                                    @Override
                                    public boolean onPreDraw() {
                                        if (!hasMeasured) {
                                            hasMeasured = true;
                                            if (imageView.getHeight() < options.outHeight * ((float) imageView.getWidth() / options.outWidth)) {
                                                float scale = options.outHeight * ((float) imageView.getWidth() / options.outWidth) / imageView.getHeight();
                                                imageView.setZoom(scale, 0f, 0f);
                                                imageView.setMinZoom(scale);
                                            }
                                        }
                                        // Removed after the first call, so later layouts do not
                                        // zoom again.
                                        imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                                        return true;
                                    }

                                });
                                // Sample size is the width ratio, rounded and at least 1: a 3000
                                // px image on a 1080 px screen gives round(2.78) = 3. Images
                                // narrower than about half the screen round to 0 and are raised to
                                // 1.
                                int imageScale = Math.round((float) options.outWidth / vWidth);
                                if (imageScale < 1) imageScale = 1;
                                options.inJustDecodeBounds = false;
                                // RGB_565 takes 2 bytes per pixel instead of the 4 of ARGB_8888
                                // and drops the alpha channel.
                                options.inPreferredConfig = Bitmap.Config.RGB_565;
                                options.inSampleSize = imageScale;
                                options.inPurgeable = true;
                                imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath(), options));
                                imageView.setBackgroundResource(R.color.transparent_color);
                                // Re-instantiates all pages via POSITION_NONE, which attaches this
                                // newly cached view.
                                notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A failure leaves the slot null, so the next instantiateItem for this
                            // page starts the download again. Only the shown page reports the
                            // failure.
                            if (position == mIndex){
                                hideProgressDialog();
                                Toast.makeText(EditPicListActivity.this, R.string.request_loading_fail, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
                }
            }
            // A cached view may still have a parent, and ViewGroup.addView throws when the child
            // already has one, so it is detached first.
            if (mImageViews[position] != null) {
                if (mImageViews[position].getParent() != null) {
                    container.removeView(mImageViews[position]);
                }
                container.addView(mImageViews[position]);
            }
            // The view itself is the page key that isViewFromObject compares; it is null while
            // loading.
            return mImageViews[position];
        }

    }

    /**
     * Tap on a TouchImageView page. In edit mode it shows or hides the header and bottom bars,
     * based on whether the header is gone. In view mode it closes the screen.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isEdit){
                if (main_header.getVisibility() == View.GONE) {
                    popTopBottomBar();
                } else {
                    hideTopBottomBar();
                }
            }else {
                back();
            }
        }
    };

    /**
     * View mode only: passes the current image's getPath value to
     * CustomerWebViewUtils.checkQRAndShowDialog. Returning false leaves the long click unconsumed.
     */
    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            if (!isEdit){
                CustomerWebViewUtils.checkQRAndShowDialog(EditPicListActivity.this, detailImages.get(mIndex).getPath());
            }
            return false;
        }
    };


    private void popTopBottomBar() {

        // The page dots are hidden while the bars are shown; hideTopBottomBar brings them back.
        viewgroup.setVisibility(View.GONE);

        main_header.setVisibility(View.VISIBLE);
        new AnimationUtil(getApplicationContext(), R.anim.translate_down_current).setLinearInterpolator().startAnimation(main_header);

        bottom_layout.setVisibility(View.VISIBLE);
        new AnimationUtil(getApplicationContext(), R.anim.translate_y150_to_y100).setLinearInterpolator().startAnimation(bottom_layout);
    }

    private void hideTopBottomBar() {
        // Visibility turns GONE right after the slide-out animation starts.
        new AnimationUtil(getApplicationContext(), R.anim.translate_up).setLinearInterpolator().startAnimation(main_header);
        main_header.setVisibility(View.GONE);

        new AnimationUtil(getApplicationContext(), R.anim.translate_y100_to_y150t).setLinearInterpolator().startAnimation(bottom_layout);
        bottom_layout.setVisibility(View.GONE);

        viewgroup.setVisibility(View.VISIBLE);

    }

    private void popSavePictureBar() {
        // Hides the dots and slides the save bar in; hideSavePictureBar reverses both.
        viewgroup.setVisibility(View.GONE);
        save_layout.setVisibility(View.VISIBLE);
        new AnimationUtil(getApplicationContext(), R.anim.translate_y150_to_y100).setLinearInterpolator().startAnimation(save_layout);
    }

    private void hideSavePictureBar() {
        new AnimationUtil(getApplicationContext(), R.anim.translate_y100_to_y150t).setLinearInterpolator().startAnimation(save_layout);
        save_layout.setVisibility(View.GONE);

        viewgroup.setVisibility(View.VISIBLE);
    }


    /**
     * Only the dot at selectItems gets the focused drawable; an index out of range leaves every
     * dot unfocused.
     */
    private void setImageBackground(int selectItems) {
        for (int i = 0; i < tips.length; i++) {
            if (i == selectItems) {
                tips[i].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                tips[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
            }
        }
    }
}
