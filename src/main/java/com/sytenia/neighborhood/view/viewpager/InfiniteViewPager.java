/*
 * Shows a banner carousel of topic items with dot indicators, optional wrap-around paging and
 * timed auto-advance, and opens a topic list for the current item on a single tap. setData builds
 * the page views and dots, sets the page count the adapter reports, and on first use or restore
 * installs the adapter and picks a start page. The adapter maps each pager position back to a
 * built view by modulo. Auto-advance is a loop: startAutoScroll posts the runnable, the runnable
 * messages the handler, and the handler advances the page and reposts the runnable. onPageSelected
 * keeps currentPosition, the highlighted dot and the tap target id in step with the visible page.
 * setLoop must be called before setData for looping to shape the views and page count.
 */
package com.sytenia.neighborhood.view.viewpager;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.community.model.TopicBannerItemBean;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.sytenia.neighborhood.view.TopicParentViewPager;
import com.elmemex.mvvm.ui.community.ui.TopicListsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击、自动轮播、监听
 */

public class InfiniteViewPager extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * For example, 3 items give 3000 pages when looping, so the user can swipe far either way
     * before reaching an end.
     */
    private static final int PAGES_RATIO = 1000;//viewpager页面的数量倍数（页面数count * PAGES_RATIO的大小）

    private TopicParentViewPager viewPager;
    private ViewPagerAdapter adapter;
    /**
     * One dot per data item, not per page view; rebuilt on every setData.
     */
    private ImageView[] indicators;

    public interface ImageViewListener<T> {
        void onImageClick(T mBean, int position, View view);
    }

    private LinearLayout mIndicatorLayout;
    /**
     * Views built by setData; with two items and looping it holds four, so neighbouring pages
     * never share one view instance.
     */
    private List<View> viewList = new ArrayList<>();
    private List<TopicBannerItemBean> data;
    private InfiniteViewPagerHandler handler;

    private Context context;
    /**
     * Page count reported by the adapter.
     */
    private int viewCount;
    /**
     * Number of data items.
     */
    private int count;
    /**
     * Auto-advance interval in milliseconds; also the base of the wait after a drag.
     */
    private int time = 4000;
    /**
     * Raw pager position, never reduced by modulo; auto-advance increments it and a restore jumps
     * back to it.
     */
    private int currentPosition = 0;

    /**
     * Item id passed to TopicListsActivity on a tap: the first item after setData, then the item
     * of each selected page.
     */
    private int id;

    private int AUTO_SCROLL = 100;
    private int AUTO_SCROLL_WAIT = 101;

    /**
     * Time of the last drag end or auto-advance, compared against time - 500 by the runnable.
     */
    private long releaseTime = 0;
    /**
     * True only while the user drags; auto-advance then skips the page change but still
     * reschedules.
     */
    private boolean isScrolling = false;

    private boolean isLoop = false;
    private boolean isTwoImages = false;  // 是否是两张图循环播放

    public InfiniteViewPager(Context context) {
        super(context);
        init(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing all callbacks and messages ends the auto-advance loop for a detached view;
        // nulling the handler lets startAutoScroll build a new one.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 开始自动轮转图片
     */
    public void startAutoScroll() {
        if (handler == null) {
            handler = new InfiniteViewPagerHandler(this);
        }
        // The first advance comes one interval later; the handler reposts the runnable after that.
        handler.postDelayed(runnable, time);
    }

    /**
     * 初始化自动轮转线程
     */
    final Runnable runnable = new Runnable() {

        public void run() {
            // With looping off nothing is sent, so the loop stops until startAutoScroll runs
            // again.
            if (isLoop) {
                // 如果距上次手动滑动结束的时间大于 time - 500，则发送自动滑动，否则，等待后发送
                if ((System.currentTimeMillis() - releaseTime) > (time - 500)) {
                    handler.sendEmptyMessage(AUTO_SCROLL);
                } else {
                    // The wait message only reposts the runnable: with the default 4000 ms, a drag
                    // ending 1000 ms ago (not over 3500) delays the next try by a full interval.
                    handler.sendEmptyMessage(AUTO_SCROLL_WAIT);
                }
            }
        }
    };

    /**
     * 自动轮转方法
     */
    private static class InfiniteViewPagerHandler extends StaticHandler<InfiniteViewPager> {

        public InfiniteViewPagerHandler(InfiniteViewPager target) {
            super(target);
        }

        @Override
        protected void handleMessage(Message msg, InfiniteViewPager target) {
            // Both branches need at least one built view; with none the message is dropped and the
            // runnable is not reposted.
            if (msg.what == target.AUTO_SCROLL && target.viewList.size() != 0) {
                if (!target.isScrolling) {
                    // Reached only when looping, where the page count leaves room to keep
                    // incrementing.
                    target.currentPosition++;
                    // 自动滚动
                    target.viewPager.setCurrentItem(target.currentPosition, true);
                }
                // Stamping the time here makes the next run see about one interval elapsed (4000 >
                // 3500), so steady advancing continues.
                target.releaseTime = System.currentTimeMillis();
                // 移除回调，并重新发送回调
                target.handler.removeCallbacks(target.runnable);
                target.handler.postDelayed(target.runnable, target.time);
            } else if (msg.what == target.AUTO_SCROLL_WAIT && target.viewList.size() != 0) {
                target.handler.removeCallbacks(target.runnable);
                target.handler.postDelayed(target.runnable, target.time);
            }
        }
    }

    private void init(final Context context) {
        this.context = context;
        handler = new InfiniteViewPagerHandler(this);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_infinite_viewpager, this, true);
        viewPager = (TopicParentViewPager) view.findViewById(R.id.infinite_viewpager);
        mIndicatorLayout = (LinearLayout) view.findViewById(R.id.infinite_indicators);
        viewPager.setOnSingleTouchListener(new TopicParentViewPager.OnSingleTouchListener() {
            @Override
            public void onSingleTouch() {
                UBC.trackUserEvent(context, "community_topic_banner");
                // The context must be an Activity, as the cast requires.
                TopicListsActivity.startActivity((Activity)context, id);
            }
        });
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setData(List<TopicBannerItemBean> list, boolean isRestoreState) {
        // list must be non-null: only the id assignment is guarded, while size() below is called
        // unconditionally.
        this.viewList.clear();
        data = list;
        if(null != data && !data.isEmpty()){
            id = data.get(0).getId();
        }
        count = list.size();
        // With looping, items A,B become views A,B,A,B; pages 399,400,401 then map to views 3,0,1
        // instead of 1,0,1, so no view is needed at two positions at once.
        isTwoImages = isLoop && count == 2;
        int pageViews = isTwoImages ? count * 2 : count;
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < pageViews; i++) {
            // i % count maps the four views back to items 0,1,0,1.
            TopicBannerItemBean model = list.get(i % count);
            View v = inflater.inflate(R.layout.item_home_banner, this, false);
            ImageView mBannerPicIv = v.findViewById(R.id.iv_banner);
            List<PropertyImageBean> imageBeans = model.getThemeFile();
            if(null != imageBeans && !imageBeans.isEmpty()) {
                // Only the first theme image is loaded; an item without one leaves its banner
                // empty.
                Glide.with(NeighborApplication.getInstance()).load(imageBeans.get(0).getUrl()).into(mBannerPicIv);
            }
            viewList.add(v);
        }

        // 如果可以循环播放，则将页面多倍放大。
        if (isLoop) {
            viewCount = PAGES_RATIO * count;
        } else {
            viewCount = count;
        }

        indicators = new ImageView[count];
        mIndicatorLayout.removeAllViews();

        for (int i = 0; i < indicators.length; i++) {

            indicators[i] = new ImageView(context);
            indicators[i].setImageResource(R.drawable.icon_point_normal);

            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Gap of 4 dp to the right of each dot.
            params.setMargins(0, 0, DensityUtil.dip2px(context, 4), 0);

            indicators[i].setLayoutParams(params);
            mIndicatorLayout.addView(indicators[i]);
        }

        // With an existing adapter only a refresh is done; getItemPosition makes every page
        // rebuild from the new viewList.
        if (adapter != null && !isRestoreState) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new ViewPagerAdapter();
            setIndicator(0);
            viewPager.setOffscreenPageLimit(1);
            viewPager.addOnPageChangeListener(this);
            viewPager.setAdapter(adapter);
            // 设置开始位置，如果要循环播放，则从总页数的五分之一处开始
            int startPosition = 0;
            if (isLoop) {
                if (viewCount > PAGES_RATIO) {
                    // 1000 * count / 5 is 200 * count, a multiple of both the item count and the
                    // view count, so the pager opens on the first item: 3 items give page 600, 600
                    // % 3 = 0. A single item stays at page 0.
                    startPosition = viewCount / 5;
                }
            }
            if (isRestoreState) {
                // The raw position kept from before brings the pager back to the same page.
                viewPager.setCurrentItem(currentPosition);
            } else {
                viewPager.setCurrentItem(startPosition);
            }
        }
    }

    public void setLoop(boolean isLoop) {
        // Also read live by the adapter, the runnable and onPageSelected.
        this.isLoop = isLoop;
    }

    /**
     * 设置小圆点指示器 设置当前选中项
     *
     * @param selectItems
     */
    private void setIndicator(int selectItems) {
        // Shadows the item count field; an out-of-range index leaves every dot unselected.
        int count = indicators.length;
        for (int i = 0; i < count; i++) {
            if (i == selectItems) {
                indicators[selectItems]
                        .setImageResource(R.drawable.icon_point_focused);
            } else {
                indicators[i]
                        .setImageResource(R.drawable.icon_point_normal);
            }
        }
    }

    private class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return viewCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int id;
            if (isLoop) {
                // Modulo by the view count, not the item count: with two looping items there are
                // four views, so page 401 uses view 1.
                id = position % viewList.size();
            } else {
                // Without looping, the page count equals the view count, so positions index views
                // directly.
                id = position;
            }
            View v = viewList.get(id);
            // One view serves many positions, so it is detached from any old slot before being
            // added again.
            container.removeView(v);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁仍在使用的页面，只移除已被替换的旧页面
            if (!viewList.contains(object)) {
                container.removeView((View) object);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes notifyDataSetChanged rebuild every page.
            return POSITION_NONE;
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // Dragging returns early so the flag stays true; settling and idle clear it, and idle also
        // stamps releaseTime.
        if (arg0 == ViewPager.SCROLL_STATE_DRAGGING) {
            // 拖动时，设置为正在滑动状态
            isScrolling = true;
            return;
        } else if (arg0 == ViewPager.SCROLL_STATE_IDLE) {
            // 滑动结束时，记录下滑动结束时的时间
            releaseTime = System.currentTimeMillis();
        }
        // 其他情况，则设置为没在滑动
        isScrolling = false;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Kept raw, before reduction to an item index.
        currentPosition = arg0;
        // 如果是循环播放，则取余
        if (isLoop) {
            if (isTwoImages) {
                arg0 = arg0 % 2;
            } else {
                // For example, 3 items and page 601 give item 1; without looping the position
                // already is an item index.
                arg0 = arg0 % count;
            }
        }
        setIndicator(arg0);
        id = data.get(arg0).getId();
    }
}
