/*
 * Edits a block of text with up to four optional images, and callers set it up through intent
 * extras: starting text, hint, title, length limits and whether images are shown. Pressing done
 * checks that the text length lies within the min and max. If there is text or at least one image,
 * it returns them with result code 100, and it then finishes either way. Results from pickers
 * opened by the image view are passed back to that view through onActivityResult.
 */
package com.sytenia.neighborhood.myservice.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.model.user.UserImage;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.PropertyUpLoadImageView;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: ActivitiesContextActivity
 * @Description:用来某些编辑的内容页面,eq:活动内容，商品描述，租赁描述等页面可以用
 */
public class ActivitiesContextActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView title, ok;
	private ImageView back;
	private EditText context;
	private String strcontext;
	private String strTitle;
	private String strhint;
	private LinearLayout uploadimage_layout;
	private boolean isShowUploadImage = true;
	private PropertyUpLoadImageView gv_uploadimage;
	private List<UserImage> imageList;
	/**
	 * These defaults are replaced in onCreate by the intent extras, which fall back to the same
	 * 1000 and 10.
	 */
	private int context_MaxNu = 1000;// 最多输入多少字
	private int context_minNu = 10;// 最少输入多少字

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activities_conntext);
		imageList = (List<UserImage>) getIntent().getSerializableExtra("imgs");
		// Images are shown unless the caller passes false.
		isShowUploadImage = getIntent().getBooleanExtra("isShowUploadImage",true);
		strcontext = getIntent().getStringExtra("context");
		strhint = getIntent().getStringExtra("hint");
		strTitle = getIntent().getStringExtra("title");
		context_MaxNu = getIntent().getIntExtra("context_MaxNu", 1000);
		context_minNu = getIntent().getIntExtra("context_minNu", 10);
		initView();
		setListener();
		initData();
	}

	private void initView() {
		title = (TextView) findViewById(R.id.tv_all_action_bar_title);
		back = (ImageView) findViewById(R.id.iv_all_action_bar_back);
		ok = (TextView) findViewById(R.id.iv_all_action_bar_right_text);
		context = (EditText) findViewById(R.id.context);
		uploadimage_layout = (LinearLayout) findViewById(R.id.uploadimage_layout);
		gv_uploadimage = (PropertyUpLoadImageView) findViewById(R.id.gv_uploadimage);
	}

	private void setListener() {
		back.setOnClickListener(this);
		ok.setOnClickListener(this);
	}

	private void initData() {
		back.setVisibility(View.VISIBLE);
		ok.setVisibility(View.VISIBLE);
		ok.setText(R.string.activities_done);
		if (TextUtils.isEmpty(strTitle))
			title.setText(R.string.activities_context_title);
		else
			title.setText(strTitle);
		// An empty or missing starting text or hint leaves the layout's own value in place.
		if (!TextUtils.isEmpty(strcontext))
			context.setText(strcontext);
		if (!TextUtils.isEmpty(strhint))
			context.setHint(strhint);
		if (isShowUploadImage) {
			uploadimage_layout.setVisibility(View.VISIBLE);
			initUploadImageView();
		} else {
			uploadimage_layout.setVisibility(View.GONE);
		}

	}

	private void initUploadImageView() {
		// setImg_nu is given 4 for the image view.
		gv_uploadimage.setImg_nu(4);
		// Only a non-empty passed list replaces the view's contents.
		if (imageList != null && imageList.size() > 0) {
			gv_uploadimage.setList(imageList);
		}
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			}
		};
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_all_action_bar_back:
			finish();
			break;
		case R.id.iv_all_action_bar_right_text:
			if (!checkParams())
				return;
			String str = context.getText().toString();
			// Reads the images from the view, because the user may have added or removed some
			// since onCreate.
			imageList = gv_uploadimage.getImagelist();
			// With the default minimum of 10, the text is never empty here. With context_minNu 0,
			// empty text and no images set no result, and the caller receives
			// Activity.RESULT_CANCELED.
			if ((imageList != null && imageList.size() > 0)
					|| !TextUtils.isEmpty(str)) {// 有内容，或者有图片，都将数据传出
				Intent intent = new Intent();
				intent.putExtra("context", str);
				intent.putExtra("imgs", (Serializable) imageList);
				setResult(100, intent);
			}
			finish();
			break;
		}
	}

	private boolean checkParams() {
		// Length counts UTF-16 chars. With the defaults, 5 chars fails and the toast's format gets
		// 10 and 1000.
		if (context.getText().toString().length() > context_MaxNu
				|| context.getText().toString().length() < context_minNu) {
			ToastUtil.showLongToast(this, String.format(
					getString(R.string.activities_create_conntext_hint1),
					context_minNu, context_MaxNu));
			return false;
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is handed to the image view, which handles its own request codes.
		if (gv_uploadimage != null)
			gv_uploadimage.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
