/*
 * Caches a list row's inflated view and its child lookups so adapters can reuse rows.
 * getInstanceHolder creates a holder for a new row or recovers it from a recycled row's tag, and
 * getView finds each child id once.
 */
package com.sytenia.neighborhood.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder
{

	private SparseArray<View> mViews;
	private View mConvertView;
	int position;

	public ViewHolder(Context context, View convertView, ViewGroup parent,
			int layoutId, int position)
	{
		this.position = position;
		mViews = new SparseArray<View>();
		// Inflating against parent with attach false gives the row the parent's layout params
		// without adding it; the convertView argument is not used here.
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
				false);// 通过LayoutInflater将xml布局载入到convertview中
		mConvertView.setTag(this);// 给convertview设置键值

	}

	public static ViewHolder getInstanceHolder(Context context, View convertView,
			ViewGroup parent, int layoutId, int position)
	{
		if (convertView == null)
		{
			return new ViewHolder(context, convertView, parent, layoutId,
					position);
		}
		else
		{
			// A recycled convertView must have been made by this class, since its tag is cast
			// straight to ViewHolder.
			ViewHolder holder = (ViewHolder) convertView.getTag();
			holder.position = position;
			return holder;
		}
	}

	/**
	 * @param viewId
	 *            view的id
	 * @param <T>
	 *            要获得的view
	 * @return 将view控件返回
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId)
	{
		View view = mViews.get(viewId);

		if (view == null)
		{
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}

		return (T) view;
	}

	/**
	 * @return 返回convertview的值
	 */
	public View getConvertView()
	{
		return mConvertView;
	}
}
