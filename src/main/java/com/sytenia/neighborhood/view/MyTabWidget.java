/*
 * Builds a bottom navigation bar from a label text array given in XML. Each label gets one
 * inflated tab_item with an icon from the bottom_bar_icons array, and the tabs are laid out
 * horizontally with equal weights. Each tab's CheckedTextView carries its label index as a tag. A
 * click either shows a bind prompt (tab 2 for a user who is not a community resident) or checks
 * that tab through setTabsDisplay and reports the index to the OnTabSelectedListener. A blank item
 * after the second tab is kept out of the lists, so list positions match label indexes while child
 * positions do not.
 */
package com.sytenia.neighborhood.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.bind.BindHouseActivity;
import com.sytenia.neighborhood.dialog.CustomAlertDialog;
import com.sytenia.neighborhood.exception.CustomException;
import com.sytenia.neighborhood.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航菜单类
 */
public class MyTabWidget extends LinearLayout {
	private final static String TAG = "MyTabWidget";
	private CharSequence[] mLabels;
	private int[] mDrawableIds;
	/**
	 * mCheckedList, mIndicateTvs and mViewList are filled in the same loop, so position i in each
	 * list belongs to label i.
	 */
	private List<CheckedTextView> mCheckedList = new ArrayList<CheckedTextView>();
	private List<View> mViewList = new ArrayList<View>();

	private List<TextView> mIndicateTvs = new ArrayList<TextView>();

	private OnTabSelectedListener mTabListener;

	public MyTabWidget(Context context) {
		super(context);
		// No code has set mLabels when this constructor runs, so this path builds no tabs.
		if (mLabels != null) {
			init(context);
		}
	}

	public MyTabWidget(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	// 初始化
	public MyTabWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// 读取自定义属性的数组
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.TabWidget, defStyle, 0);
		// 获取属性中的标签的文字
		mLabels = typedArray.getTextArray(0);
		if (mLabels != null && mLabels.length > 0) {
			// 加载标签文字对应的图标
			TypedArray array = getResources().obtainTypedArray(
					R.array.bottom_bar_icons);
			// 定义图标的索引数组
			mDrawableIds = new int[mLabels.length];
			// 把标签对应的图标索引找出来放到索引数组中
			for (int i = 0, count = mLabels.length; i < count; i++) {

				// Labels beyond the icon array fall back to ic_launcher; with 5 labels and 4
				// icons, tab 4 gets it.
				if(i > array.length() - 1){
					mDrawableIds[i] = R.drawable.ic_launcher;
				}else{
					mDrawableIds[i] = array.getResourceId(i, 0);
				}
			}

			typedArray.recycle();

			init(context);
		} else {
			// A missing or empty label array is reported by throwing and at once catching
			// CustomException, then logging. The widget is left with no tabs.
			try {
				throw new CustomException("底部菜单的文字数组未添加...");
			} catch (CustomException e) {
				e.printStackTrace();
			} finally {
				Logger.d(TAG, TAG + " 出错");
			}
			typedArray.recycle();
		}

	}

	private void init(final Context context) {
		// 设置水平排列
		this.setOrientation(LinearLayout.HORIZONTAL);
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// 定义布局的排列规则,使用它可以设置布局的权重，宽度比例
		LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置当前布局的权重=1
		lp.weight = 1;
		// 设置所有子组件在自身容器内的对齐方式=水平或垂直居中.
		lp.gravity = Gravity.CENTER;
		// One LayoutParams object is shared by every item, and weight 1 splits the spare width
		// evenly among all of them, blank item included.
		for (int i = 0, count = mLabels.length; i < count; i++) {
			// 加载布局
			View view = layoutInflater.inflate(R.layout.tab_item, null);
			CheckedTextView checkedTextView = ((CheckedTextView) view
					.findViewById(R.id.item_name));
			checkedTextView.setCompoundDrawablesWithIntrinsicBounds(null,
					context.getResources().getDrawable(mDrawableIds[i]), null,
					null);
			// 赋值文字
			checkedTextView.setText(mLabels[i]);
			// 赋值角标
			TextView indicateTextView = ((TextView) view
					.findViewById(R.id.indicate_tv));
			// 添加一个子布局
			addView(view, lp);
			// 给当前控件设置一个标签
			checkedTextView.setTag(i);
			// setTabsDisplay matches against the tag i, not the child position.
			mCheckedList.add(checkedTextView);

			mIndicateTvs.add(indicateTextView);
			mViewList.add(view);

			// 给view设置监听接口
			final int index = i;
			view.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Tab 2 is guarded: a non-resident gets the bind dialog, and neither the
					// checked tab nor the listener changes.
					if(index == 2 && !NeighborApplication.getInstance().isCommunityResident()){
						//提示绑定
						showBindTip();
					}else{

						// 设置选中底部菜单的方法
						setTabsDisplay(context, index);
						if (mTabListener != null) {
							// 利用底部菜单父布局对象判断选中了哪个子布局
							mTabListener.onTabSelected(index);
						}
					}
				}
			});

			// 默认选中首页
			if (i == 0) {
				// Tab 0 starts checked and orange; these colors must match the ones in
				// setTabsDisplay.
				checkedTextView.setChecked(true);
				// 添加选中后的颜色
				checkedTextView.setTextColor(Color.rgb(235, 85, 50));
			} else {
				checkedTextView.setChecked(false);
				// 添加未选中的颜色
				checkedTextView.setTextColor(Color.rgb(188, 188, 188));
			}

			// 在第二个和第三个之间插入一个空view
			if (i == 1) {
				// The blank item is added after tab 1 but to no list. With four labels the
				// children are tab 0, tab 1, blank, tab 2 and tab 3, so tab 2 is child 3.
				View blankView = layoutInflater.inflate(R.layout.tab_item,
						null);
				blankView.findViewById(R.id.item_name).setPadding(0, 10, 0, 0);
				addView(blankView, lp);
			}

		}
	}


	public void setIndicateDisplay(Context context, int index, boolean isShow, int indicateCount){
		// index is the label index; an index past the last tab is ignored.
		if(mIndicateTvs.size() <= index){
			return;
		}
		TextView textView = mIndicateTvs.get(index);
		textView.setVisibility(isShow ? View.VISIBLE : View.GONE);
		// Counts over 99 show 99+ in smaller 8 sp text, so 150 gives 99+, while 7 gives 7 at 12
		// sp.
		if(indicateCount > 99){
			textView.setTextSize(8);
			textView.setText("99+");
		}else{
			textView.setTextSize(12);
			textView.setText(String.valueOf(indicateCount));
		}

	}


	// 入口参数：context: 上下文对象
	// idx:点击了哪个布局
	public void setTabsDisplay(Context context, int idx) {
		int count = mCheckedList.size();

		for (int i = 0; i < count; i++) {
			CheckedTextView cv = mCheckedList.get(i);

			// Tags hold label indexes, so only the matching tab is checked; an idx with no tab
			// leaves all tabs unchecked.
			if (((Integer) cv.getTag()) == idx) {
				Logger.d(TAG, mLabels[idx] + " is selected...");
				// 设置当前对象为选中状态
				cv.setChecked(true);
				// 赋值选中后的颜色
				cv.setTextColor(Color.rgb(235, 85, 50));
			} else {
				cv.setChecked(false);
				cv.setTextColor(Color.rgb(188, 188, 188));
			}

		}
	}

	/**
	 * 测量控件宽度和高度
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measuring normally first makes getMeasuredWidth below hold the standard result.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int myHeight = 0;
		int myWidth = 0;

		// 获取宽度的测量模式
		int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
		// EXACTLY:accurate 准确的
		// AT_MOST:at most 至多
		if (widthMeasureMode == MeasureSpec.AT_MOST) {
			myWidth = 0;
		}
		// 精确尺寸时使用给定的宽度
		else if (widthMeasureMode == MeasureSpec.EXACTLY) {
			myWidth = MeasureSpec.getSize(widthMeasureSpec);
		}

		// Only EXACTLY uses the spec size; other modes leave 0, so width falls back to the
		// measured width and height to the background's intrinsic height. With a 98 px background,
		// an AT_MOST height gives 98, an exact 120 gives 120 and an exact 60 still gives 98. A
		// background must be set.
		int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
		if (heightMeasureMode == MeasureSpec.UNSPECIFIED) {
			myHeight = 0;
		} else if (heightMeasureMode == MeasureSpec.EXACTLY) {
			myHeight = MeasureSpec.getSize(heightMeasureSpec);
		}

		// 宽度未确定时使用已测量的宽度
		if (myWidth == 0) {
			myWidth = this.getMeasuredWidth();
		}
		// 高度至少为背景的高度
		setMeasuredDimension(Math.max(getMeasuredWidth(), myWidth),
				Math.max(getBackground().getIntrinsicHeight(), myHeight));
	}

	public void setOnTabSelectedListener(OnTabSelectedListener mTabListener) {
		this.mTabListener = mTabListener;
	}

	public interface OnTabSelectedListener {
		/**
		 * 传递一个当前属于选中的项目参数
		 */
		public void onTabSelected(int index);
	}


	/**
	 * In the bind prompt, the positive button opens BindHouseActivity with "MainActivity" and
	 * closes the dialog, and the negative button only closes it. The dialog is cancelable.
	 */
	private void showBindTip(){
		final CustomAlertDialog dialog = new CustomAlertDialog(getContext());
		dialog.setMessage(R.string.bind_community_tip);
		OnClickListener negativeClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		};
		OnClickListener positiveClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				BindHouseActivity.goToBindHouseActivity(getContext(), "MainActivity");
				dialog.dismiss();
			}
		};
		dialog.setPositiveButton(getContext()
						.getString(R.string.apply_bind_community_tip),
				positiveClickListener);
		dialog.setNegativeButton(getContext()
						.getString(R.string.dont_bind_community_tip),
				negativeClickListener);
		dialog.setCancelable(true);
		dialog.show();
	}
}
