/*
 * Lists Category items as selectable rows and tracks the code of the row whose name matches the
 * base adapter's selectedKey. The one- and two-argument list setters put an extra "all" entry with
 * code -1 in front of the list. The String[] setter instead builds the categories from "code,name"
 * strings. The list setters reset selectCode to "NULL", and only getView updates it as it draws
 * the matching row, so getSelectCode returns the selection seen in the last bind.
 */
package com.sytenia.neighborhood.myservice.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.ArrayListAdapter;
import com.sytenia.neighborhood.myservice.card.category.Category;
import com.sytenia.neighborhood.myservice.card.category.MrjCategory;

import java.util.ArrayList;
import java.util.List;

public class CategoriesListAdapter extends ArrayListAdapter<Category> {

	/**
	 * A single shared entry that is reused as the leading item; the two-argument setList may
	 * rename it.
	 */
	private Category category = new MrjCategory(-1, "全部");

	public CategoriesListAdapter(Activity activity) {
		super(activity);
	}

	private String selectCode = "NULL";

	public String getSelectCode() {
		return selectCode;
	}

	@Override
	public void setList(List<Category> list) {
		selectCode = "NULL";
		// The "all" entry is inserted into the caller's own list, and only when that list has
		// items; a null or empty list is passed on unchanged.
		if (list != null && list.size() > 0) {
			list.add(0, category);
		}
		super.setList(list);
	}

	public void setList(String[] strings) {
		List<Category> list = new ArrayList<Category>();
		for (int i = 0; i < strings.length; i++) {
			// Each string is split on commas: "NULL,Any" gives code -1, and "12,Food" gives code
			// 12 with the name "Food". A non-numeric code makes parseInt throw, and a string
			// without a comma has no tp[1]. This setter neither resets selectCode nor adds the
			// "all" entry.
			String[] tp = strings[i].split(",");
			if ("NULL".equals(tp[0])) {
				list.add(new MrjCategory(-1, tp[1]));
			} else {
				list.add(new MrjCategory(Integer.parseInt(tp[0]), tp[1]));
			}
		}
		super.setList(list);
	}

	public void setList(List<Category> categories, String categoryName) {
		selectCode = "NULL";
		if (categories != null && categories.size() > 0) {
			// Renames the shared leading entry, so later calls to the one-argument setList also
			// show this name.
			category.setCategoryName(categoryName);
			categories.add(0, category);
		}
		super.setList(categories);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			view = mInflater.inflate(R.layout.personal_mylist_item, null);

			holder = new ViewHolder();
			holder.textView = (TextView) view.findViewById(R.id.textview);
			holder.view = view.findViewById(R.id.view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Rows are matched by display name, not by code; if several rows share a name, selectCode
		// ends up with whichever of them was bound last.
		if (selectedKey != null
				&& selectedKey.equals(getItem(position).getCategoryName())) {
			selectCode = String.valueOf(getItem(position).getCategoryCode());
			holder.textView.setTextColor(mContext.getResources().getColor(
					R.color.theme_text_normal_color_red));
			holder.view.setVisibility(View.VISIBLE);
			view.setBackgroundColor(mContext.getResources().getColor(
					R.color.multilistview_item1_over));

		} else {
			holder.textView.setTextColor(Color.BLACK);
			holder.view.setVisibility(View.GONE);
			view.setBackgroundResource(R.drawable.multilistview_item1_bg);
		}
		holder.textView.setText(mList.get(position).getCategoryName());
		return view;
	}

	public static class ViewHolder {
		TextView textView;
		View view;
		LinearLayout layout;
	}

}
