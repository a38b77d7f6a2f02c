/*
 * Shows a list of "id,text" entries as labelled rows with an optional checkbox. The constructor
 * filters the raw strings, and getView splits each kept entry into a text-view tag and a label.
 * With multi-select on, rows whose tag appears in the comma-separated keys are checked and
 * recorded in checkedMap by position. Callers can read or replace that map to learn which rows
 * were chosen.
 */
package com.sytenia.neighborhood.selectorimage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galvivik.xinghe.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListViewSelectAdapter extends BaseAdapter {

	private boolean isMultiSelect = false;
	/** 存放复选框被选中项的集合 */
	public Map<Integer, TextView> checkedMap = new HashMap<Integer, TextView>();
	private LayoutInflater listContainer;
	private List<String> data;
	private int personal_item_view_resource;
	
	private String keys;

	static class ListItemView { // 自定义控件集合
		/** 文本视图 */
		public TextView textView;
		public CheckBox checkBox;
	}

	/**
	 * Each entry is expected as "id,text"; entries whose first comma field is exactly "NULL" are
	 * dropped, so "NULL,All" is skipped while "3,Red" is kept, and positions count only the kept
	 * entries.
	 */
	public ListViewSelectAdapter(Context context, String[] data,
			int resource) {
		this.listContainer = LayoutInflater.from(context);
		this.data = new ArrayList<String>();
		for (int i = 0; i < data.length; i++) {
			if (!"NULL".equals(data[i].split(",")[0])) {
				this.data.add(data[i]);
			}
		}
		this.personal_item_view_resource = resource;
	}
	
	

	public Map<Integer, TextView> getCheckedMap() {
		return checkedMap;
	}


	public void setCheckedMap(Map<Integer, TextView> checkedMap) {
		this.checkedMap = checkedMap;
	}


	public void setMultiSelect(boolean isSelect) {
		this.isMultiSelect = isSelect;
	}
	
	public void setKeys(String keys) {
		this.keys = keys;
	}


	public int getCount() {
		return data == null ? 0 : data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// 自定义视图
		ListItemView listItemView = null;
		if (convertView == null) {
			// 获取list_item布局文件的视图
			convertView = listContainer.inflate(personal_item_view_resource,
					null);
			
			// The background is set once, when a row is first inflated, and recycled rows keep it.
			convertView.setBackgroundResource(R.drawable.multilistview_item1_bg);

			listItemView = new ListItemView();
			// 获取控件对象
			listItemView.textView = (TextView) convertView
					.findViewById(R.id.tv_list_select_item);
			listItemView.checkBox = (CheckBox) convertView
					.findViewById(R.id.cb_list_select_item);
			// 设置控件集到convertView
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		// Only entries that split into exactly two fields set the text. For "3,Red" the tag
		// becomes "3" and the label "Red"; an id of -1 leaves the tag as it was.
		String[] arrStr = data.get(position).split(",");
		if (arrStr.length == 2) {
			if (Integer.parseInt(arrStr[0]) != -1) {
				listItemView.textView.setTag(arrStr[0]);
			}
			listItemView.textView.setText(arrStr[1]);
		}
		// 复选框验证
		if (isMultiSelect) {
			listItemView.checkBox.setVisibility(View.VISIBLE);
			// keys must be set through setKeys before a multi-select list is drawn, because it is
			// split here outside the try. With keys "2,3", a row tagged "3" is checked.
			String[] temp = keys.split(",");
			// A row with no text tag throws on toString. The catch returns the row with its
			// checkbox as checkedMap has it.
			listItemView.checkBox.setChecked(checkedMap.containsKey(position));
			try {
				for(int i=0;i<temp.length;i++) {
					if(temp[i].equals(listItemView.textView.getTag().toString())) {
						// Rows are only ever added to checkedMap here, never removed.
						checkedMap.put(position, listItemView.textView);
						 listItemView.checkBox.setChecked(true);
						break;
					}
				}
			} catch (Exception e) {
				return convertView;
			}
		} else {
			listItemView.checkBox.setVisibility(View.GONE);
		}
		return convertView;
	}
}
