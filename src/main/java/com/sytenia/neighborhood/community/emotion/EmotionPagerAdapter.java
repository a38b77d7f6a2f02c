/*
 * Builds a two-page emotion picker. Each page is a grid backed by EmotionGridAdapter, fed by one
 * of two fixed arrays of eight drawable ids. Both grids are inflated once in the constructor and
 * kept in a list that instantiateItem and destroyItem add to and remove from the pager container.
 * A tap on a grid cell looks up the drawable id at that position in the page's own array and
 * passes it to the registered OnEmotionSelectListener, if one is set.
 */
package com.sytenia.neighborhood.community.emotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.galvivik.xinghe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情ViewPager适配器
 */
public class EmotionPagerAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<View> mGridViewList;

    /**
     * Optional listener; it may be set at any time, because the click handlers read it on each
     * tap.
     */
    private OnEmotionSelectListener mEmotionSelectListener;

    public void setEmotionSelectListener(OnEmotionSelectListener mEmotionSelectListener) {
        this.mEmotionSelectListener = mEmotionSelectListener;
    }

    /**
     * First page: eight drawable ids. Grid position i maps to emotionArray1[i].
     */
    private int[] emotionArray1=new int[]{R.drawable.xz01,R.drawable.xz02,R.drawable.xz03,
            R.drawable.xz04,R.drawable.xz05,R.drawable.xz06,R.drawable.xz07,
            R.drawable.xz08};
    /**
     * Second page: eight more drawable ids, mapped to grid positions the same way.
     */
    private int[] emotionArray2=new int[]{R.drawable.xz09,R.drawable.xz10,R.drawable.xz11,
            R.drawable.xz12,R.drawable.xz13,R.drawable.xz14,R.drawable.xz15,
            R.drawable.xz16};


    public EmotionPagerAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        initGridViews();
    }

    /**
     * Builds both pages up front, so the list index equals the pager position (0 for the first
     * array, 1 for the second).
     */
    private void initGridViews() {
        mGridViewList = new ArrayList<>();

        GridView gridView1 = (GridView) mInflater.inflate(R.layout.layout_page_emotion, null);
        EmotionGridAdapter adapter1 = new EmotionGridAdapter(mContext, emotionArray1);
        gridView1.setAdapter(adapter1);
        GridView gridView2 = (GridView) mInflater.inflate(R.layout.layout_page_emotion, null);
        EmotionGridAdapter adapter2 = new EmotionGridAdapter(mContext, emotionArray2);
        gridView2.setAdapter(adapter2);

        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mEmotionSelectListener != null) {
                    // The grid position indexes straight into this page's array. For example,
                    // tapping cell 2 on the first page reports R.drawable.xz03.
                    mEmotionSelectListener.onEmotionSelected(emotionArray1[position]);
                }
            }
        });

        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mEmotionSelectListener != null) {
                    mEmotionSelectListener.onEmotionSelected(emotionArray2[position]);
                }
            }
        });

        mGridViewList.add(gridView1);
        mGridViewList.add(gridView2);
    }

    @Override
    public int getCount() {
        // Fixed at 2 to match the two grids added to mGridViewList; a larger value would make
        // get(position) throw.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are identified by the view object itself, since instantiateItem returns the view
        // as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View gridView = mGridViewList.get(position);
        // Reuses the prebuilt grid. The grid must have been removed in destroyItem before it is
        // added again, because addView throws if the view still has a parent.
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mGridViewList.get(position));
    }

    /**
     * Receives the drawable resource id of the tapped emotion.
     */
    public interface OnEmotionSelectListener{
        void onEmotionSelected(int emotionId);
    }
}
