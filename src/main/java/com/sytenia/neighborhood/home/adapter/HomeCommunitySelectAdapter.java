/*
 * Lists the user's communities and puts a check icon on the one whose id matches the value set
 * through setCurrentCmtyId. The first and last rows get their own backgrounds. Rows are inflated
 * from item_common_check and reuse a ViewHolder kept in the view's tag.
 */
package com.sytenia.neighborhood.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo;

import java.util.List;

public class HomeCommunitySelectAdapter extends BaseAdapter {
	private Context mContext;
	
	private LayoutInflater mInflater;

    private String currentCmtyId;
    private List<MyCommunityInfo> myCommunityInfoList;
    
    public HomeCommunitySelectAdapter(Context context, List<MyCommunityInfo> list){
    	mContext = context;
        myCommunityInfoList = list;
    	
    	mInflater = LayoutInflater.from(mContext);
    }
    
    /**
     * Only stores the id. The check mark moves on the next bind, so notifyDataSetChanged is needed
     * afterwards.
     */
    public void setCurrentCmtyId(String id){
    	currentCmtyId = id;
    }
      
	@Override
	public int getCount() {
		return myCommunityInfoList == null ? 0 : myCommunityInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
        MyCommunityInfo cmtyInfo = myCommunityInfoList.get(position);
        if(convertView == null){
        	vh = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_common_check, parent, false);
			vh.name = (TextView)convertView.findViewById(R.id.item_common_name);
			vh.icon = (ImageView)convertView.findViewById(R.id.item_common_icon);
			convertView.setTag(vh);
		}else{
			vh = (ViewHolder)convertView.getTag();
		}
		vh.name.setText(cmtyInfo.getCmtyname());
		// Ids are compared as strings, so with no current id set, no row is checked. INVISIBLE
		// rather than GONE keeps the icon's space in the row.
		if(cmtyInfo.getCmtyid().equals(currentCmtyId)){
			vh.icon.setVisibility(View.VISIBLE);
		}else{
			vh.icon.setVisibility(View.INVISIBLE);
		}
		
		int size = getCount();
		// The position picks the background. With three communities, row 0 gets the top style, row
		// 2 the bottom one and row 1 the plain one. With a single community, row 0 is also the
		// last row, and the first branch wins.
		if(position == 0){
			convertView.setBackgroundResource(R.drawable.bg_item_white_gray_repair_add_type_teyue);
		}else if(position == size-1){
			convertView.setBackgroundResource(R.drawable.bg_item_white_gray_repair_add_type_tsjy);
		}else{
			convertView.setBackgroundResource(R.drawable.bg_item_white_gray);
		}
		return convertView;
	}

	class ViewHolder {
		public TextView name;
		public ImageView icon;
	}

}
