/*
 * Image-upload widget that inflates a layout holding an add button, a single-image preview and a
 * grid backed by GridViewPropertyImageUploadAdapter. An observer on the adapter decides which of
 * these is visible each time the data changes, using the single flag to choose between preview and
 * grid. Taps start SelectPicActivity or EditPicListActivity with request code 111. The host
 * Activity must pass its onActivityResult calls here so the returned "imagelist" replaces the
 * adapter's list. setImg_nu, setImgNumNotSingle and isSinglePhone set the mode flags that both
 * paths read.
 */
package com.sytenia.neighborhood.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import android.view.View.OnClickListener;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.selectorimage.EditPicListActivity;
import com.sytenia.neighborhood.selectorimage.SelectPicActivity;

import java.util.ArrayList;
import java.util.List;

public class PropertyUpLoadImageView extends LinearLayout implements OnClickListener {
	private GridViewPropertyImageUploadAdapter gvAdapter;
	private NoScrollGridView gvImages;
	private boolean iscrop = false;
	private boolean single = false;
	private boolean isNeedMainImg = false;

	private ImageView upload_imageview;
	private ImageView single_imageview;

    private boolean isViewEdit = false;
    private int img_nu = 8;
    /**
     * Set only by setImgNumNotSingle; when true, tapping an existing grid image reopens the picker
     * instead of the editor.
     */
    private boolean notSingle = false;
    /**
     * Forwarded unchanged with every picker and editor launch.
     */
    private int resultTag = 0;
	
	public PropertyUpLoadImageView(Context context) {
		super(context);
		initView();
	}

	public PropertyUpLoadImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public NoScrollGridView getGvImages() {
		return gvImages;
	}

	public ImageView getUpload_imageview() {
		return upload_imageview;
	}

	public void setIsCrop(boolean iscrop) {
		this.iscrop = iscrop;
	}
	
	/**
	 * Values above 1 switch to grid mode and enable editing; 1 or less selects single mode, e.g.
	 * setImg_nu(1) makes the observer show one preview instead of the grid. Also clears notSingle,
	 * undoing an earlier setImgNumNotSingle.
	 */
	public void setImg_nu(int nu) {
        this.notSingle = false;
		this.img_nu = nu;
		if (nu > 1) {
			single = false;
			isViewEdit = true;
			gvAdapter.setViewEdit(isViewEdit);
        } else {
			single = true;
        }
        gvAdapter.setImg_nu(img_nu);
	}

	/**
	 * Like setImg_nu, but it forces grid mode even when nu <= 1 and sets notSingle; edit mode is
	 * turned on only when nu > 1.
	 */
	public void setImgNumNotSingle(int nu) {
		this.img_nu = nu;
		single = false;
		notSingle = true;
		if (nu > 1) {
			isViewEdit = true;
			gvAdapter.setViewEdit(isViewEdit);
		}
		gvAdapter.setImg_nu(img_nu);
	}

	private void initView() {
		// 加载layout
		LayoutInflater.from(getContext()).inflate(R.layout.widget_property_upload_imageview, this);

		upload_imageview = (ImageView) findViewById(R.id.upload_imageview);

		upload_imageview.setOnClickListener(this);

		single_imageview = (ImageView) findViewById(R.id.single_imageview);

		single_imageview.setOnClickListener(this);

		// 加载gridview
		gvAdapter = new GridViewPropertyImageUploadAdapter(getContext(), isViewEdit, R.layout.image_upload_griditem);
		gvAdapter.setImg_nu(img_nu);
		gvImages = (NoScrollGridView) findViewById(R.id.gv_images);
		gvImages.setAdapter(gvAdapter);

		// Runs on every adapter change, so visibility always follows the current list size rather
		// than being set by callers.
		gvAdapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() { // 当数据源改变的时候，这个方法会被调用

				// Single mode hides the grid and shows either the add button when the list is
				// empty or the first image loaded with Glide.
				if (single) {
					upload_imageview.setVisibility(View.VISIBLE);
					gvImages.setVisibility(View.GONE);

					if (gvAdapter.size() > 0) {
						upload_imageview.setVisibility(View.GONE);
						single_imageview.setVisibility(View.VISIBLE);
						Glide.with(getContext()).load(((UserImage) gvAdapter.getItem(0)).getPath()).into(single_imageview);
					} else {
						upload_imageview.setVisibility(View.VISIBLE);
						single_imageview.setVisibility(View.GONE);
					}

					return;
				}

				// Grid mode: the add button stands in for an empty grid, and once images exist the
				// grid takes its place.
				if (gvAdapter.size() > 0) {
					upload_imageview.setVisibility(View.GONE);
					gvImages.setVisibility(View.VISIBLE);
				} else {
					upload_imageview.setVisibility(View.VISIBLE);
					gvImages.setVisibility(View.GONE);
				}
			}
		});
		gvImages.setOnItemClickListener((parent, view, position, id) -> {

                // A position equal to the image count is the cell after the last image, which
                // opens the picker with the current list.
                if (position == gvAdapter.size()) {
                    SelectPicActivity.start(getContext(), single, gvAdapter.getList(), img_nu, 111, resultTag);
                } else {
                    if (notSingle) {
                        SelectPicActivity.start(getContext(), single, gvAdapter.getList(), img_nu, 111, resultTag);
                    } else {
                        // The cast requires the widget to live in an Activity context; results
                        // come back through onActivityResult with code 111.
                        EditPicListActivity.start((Activity) getContext(), position, isViewEdit, isNeedMainImg, gvAdapter.getList(), 111, resultTag);
                    }

                }
            }
        );
	}

	public void setResultTag(int resultTag) {
		this.resultTag = resultTag;
	}

	public int getResultTag() {
		return resultTag;
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if (viewId == R.id.single_imageview || viewId == R.id.upload_imageview) {// 添加按钮监听事件
			// Single mode uses startForCorp, which receives neither the image count nor the single
			// flag.
			if (single) {// 如果单独调用选择框
				SelectPicActivity.startForCorp(getContext(), gvAdapter.getList(), 111, resultTag);
			} else {
				SelectPicActivity.start(getContext(), single, gvAdapter.getList(), img_nu, 111, resultTag);
			}
		}
	}

	/**
	 * setImg_nu(1) then puts the widget in single mode and clears notSingle.
	 */
	public void isSinglePhone(boolean single) {
		this.single = single;
		setImg_nu(1);
	}

	/**
	 * Unlike the one-argument form, this leaves img_nu and notSingle unchanged and passes the edit
	 * flag straight to the adapter.
	 */
	public void isSinglePhone(boolean single, boolean isViewEdit) {
		this.single = single;
		this.isViewEdit = isViewEdit;
		gvAdapter.setViewEdit(this.isViewEdit);
	}

	public List<UserImage> getImagelist() {
		return gvAdapter.getList();
	}

	public int size() {
		return gvAdapter.size();
	}

	public void setList(List<UserImage> list) {
		gvAdapter.setList(list);
	}

	public void setList(String url, List<UserImage> list) {
		gvAdapter.setList(url, list);
	}

	public void addSingle(UserImage url) {
		gvAdapter.add(url);
	}


	public int getMainPosition() {
		return gvAdapter.getMainPosition();
	}

	/**
	 * Only request 111 is handled: RESULT_OK with data replaces the whole adapter list with the
	 * returned "imagelist", while a cancel or any other code leaves the list unchanged.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 111) {
			Activity thisActivity = (Activity) getContext();
			switch (resultCode) {
			case Activity.RESULT_OK:
				if (data != null) {
					ArrayList<UserImage> nameStrings = (ArrayList<UserImage>) data.getSerializableExtra("imagelist");
					gvAdapter.setList(nameStrings);
				}
				break;
			case Activity.RESULT_CANCELED:
				break;
			}
		}
	}
}
