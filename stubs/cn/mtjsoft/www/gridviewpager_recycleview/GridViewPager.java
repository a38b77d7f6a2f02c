// Stand-in for GridViewPager (cn.mtjsoft.www.gridviewpager_recycleview), which no registry serves: only the members this project calls.
package cn.mtjsoft.www.gridviewpager_recycleview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A menu of icon-and-text items in pages of 2 rows by 5 columns, swiped sideways, over a background
 * image, with a dot per page. {@link #show()} builds it from the item count and the loaders.
 */
public class GridViewPager extends FrameLayout {
    private static final int ROWS = 2;
    private static final int COLUMNS = 5;

    public interface BackgroundImageLoaderInterface {
        void setBackgroundImg(ImageView bgImageView);
    }

    public interface ImageTextLoaderInterface {
        void displayImageText(ImageView imageView, TextView textView, int position);
    }

    public interface GridItemClickListener {
        void click(int position);
    }

    private final ImageView mBackground;
    private final ViewPager mPager;
    private final TextView mIndicator;
    private int mCount;
    private BackgroundImageLoaderInterface mBackgroundLoader;
    private ImageTextLoaderInterface mImageTextLoader;
    private GridItemClickListener mClickListener;

    public GridViewPager(Context context) {
        this(context, null);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground = new ImageView(context);
        mBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mBackground, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        mPager = new ViewPager(context);
        column.addView(mPager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ROWS * dp(80)));
        mIndicator = new TextView(context);
        mIndicator.setGravity(Gravity.CENTER);
        mIndicator.setTextColor(Color.GRAY);
        column.addView(mIndicator, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public GridViewPager setDataAllCount(int count) {
        mCount = count;
        return this;
    }

    public GridViewPager setBackgroundImageLoader(BackgroundImageLoaderInterface loader) {
        mBackgroundLoader = loader;
        return this;
    }

    public GridViewPager setImageTextLoaderInterface(ImageTextLoaderInterface loader) {
        mImageTextLoader = loader;
        return this;
    }

    public GridViewPager setGridItemClickListener(GridItemClickListener listener) {
        mClickListener = listener;
        return this;
    }

    public void show() {
        if (mBackgroundLoader != null) mBackgroundLoader.setBackgroundImg(mBackground);
        final int perPage = ROWS * COLUMNS;
        final int pages = (mCount + perPage - 1) / perPage;
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int page) {
                View view = page(page * perPage, Math.min(mCount, (page + 1) * perPage));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        showIndicator(0);
    }

    private View page(int from, int to) {
        Context c = getContext();
        LinearLayout page = new LinearLayout(c);
        page.setOrientation(LinearLayout.VERTICAL);
        for (int row = 0; row < ROWS; row++) {
            LinearLayout line = new LinearLayout(c);
            for (int col = 0; col < COLUMNS; col++) {
                final int position = from + row * COLUMNS + col;
                LinearLayout item = new LinearLayout(c);
                item.setOrientation(LinearLayout.VERTICAL);
                item.setGravity(Gravity.CENTER);
                if (position < to) {
                    ImageView icon = new ImageView(c);
                    TextView name = new TextView(c);
                    name.setGravity(Gravity.CENTER);
                    name.setSingleLine(true);
                    item.addView(icon, new LinearLayout.LayoutParams(dp(40), dp(40)));
                    item.addView(name);
                    if (mImageTextLoader != null) mImageTextLoader.displayImageText(icon, name, position);
                    item.setOnClickListener(v -> {
                        if (mClickListener != null) mClickListener.click(position);
                    });
                }
                line.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            page.addView(line, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        return page;
    }

    private void showIndicator(int page) {
        PagerAdapter adapter = mPager.getAdapter();
        int pages = adapter == null ? 0 : adapter.getCount();
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < pages && pages > 1; i++) dots.append(i == page ? '●' : '○');
        mIndicator.setText(dots);
    }
}
