/*
 * Lists names with a check mark on a single selected row. Each row shows the name at its position,
 * and the mark appears only where the position equals selectId.
 */
package com.sytenia.neighborhood.parking.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;

import java.util.List;

public class SingleSelectAdapter extends BaseAdapter {
	private Context ct;
	private List<String> nameList;
	private List<String> idList;
	/**
	 * Compared with the row position, not with an entry of idList. For example, selectId 2 marks
	 * only the third row, and a value outside 0 to count minus one marks none.
	 */
	private int selectId;
	public SingleSelectAdapter(Context ct,List<String> nameList,List<String> idList,int selectId){
		this.ct=ct;
		this.nameList=nameList;
		this.idList=idList;
		this.selectId=selectId;
	}
	@Override
	public int getCount() {
		return nameList.size();
	}

	@Override
	public Object getItem(int position) {
		return nameList.get(position);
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
	            // Inflated with no parent, so the layout root's own layout parameters are dropped
	            // and the list applies its defaults.
	            convertView = View.inflate(ct, R.layout.item_community, null);
	            holder.name=(TextView)convertView.findViewById(R.id.name);
	            holder.check=(ImageView)convertView.findViewById(R.id.check);
	            convertView.setTag(holder);  
	        } else {  
	            holder = (ViewHolder) convertView.getTag();  
	        }  
	        holder.name.setText(nameList.get(position));
	        if (position==selectId) {
				holder.check.setVisibility(View.VISIBLE);
			}else {
				holder.check.setVisibility(View.GONE);
			}
	        return convertView;  
	}
    class ViewHolder {  
    	TextView name;
    	ImageView check;
    }  
}
