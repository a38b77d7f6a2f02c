/*
 * Shows a list of strings, one per row, each in a single text view held by a ViewHolder so that
 * recycled rows skip findViewById.
 */
package com.sytenia.neighborhood.parking.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvivik.xinghe.R;

import java.util.List;

public class TemporaryParkingHistoryAdapter extends BaseAdapter{
	private Context ct;
	private List<String> lists;
	/**
	 * Keeps the list by reference; its size is the row count, so it must not be null when the list
	 * asks for it.
	 */
	public TemporaryParkingHistoryAdapter(Context ct,List<String> lists){
		this.ct=ct;
		this.lists=lists;
	}
	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 ViewHolder holder = null;  
	        if (convertView == null) {  
	            holder = new ViewHolder();  
	            convertView = View.inflate(ct, R.layout.item_temporary_parking_history, null);
	            holder.tv=(TextView)convertView.findViewById(R.id.tv);
	            convertView.setTag(holder);  
	        } else {  
	            holder = (ViewHolder) convertView.getTag();  
	        }  
	        // Every redraw sets the text again, so a recycled row never keeps the text of the
	        // position it showed before.
	        holder.tv.setText(lists.get(position));
	        return convertView;  
	}
    class ViewHolder {  
    	TextView tv;
    }  
}
