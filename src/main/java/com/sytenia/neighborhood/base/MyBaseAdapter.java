/*
 * Supplies the count, item lookup and position-based ids of a list adapter from the dates field,
 * leaving getView to subclasses.
 */
package com.sytenia.neighborhood.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础适配器
 *
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter
{
	public List<T> dates;
	public Context context;
	public int layoutId;

	public MyBaseAdapter(Context context)
	{
		this.context = context;
		dates = new ArrayList<T>();
	}

	public MyBaseAdapter(Context context, List<T> dates)
	{
		this.context = context;
		// The caller's list is kept as is, not copied, and must be non-null before getCount runs;
		// setDates likewise only swaps the reference.
		this.dates = dates;
	}

	public void setDates(List<T> dates)
	{
		this.dates = dates;
	}

	@SuppressWarnings("unused")
	private MyBaseAdapter()
	{
	}

	@Override
	public int getCount()
	{
		return dates.size();
	}

	@Override
	public T getItem(int position)
	{

		return dates.get(position);
	}

	@Override
	public long getItemId(int position)
	{

		return position;
	}

}
