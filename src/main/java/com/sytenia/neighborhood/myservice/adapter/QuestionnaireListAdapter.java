/*
 * Adapter for a list of questionnaire summaries, showing each one's title, a formatted count and a
 * coloured status label. Rows are recycled through convertView, with a holder stored as the view's
 * tag so lookups happen only when a row is inflated.
 */
package com.sytenia.neighborhood.myservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.property.PropertyNeiInvestigationIntrosBean.PropertyNeiInvestigationIntro;

import java.util.List;

public class QuestionnaireListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<PropertyNeiInvestigationIntro> mList;

	public QuestionnaireListAdapter(Context context, List<PropertyNeiInvestigationIntro> list) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mList = list;
	}

	/**
	 * Caches the three TextViews of a row, so reused rows skip findViewById.
	 */
	class ViewHodler {
		public TextView questionnaire_title;
		public TextView questionnaire_nu;
		public TextView questionnaire_status;
	}

	@Override
	public int getCount() {
		// Unlike the other adapter, this one has no null check, so the list passed in must be
		// non-null.
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHodler viewHodler;
		// A new row is inflated only when there is none to reuse. Otherwise the holder comes back
		// from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.questionnaire_list_item, null);
			viewHodler = new ViewHodler();
			viewHodler.questionnaire_title = (TextView) convertView.findViewById(R.id.questionnaire_title);
			viewHodler.questionnaire_nu = (TextView) convertView.findViewById(R.id.questionnaire_nu);
			viewHodler.questionnaire_status = (TextView) convertView.findViewById(R.id.questionnaire_status);
			convertView.setTag(viewHodler);
		} else {
			viewHodler = (ViewHodler) convertView.getTag();
		}
		PropertyNeiInvestigationIntro propertyNeiInvestigationIntro = mList.get(position);
		viewHodler.questionnaire_title.setText(propertyNeiInvestigationIntro.getTitle());
		// The summary's sum is inserted into the questionnaire_nu format string.
		viewHodler.questionnaire_nu.setText(String.format(mContext.getString(R.string.questionnaire_nu), propertyNeiInvestigationIntro.getSum()));
		// When status is null, the label is not touched, so a reused row keeps the text and colour
		// of the previous item it showed.
		if (propertyNeiInvestigationIntro.getStatus() != null) {
			// Status value "1" shows blue, and any other value shows red.
			if (propertyNeiInvestigationIntro.getStatus().getVal().equals("1")) {
				viewHodler.questionnaire_status.setTextColor(mContext.getResources().getColor(R.color.xinghe_text_blue));
			} else {
				viewHodler.questionnaire_status.setTextColor(mContext.getResources().getColor(R.color.xinghe_text_red));
			}
			viewHodler.questionnaire_status.setText(propertyNeiInvestigationIntro.getStatus().getText());
		}
		return convertView;
	}

}
