/*
 * A menu of up to three cascading ListViews inside a panel that slides down on show and up on
 * hide; a click on the panel outside the rows hides it. Picking a row stores its position for that
 * level, clears the deeper levels when the choice changes, and reports the level and the parent
 * level's selected position to a single OnExtendMuneListener. That listener can then fill the next
 * level through setSecondAdapter or setThreeAdapter. A level's list stays hidden while its adapter
 * is null or has no rows.
 */
package com.sytenia.neighborhood.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galvivik.xinghe.R;

public class ExtendMuneListView extends LinearLayout {

    private ListView lv_first_listview;
    private ListView lv_second_listview;
    private ListView lv_three_listview;
    private LinearLayout muneLayout;
    /**
     * 当前选中一级菜单位置索引
     */
    private int selectFirstMune = -1;
    /**
     * 当前选中二级菜单位置索引
     */
    private int selectSecondMune = -1;
    /**
     * 当前选中三级菜单位置索引
     */
    private int selectThreeMune = -1;
    private Animation slide_down;
    private Animation slide_up;
    private OnExtendMuneListener onExtendMuneListener;
    /**
     * 菜单是否展开
     */
    private boolean isShown = false;

    public ExtendMuneListView(Context context) {
        super(context);
        initView();
    }

    public ExtendMuneListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_extend_mune_listview, this);
        muneLayout = (LinearLayout) findViewById(R.id.categorize_comm_multilistview);
        // The panel starts hidden, matching isShown being false.
        muneLayout.setVisibility(View.GONE);
        // Clicks that land on the panel itself, not on a list row, close the menu.
        muneLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        lv_first_listview = (ListView) findViewById(R.id.lv_first_listview);
        lv_first_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A different first-level choice invalidates the lower levels: passing null hides
                // the second and third lists and resets their indices to -1. Tapping the same row
                // again keeps them.
                if (selectFirstMune != position) {
                    setSecondAdapter(null);
                    setThreeAdapter(null);
                }
                selectFirstMune = position;
                if (onExtendMuneListener != null) {
                    // Level 0 has no parent, so -1 is passed as parentPosition.
                    onExtendMuneListener.onMuneItemSelectListener(parent, view, position, id, 0, -1);
                }
            }
        });

        lv_second_listview = (ListView) findViewById(R.id.lv_second_listview);
        lv_second_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectSecondMune != position) {
                    setThreeAdapter(null);
                }
                selectSecondMune = position;
                if (onExtendMuneListener != null) {
                    // Passes the stored first-level index so the listener knows which branch this
                    // second-level row belongs to.
                    onExtendMuneListener.onMuneItemSelectListener(parent, view, position, id, 1, selectFirstMune);
                }
            }
        });

        lv_three_listview = (ListView) findViewById(R.id.lv_three_listview);
        lv_three_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectThreeMune = position;
                if (onExtendMuneListener != null) {
                    // The second-level selection is reported as the parent of a third-level pick.
                    onExtendMuneListener.onMuneItemSelectListener(parent, view, position, id, 2, selectSecondMune);
                }
            }
        });
        slide_down = AnimationUtils.loadAnimation(getContext(), R.anim.lv_slide_down);
        slide_up = AnimationUtils.loadAnimation(getContext(), R.anim.lv_slide_up);
    }

    /**
     * A list is shown only when its adapter has rows. Example: an adapter with 0 items sets the
     * list GONE; when its data later changes to 3 items, the observer switches it to VISIBLE.
     */
    private void setAdapter(final ListView listView, final ListAdapter adapter) {
        if (adapter == null) {
            listView.setVisibility(View.GONE);
        } else {
            listView.setAdapter(adapter);
            if (adapter.getCount() > 0) {
                listView.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.GONE);
            }
            // The observer only ever makes the list visible, so an adapter that later becomes
            // empty leaves it showing; each call registers another observer on the adapter.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    if (adapter.getCount() > 0) {
                        listView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * 设置一级菜单适配器
     *
     * @param adapter
     */
    public void setFistAdapter(ListAdapter adapter) {
        // Clears the stored selection, since positions in a previous adapter no longer apply; the
        // lower levels are left as they are.
        selectFirstMune = -1;
        setAdapter(lv_first_listview, adapter);
    }

    /**
     * 设置二级菜单适配器
     *
     * @param adapter
     */
    public void setSecondAdapter(ListAdapter adapter) {
        selectSecondMune = -1;
        setAdapter(lv_second_listview, adapter);
    }

    /**
     * 设置三级菜单适配器
     *
     * @param adapter
     */
    public void setThreeAdapter(ListAdapter adapter) {
        selectThreeMune = -1;
        setAdapter(lv_three_listview, adapter);
    }

    /**
     * 设置一级菜单适配器
     *
     * @param adapter
     */
    public void setAdapter(ListAdapter adapter) {
        setFistAdapter(adapter);
    }

    /**
     * 设置一级、二级菜单适配器
     *
     * @param adapter1
     * @param adapter2
     */
    public void setAdapter(ListAdapter adapter1, ListAdapter adapter2) {
        setFistAdapter(adapter1);
        setSecondAdapter(adapter2);
    }

    /**
     * 设置一级、二级、三级菜单适配器
     *
     * @param adapter1
     * @param adapter2
     * @param adapter3
     */
    public void setAdapter(ListAdapter adapter1, ListAdapter adapter2, ListAdapter adapter3) {
        setFistAdapter(adapter1);
        setSecondAdapter(adapter2);
        setThreeAdapter(adapter3);
    }

    /**
     * 设置菜单监听
     *
     * @param listener
     */
    public void setOnExtendMuneListener(OnExtendMuneListener listener) {
        this.onExtendMuneListener = listener;
    }

    /**
     * 展开菜单
     */
    public void show() {
        // The isShown guard turns repeated calls into no-ops, so the animation and
        // onMuneShowListener run once per transition.
        if (!isShown) {
            isShown = true;
            muneLayout.setVisibility(View.VISIBLE);
            muneLayout.startAnimation(slide_down);
            if (onExtendMuneListener != null) {
                onExtendMuneListener.onMuneShowListener(this);
            }
        }
    }

    /**
     * 隐藏菜单
     */
    public void hide() {
        // Mirrors show(): only a real transition from shown to hidden starts slide_up and calls
        // onMuneHideListener.
        if (isShown) {
            isShown = false;
            muneLayout.setVisibility(View.GONE);
            muneLayout.startAnimation(slide_up);
            if (onExtendMuneListener != null) {
                onExtendMuneListener.onMuneHideListener(this);
            }
        }
    }

    /**
     * Returns the menu flag rather than View's own check of this view's and its ancestors'
     * visibility.
     */
    @Override
    public boolean isShown() {
        return isShown;
    }

    public int getFirstMuneSelectPosition() {
        return selectFirstMune;
    }

    public int getSecondMuneSelectPosition() {
        return selectSecondMune;
    }

    public int getThreeMuneSelectPosition() {
        return selectThreeMune;
    }

    /**
     * Level uses the listener's numbering, 0 to 2; any other value returns null.
     */
    public ListAdapter getAdapter(int level) {
        switch (level) {
            case 0:
                return lv_first_listview.getAdapter();
            case 1:
                return lv_second_listview.getAdapter();
            case 2:
                return lv_three_listview.getAdapter();
        }
        return null;
    }

    public interface OnExtendMuneListener {
        /**
         * 菜单展开监听
         *
         * @param view
         */
        public void onMuneShowListener(ExtendMuneListView view);

        /**
         * 菜单条目选中监听
         *
         * @param parent
         * @param view
         * @param position
         * @param id
         * @param level          条目选中时所在的菜单层级   0：一级，1：二级，2：三级
         * @param parentPosition 条目选中所在层级的父级菜单的当前选中位置索引
         */
        public void onMuneItemSelectListener(AdapterView<?> parent, View view, int position, long id, int level, int parentPosition);

        /**
         * 菜单隐藏监听
         *
         * @param view
         */
        public void onMuneHideListener(ExtendMuneListView view);
    }

}
