/*
 * Backs a ListView-style BaseAdapter with a mutable list of items, leaving only getView to
 * subclasses. Every mutating method edits mList and then calls notifyDataSetChanged so attached
 * views redraw. A null mList counts as an empty adapter. A selected position and a selected key
 * are stored here for subclasses to read while binding rows, and small helpers resolve strings,
 * drawables, colors and layouts through the stored context.
 */
package com.sytenia.neighborhood.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class ArrayListAdapter<T> extends BaseAdapter {

    protected List<T> mList;

    protected LayoutInflater mInflater;
    protected int mSelectedPosition = -1;

    protected String selectedKey=null;

    protected ListView mListView;


    protected Context mContext;



    public ArrayListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        if (mList != null) {
            return mList.size();
        } else
            return 0;
    }

    @Override
    public T getItem(int position) {
        // A null list gives null, but an index outside a non-null list throws from List.get.
        return (mList == null ? null : mList.get(position));
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so a row's id shifts when items are inserted or removed before
        // it.
        return position;
    }
    
    protected Context getContext() {
        return mContext;
    }

    protected String getString(int resId) {
        return mContext.getString(resId);
    }

    protected Drawable getDrawable(int resId) {
        return mContext.getResources().getDrawable(resId);
    }

    protected int getColor(int resouceId) {
        return mContext.getResources().getColor(resouceId);
    }

    protected View layoutInflater(int resId, ViewGroup viewGroup){
        // With a non-null viewGroup, LayoutInflater attaches the inflated layout to it and returns
        // viewGroup itself rather than the new view.
        return mInflater.inflate(resId, viewGroup);
    }

    public  void setList(T[] list){

        // Copies the array into a fresh ArrayList so later add and remove calls work on a
        // resizable list; a null array throws here.
        List<T> tList = new ArrayList<>(list.length);

        for(T tValue : list){
            tList.add(tValue);
        }

        setList(tList);
    }

    public void setList(List<T> list) {
        // Keeps the caller's list itself, so changes made to it outside the adapter show up after
        // the next notifyDataSetChanged.
        mList = list;
        notifyDataSetChanged();
    }
    
    public List<T> getList(){
    	return mList;
    }

    public ListView getListView() {
        return mListView;
    }

    public void setListView(ListView mListView) {
        this.mListView = mListView;
    }

    public void add(T t) {
        if (null == mList) {
            mList = new ArrayList<T>();
        }

        mList.add(t);
        notifyDataSetChanged();
    }

    /**
     *插入指定位置
     * @param index 插入位置
     * @param t 插入对象
     */
    public void add(int index,T t) {
        if (null == mList) {
            mList = new ArrayList<T>();
        }

        mList.add(index,t);
        notifyDataSetChanged();
    }
    
    public void addList(List<T> list) {
        // A null argument resets the adapter to empty rather than being ignored. When mList is
        // still null, the passed list is adopted as it is rather than copied.
        if (null == list) {
            mList = list;
        }else if (null == mList) {
            mList = list;
        } else {
            for (int i = 0; i < list.size(); i++) {
                mList.add(list.get(i));
            }
        }

        notifyDataSetChanged();
    }

    public void clear() {
        if (null == mList) {
            return;
        }
        mList.clear();
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        if (mSelectedPosition == position) {
            return;
        }
        mSelectedPosition = position;
        notifyDataSetChanged();
    }

    public void setSelectedKey(String key){
        if (selectedKey != null&&selectedKey.equals(key)) {
            return;
        }
        selectedKey=key;
        notifyDataSetChanged();
    }

    public void replace(int position,T t){
        if(null==mList){
            return;
        }
        mList.set(position,t);
        notifyDataSetChanged();

    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void remove(int position) {
        if (mList == null) {
            return;
        }
        mList.remove(position);
        // The selection moves back one only when the selected row was the last one and is removed.
        // For example, with 3 items and selection 2, remove(2) leaves the selection at 1.
        if (position == mSelectedPosition && position >= getCount()) {
            mSelectedPosition--;
        }

        notifyDataSetChanged();
    }
    
    public void remove(List<Integer> needRemove) {
		if (mList == null || needRemove == null|| needRemove.size()<=0) {
			return;
		}

		// 先进行排序算法（降序）
		Collections.sort(needRemove, new ComparatorUser());
		// 先移除最后面的
		for (int i = 0; i < needRemove.size(); i++) {
			int remove = needRemove.get(i);
			// remove is an int, so List.remove(int index) runs, not remove(Object).
			mList.remove(remove);
			if (i == mSelectedPosition && mSelectedPosition >= getCount()) {
				mSelectedPosition--;
			}
		}
		notifyDataSetChanged();
	}

	public class ComparatorUser implements Comparator<Integer> {

		public int compare(Integer a, Integer b) {

			// The arguments are swapped to give descending order; Integer.compare avoids the
			// overflow that b - a could hit.
			return Integer.compare(b, a);

		}
	}


}
