/*
 * Binds a list of survey entries to list-view rows and decides how each row looks. getView reuses
 * each row's looked-up views through a holder stored as the view tag and loads the cover image
 * with Glide. It derives the status label, its color, the row's selected state and the unread
 * marker from the entry's survey state, answer state and read flag. When an entry carries
 * answer-state text, a tag label is shown. calculateTag2 then indents the title's first line once
 * the label has been measured, so the label appears to sit in front of the title.
 */
package com.sytenia.neighborhood.myservice.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.myservice.bean.QuesListBean;

import java.util.List;

public class QuestionnaireAdapter extends BaseAdapter {

    private Context context;
    /**
     * getCount and getView read this list directly, so it must be non-null.
     */
    private List<QuesListBean> data;

    public QuestionnaireAdapter(Context context, List<QuesListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means no row can be reused, so the layout is inflated and its children are
        // looked up once; recycled rows get the same holder back from the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_questionnaire,
                    viewGroup, false);
            viewHolder.mImgIv = view.findViewById(R.id.ques_img);
            viewHolder.mTitleTv = view.findViewById(R.id.ques_title);
            viewHolder.mAdressTv = view.findViewById(R.id.ques_address);
            viewHolder.mPeopleTv = view.findViewById(R.id.ques_time);
            viewHolder.mTypeTv = view.findViewById(R.id.ques_type);
            viewHolder.mReadIv = view.findViewById(R.id.read_iv);
            viewHolder.mBackTv = view.findViewById(R.id.adapter_type);
            viewHolder.mAdapterRl = view.findViewById(R.id.adapter_layout);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        QuesListBean good = data.get(i);
        // The placeholder shows while loading. Calling into on the same ImageView replaces Glide's
        // earlier request for it, so a recycled row doesn't end up showing the previous entry's
        // picture.
        Glide.with(context).load(good.getSurveyImageUrl()).placeholder(R.drawable.widget_dpic_loading).into(viewHolder.mImgIv);
        // With no answer-state text the title is set as plain text, which also drops an indent
        // span left by a recycled row; otherwise calculateTag2 applies the span later.
        if (TextUtils.isEmpty(good.getAnswerStateInfo())) {
            viewHolder.mBackTv.setVisibility(View.GONE);
            viewHolder.mTitleTv.setText(good.getSurveyName());
        } else {
            viewHolder.mBackTv.setVisibility(View.VISIBLE);
            viewHolder.mBackTv.setText(good.getAnswerStateInfo());
            calculateTag2(viewHolder.mBackTv, viewHolder.mTitleTv, good.getSurveyName());
        }
        // Read value 0 shows the unread marker, but the not-started and ended branches below hide
        // it again, so it can stay visible only for in-progress surveys.
        if (good.getRead() == 0) {
            viewHolder.mReadIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mReadIv.setVisibility(View.GONE);
        }
        viewHolder.mAdressTv.setText(good.getRoomInfo());
        // Appends the suffix meaning "people have taken part" to the response count.
        viewHolder.mPeopleTv.setText(good.getSurveyResponseNum() + "人已参与");
        // The labels mark state 0 as not started, 1 as in progress and 2 as ended. Selected is
        // true for every row that can't be answered now: not started, ended, or in progress but
        // already answered. Only an in-progress, unanswered row gets the blue tag background and
        // the accent text color.
        if (good.getSurveyState() == 0) {
            viewHolder.mTypeTv.setText("未开始");
            viewHolder.mReadIv.setVisibility(View.GONE);
            viewHolder.mTypeTv.setTextColor(context.getResources().getColor(R.color.color_999999));
            viewHolder.mAdapterRl.setSelected(true);
            viewHolder.mBackTv.setBackgroundResource(R.drawable.textview_corner_ques_bg);
        } else if (good.getSurveyState() == 1) {
            viewHolder.mTypeTv.setText("进行中");
            if (good.getAnswerState() == 0) {
                viewHolder.mAdapterRl.setSelected(false);
                viewHolder.mBackTv.setBackgroundResource(R.drawable.textview_corner_blue_bg);
                viewHolder.mTypeTv.setTextColor(context.getResources().getColor(R.color.color_ec5532));
            } else {
                viewHolder.mTypeTv.setTextColor(context.getResources().getColor(R.color.color_999999));
                viewHolder.mAdapterRl.setSelected(true);
                viewHolder.mBackTv.setBackgroundResource(R.drawable.textview_corner_ques_bg);
            }
        } else if (good.getSurveyState() == 2) {
            viewHolder.mTypeTv.setText("已结束");
            viewHolder.mReadIv.setVisibility(View.GONE);
            viewHolder.mTypeTv.setTextColor(context.getResources().getColor(R.color.color_999999));
            viewHolder.mAdapterRl.setSelected(true);
            viewHolder.mBackTv.setBackgroundResource(R.drawable.textview_corner_ques_bg);
        }
        return view;
    }

    class ViewHolder {
        private ImageView mImgIv;
        private ImageView mReadIv;
        private TextView mPeopleTv;
        private TextView mAdressTv;
        private TextView mTitleTv;
        private TextView mTypeTv;
        private TextView mBackTv;
        private RelativeLayout mAdapterRl;
    }

    // Indents the title's first line by the tag's width so the tag sits in front of it
    public static void calculateTag2(TextView attentionView, final TextView title, final String text) {
        final TextView tag = attentionView;
        ViewTreeObserver vto2 = tag.getViewTreeObserver();
        // The tag's width is known only after layout, so the span is built in a pre-draw callback,
        // when measuring and layout have run.
        vto2.addOnPreDrawListener(new android.view.ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                SpannableString ss = new SpannableString(text);
                // The margin applies to the first line only, because the second argument is 0.
                // Example: a tag 120 px wide at density 2.0 gives 120 + dip2px(5) = 120 + 10 = 130
                // px of first-line indent.
                ss.setSpan(new LeadingMarginSpan.Standard(tag.getWidth() + dip2px(tag.getContext(), 5), 0),
                        0, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                title.setText(ss);
                ViewTreeObserver obs = tag.getViewTreeObserver();
                // Removing the listener makes it run once; left in place, it would rebuild and
                // reset the title before every frame.
                obs.removeOnPreDrawListener(this);
                // Returning false cancels the current draw pass, so the frame is redrawn with the
                // indented title instead of briefly showing it unindented.
                return false;
            }
        });
    }

    public static int dip2px(Context context, double dipValue) {
        // Density is the display's pixels-per-dp factor, and adding 0.5 before the int cast rounds
        // positive values to the nearest pixel. Example: 5 dp at density 1.5 gives 7.5 + 0.5 = 8
        // px; at 2.75 it gives 13.75 + 0.5 = 14.25, cast to 14 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
