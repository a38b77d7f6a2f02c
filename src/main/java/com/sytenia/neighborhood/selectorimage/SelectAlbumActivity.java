/*
 * Lets the user pick up to a maximum number of local images from a grid, browse them by album, and
 * return the picks to the caller. start packs the extras. onCreate sizes the thumbnails and wires
 * the header, grid, album panel and preview button. initData then loads all photos and the album
 * list, and rebuilds the thumbnail strip from the preselected images. The grid adapter holds the
 * selection and its limit, and the header count and the strip under the grid are updated from it
 * after each change; confirm writes the selection back into the launch intent as the result.
 */
package com.sytenia.neighborhood.selectorimage;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.selectorimage.adapter.AlbumAdapter;
import com.sytenia.neighborhood.selectorimage.adapter.SingleAlbumGridViewAdapter;
import com.sytenia.neighborhood.utils.AnimationUtil;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.album.AlbumController;
import com.sytenia.neighborhood.view.album.AlbumModel;
import com.sytenia.neighborhood.view.album.OnLocalAlbumListener;
import com.sytenia.neighborhood.view.album.PhotoSelectorDomain;

import java.io.Serializable;
import java.util.List;

/**
 * 查看本地图片-多选
 */
public class SelectAlbumActivity extends BaseActivity implements View.OnClickListener {
    private GridView gridView;

    private int mini_mage_width = 0;//选择的图片的尺寸
    private int rightMargin = 0;//右边的间隙

    private TextView mHeadTitle;
    private View mHeadBack;
    private TextView mHeadSure;
    private LinearLayout selectedImageLayout;//用来显示选择图片的缩略图
    private HorizontalScrollView scrollview;

    /**
     * Owns the selection and its limit; the count shown on the confirm button is read from here,
     * and confirm and preview take their images from it.
     */
    private SingleAlbumGridViewAdapter gridImageAdapter;

    private ProgressBar progressBar;//进度提示

    private RelativeLayout layoutAlbum;
    private ListView lvAblum;
    private AlbumAdapter albumAdapter;

    private Button btn_ablum_list;
    private Button btnPreview;
    /**
     * Loads the album list in initData; its callback fills albumAdapter.
     */
    private PhotoSelectorDomain photoSelectorDomain;

    /**
     * Extra keys shared by the launch intent and the result intent, so the caller reads back the
     * same keys it passed in.
     */
    public static final String MAX_COUNT = "maxcount";
    public static final String IMAGES_LIST = "imagelist";
    public static final String PATH = "path";

    /**
     * The image list is cast to Serializable, so a list type that is not serializable fails here
     * with a ClassCastException; the result arrives in the caller under requestCode.
     */
    public static void start(Activity context, final String path, List<UserImage> imageList, int maxCount, int requestCode) {
        Intent intent = new Intent(context, SelectAlbumActivity.class);
        intent.putExtra(PATH, path);
        intent.putExtra(IMAGES_LIST, (Serializable) imageList);
        intent.putExtra(MAX_COUNT, maxCount);
        StaticMethod.startActivityForResult(context, intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_single_album);

        // Thumbnail side and gap in pixels, used both for each strip ImageView and for the scroll
        // offset in addSelectImage.
        mini_mage_width = DensityUtil.dip2px(this, 40);
        rightMargin = DensityUtil.dip2px(this, 5);

        // Views must exist before initData, which touches the adapter, the header text and the
        // strip.
        initHeadView();
        initView();
        initData();
    }

    private void initHeadView() {
        mHeadTitle = (TextView) findViewById(R.id.tv_all_action_bar_title);
        mHeadTitle.setText(getString(R.string.image_title));

        mHeadBack = findViewById(R.id.iv_all_action_bar_back);
        mHeadBack.setVisibility(View.VISIBLE);
        mHeadBack.setOnClickListener(this);

        mHeadSure = (TextView) findViewById(R.id.iv_all_action_bar_right_text);
        mHeadSure.setText("确定");
        mHeadSure.setVisibility(View.VISIBLE);
        mHeadSure.setOnClickListener(this);
    }

    private void initView() {
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);

        gridView = (GridView) findViewById(R.id.myGrid);
        // The caller's preselected list seeds the adapter's selection; a missing MAX_COUNT falls
        // back to 1.
        gridImageAdapter = new SingleAlbumGridViewAdapter(this, (List<UserImage>) getIntent().getSerializableExtra(IMAGES_LIST)
                , getIntent().getIntExtra(MAX_COUNT, 1));
        gridView.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnItemClickListener(new SingleAlbumGridViewAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, int tag, String path, boolean isCheck) {
                // Drops the strip child at index tag (ignored when out of range); a checked item
                // then gets a new thumbnail appended at the end, and the header count is refreshed
                // either way.
                removeSelectImage(tag);
                if (isCheck) {
                    addSelectImage(path, true);
                    mHeadSure.setText("确定(" + gridImageAdapter.getSelectImageCount() + "/" + gridImageAdapter.getMaxCount() + ")");
                    return;
                }

                mHeadSure.setText("确定(" + gridImageAdapter.getSelectImageCount() + "/" + gridImageAdapter.getMaxCount() + ")");
            }
        });

        layoutAlbum = (RelativeLayout) findViewById(R.id.layout_album_ar);
        lvAblum = (ListView) findViewById(R.id.lv_ablum_ar);
        albumAdapter = new AlbumAdapter(getApplicationContext());
        lvAblum.setAdapter(albumAdapter);
        lvAblum.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The panel closes on any tap, but photos reload only when a different album is
                // chosen, so tapping the current album does not clear the grid.
                hideAlbum();
                if (position != albumAdapter.getSelectedPosition()) {
                    AlbumModel model = (AlbumModel) albumAdapter.getItem(position);
                    albumAdapter.setSelectedPosition(position);
                    btn_ablum_list.setText(model.getName());
                    getPhotos(model.getName());
                }
            }
        });

        btn_ablum_list = (Button) findViewById(R.id.btn_ablum_list);
        btn_ablum_list.setOnClickListener(this);

        selectedImageLayout = (LinearLayout) findViewById(R.id.selected_image_layout);
        scrollview = (HorizontalScrollView) findViewById(R.id.scrollview);

        btnPreview = (Button) findViewById(R.id.btn_preview);
        btnPreview.setOnClickListener(this);
    }

    private void initData() {
        // An empty name makes getPhotos load every image, the same as the 全部 entry.
        getPhotos("");
        photoSelectorDomain = new PhotoSelectorDomain(getApplicationContext());

        photoSelectorDomain.updateAlbum(new OnLocalAlbumListener() {
            @Override
            public void onAlbumLoaded(List<AlbumModel> list) {
                albumAdapter.setList(list);
            }
        });

        mHeadSure.setText("确定(" + gridImageAdapter.getSelectImageCount() + "/" + gridImageAdapter.getMaxCount() + ")");

        // Rebuilds the strip for images selected before this screen opened: the local path is used
        // when present, otherwise the thumb value, and either one is passed to Glide.
        List<UserImage> list = gridImageAdapter.getSelectedImage();
        for (UserImage image : list) {
            if (!TextUtils.isEmpty(image.getPath())) {
                addSelectImage(image.getPath(), true);
            } else {
                addSelectImage(image.getThumb(), false);
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_all_action_bar_back:// 结束当前界面
                finish();
                break;
            case R.id.iv_all_action_bar_right_text:// 完成

                // The path and selected images go into the intent this activity was started with,
                // and that intent is returned as the RESULT_OK data.
                gridImageAdapter.getPath();
                getIntent().putExtra(PATH, gridImageAdapter.getPath());
                getIntent().putExtra(IMAGES_LIST, (Serializable) gridImageAdapter.getSelectedImage());
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            case R.id.btn_ablum_list:
                album();
                break;
            case R.id.btn_preview:
                // Preview opens at index 0 with the current selection; with nothing selected only
                // a toast is shown.
                if (gridImageAdapter.getSelectImageCount() > 0) {
                    EditPicListActivity.start(SelectAlbumActivity.this, 0, gridImageAdapter.getSelectedImage(), false);
                } else {
                    ToastUtil.showShortToast(SelectAlbumActivity.this, "请选择图片!");
                }
                break;
            default:
                break;
        }

    }

    /**
     * 添加选择的图片
     */
    private void addSelectImage(final String path, boolean isLocalPath) {
        // Appends a square thumbnail of side mini_mage_width, with rightMargin spacing, to the
        // right end of the strip.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mini_mage_width, mini_mage_width);
        params.rightMargin = rightMargin;
        final ImageView imageview = new ImageView(this);
        imageview.setScaleType(ImageView.ScaleType.FIT_XY);
        selectedImageLayout.addView(imageview, params);
        // Scrolls toward the end of the strip: with 3 selected and, say, 120 px thumbnails and 15
        // px gaps, the target x is (3 + 2) * 135 = 675.
        scrollview.smoothScrollTo((gridImageAdapter.getSelectImageCount() + 2) * (mini_mage_width + rightMargin), 0);
        if (isLocalPath) {
            Glide.with(SelectAlbumActivity.this)
                    .load(path)
                    .into(imageview);
        } else {
            Glide.with(SelectAlbumActivity.this)
                    .load(path)
                    .into(imageview);

        }


        // Tapping a thumbnail removes it from the strip, removes the same path from the adapter's
        // selection, then refreshes the count.
        imageview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedImageLayout.removeView(imageview);// 移除点击的图片
                gridImageAdapter.removeSelectImage(path);
                mHeadSure.setText("确定(" + gridImageAdapter.getSelectImageCount() + "/" + gridImageAdapter.getMaxCount() + ")");
            }
        });
    }

    /**
     * 删除选择的图片
     *
     * @param tag
     */
    private void removeSelectImage(int tag) {
        // The bounds check keeps a negative or too large tag from throwing; such tags leave the
        // strip unchanged.
        if (tag < selectedImageLayout.getChildCount() && tag >= 0) {
            selectedImageLayout.removeViewAt(tag);
        }
    }

    /**
     * Toggles the album panel based on its current visibility.
     */
    private void album() {
        if (layoutAlbum.getVisibility() == View.GONE) {
            popAlbum();
        } else {
            hideAlbum();
        }
    }

    private void popAlbum() {
        layoutAlbum.setVisibility(View.VISIBLE);
        AnimationUtil animationUtil = new AnimationUtil(getApplicationContext(),
                R.anim.translate_up_current);
        animationUtil.setLinearInterpolator();
        animationUtil.startAnimation(layoutAlbum);
    }

    /**
     * The slide-down animation is started and the panel is set GONE right away in the same call.
     */
    private void hideAlbum() {
        AnimationUtil animationUtil = new AnimationUtil(getApplicationContext(),
                R.anim.translate_down);
        animationUtil.setLinearInterpolator();
        animationUtil.startAnimation(layoutAlbum);
        layoutAlbum.setVisibility(View.GONE);
    }

    /**
     * Loads images off the main thread: onPreExecute empties the grid and shows the spinner,
     * doInBackground queries every image for an empty or 全部 name and one album otherwise, and
     * onPostExecute appends the result.
     */
    private void getPhotos(final String album) {
        new AsyncTask<Void, Void, List<UserImage>>() {
            @Override
            protected void onPreExecute() {
                progressBar.setVisibility(View.VISIBLE);
                gridImageAdapter.clear();
                super.onPreExecute();
            }

            @Override
            protected List<UserImage> doInBackground(Void... params) {
                if (TextUtils.isEmpty(album) || "全部".equals(album)) {
                    return AlbumController.getAlbums(SelectAlbumActivity.this);
                } else {
                    return AlbumController.getAlbums(SelectAlbumActivity.this, album);
                }
            }

            @Override
            protected void onPostExecute(List<UserImage> result) {
                // Results are dropped if the activity is finishing, and in that case the spinner
                // is left as it is.
                if (SelectAlbumActivity.this != null && !SelectAlbumActivity.this.isFinishing()) {
                    //获取图片成功
                    progressBar.setVisibility(View.GONE);
                    gridImageAdapter.addList(result);
                }

            }
        }.execute();
    }

}
