/*
 * Builds one standalone view per question and records the user's answers in a map keyed by
 * question id. The constructor fills that map from the question list. Type "4" questions get a
 * one-element array holding the free-text answer. Every other question gets one entry per option,
 * holding the option id and its starting checked flag. When voting is on, getView inflates fresh
 * widgets for a position and wires radio buttons, check boxes or an EditText so each edit writes
 * back into those same array entries. Otherwise it shows read-only option rows, and callers read
 * the collected answers through getSelectResult.
 */
package com.sytenia.neighborhood.myservice.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.model.property.PropertyNeiInvestigationQuestion;
import com.sytenia.neighborhood.myservice.questionnaire.QuestionAnswerItemBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionnaireLinearLayoutAdapter {
    private final static int TYPE_CHOICE = 0;
    private final static int TYPE_ANSWER = 1;
    /**
     * Derived as TYPE_ANSWER + 1, so it evaluates to 2, one per row kind that getItemViewType can
     * return.
     */
    private final static int TYPE_COUNT = TYPE_ANSWER + 1;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<PropertyNeiInvestigationQuestion> mList;// 问题
    private boolean isVoting = true;// 是否可以投票
    private boolean isShowresult = true;// 是否显示投票结果

    class ViewHolder {
        public TextView questionnaire_context;
        public LinearLayout select_layout;
        public LinearLayout result_layout;
    }

    class EssayHolder {
        public TextView questionnaire_context;
        public EditText essay_view;
    }

    /**
     * Keyed by question id. Each array is index-aligned with that question's option list, so view
     * position j and array entry j refer to the same option.
     */
    private Map<String, QuestionAnswerItemBean[]> map;
    /**
     * getItemViewType compares against the same value as a literal, so both must change together.
     */
    private final static String TYPE_ANSWER_QUESTION = "4";

    public QuestionnaireLinearLayoutAdapter(Context context, boolean isVoting, boolean isShowresult, List<PropertyNeiInvestigationQuestion> list) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mList = list;
        this.isVoting = isVoting;
        this.isShowresult = isShowresult;
        map = new HashMap<String, QuestionAnswerItemBean[]>();
        // The constructor dereferences list here, so it must be non-null even though getCount
        // tolerates null.
        for (int i = 0; i < list.size(); i++) {
            PropertyNeiInvestigationQuestion propertyNeInvestigationQuestion = list.get(i);
            if (propertyNeInvestigationQuestion.getType().getVal().equals(TYPE_ANSWER_QUESTION)) {
                // Free-text questions get a single entry at index 0, seeded with any stored answer
                // so getView can prefill the EditText.
                QuestionAnswerItemBean[] select_list = new QuestionAnswerItemBean[1];
                QuestionAnswerItemBean itemBean = new QuestionAnswerItemBean();
                itemBean.setAnswerContent(propertyNeInvestigationQuestion.getAnswerContent());
                itemBean.setEssay(true);
                select_list[0] = itemBean;
                map.put(propertyNeInvestigationQuestion.getId(), select_list);
            } else {
                List<PropertyNeiInvestigationQuestion.PropertyNeInvestigationQuestionItem> questionitemList = propertyNeInvestigationQuestion.getNeoQuestionitemList();
                int size = questionitemList.size();
                // For example, a question with three options gets three beans, and ticking the
                // second option later sets select on entry 1.
                QuestionAnswerItemBean[] select_list = new QuestionAnswerItemBean[size];
                for (int j = 0; j < size; j++) {
                    select_list[j] = new QuestionAnswerItemBean();
                    select_list[j].setQuestionansweritemID(questionitemList.get(j).getId());
                    select_list[j].setSelect(questionitemList.get(j).isChecked());
                }
                // If two questions share an id, the later array replaces the earlier one and both
                // questions' views read and write it.
                map.put(propertyNeInvestigationQuestion.getId(), select_list);
            }
        }
    }

    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    /**
     * Any type value other than "4", including "0" to "3" handled in getView, is laid out as a
     * choice row.
     */
    public int getItemViewType(int position) {
        if ("4".equals(mList.get(position).getType().getVal())) {
            return TYPE_ANSWER;
        }
        return TYPE_CHOICE;
    }

    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    public Object getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Every call inflates new widgets with no parent and no recycling, and the holders stay local,
     * so calling it twice for a position yields two views bound to the same map entries.
     */
    public View getView(final int position) {
        PropertyNeiInvestigationQuestion question = mList.get(position);
        String type = question.getType().getVal();
        View convertView = null;
        switch (getItemViewType(position)) {
            case TYPE_CHOICE:
                convertView = mInflater.inflate(R.layout.questionnaire_context_list_item, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.questionnaire_context = (TextView) convertView.findViewById(R.id.questionnaire_context);
                viewHolder.select_layout = (LinearLayout) convertView.findViewById(R.id.select_layout);
                viewHolder.result_layout = (LinearLayout) convertView.findViewById(R.id.result_layout);
                // The heading is numbered from 1, so position 0 displays as question 1, followed
                // by the content and the type's display text.
                viewHolder.questionnaire_context.setText(String.format(mContext.getString(R.string.questionnaire_context), position + 1, question.getContent(), question.getType().getText()));
                // A group is created for every choice question but attached only for types "0" and
                // "2". Check boxes for other types go straight into select_layout.
                RadioGroup radioGroup = new RadioGroup(mContext);
                radioGroup.setOrientation(RadioGroup.VERTICAL);
                radioGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // With voting off, every choice type falls to the read-only result rows below.
                if (isVoting) {
                    if (type.equals("0") || type.equals("2")) {
                        viewHolder.select_layout.addView(radioGroup);
                    }
                    for (int j = 0; j < question.getNeoQuestionitemList().size(); j++) {
                        if (type.equals("0") || type.equals("2")) {
                            RadioButton radioButton = getRadioButton(question, j);
                            radioGroup.addView(radioButton);
                            // Checking after addView lets the RadioGroup track the preselected
                            // button. If entries 0 and 2 both start true, checking button 2
                            // unchecks button 0, and its listener then sets entry 0 to false.
                            radioButton.setChecked(map.get(question.getId())[j].isSelect());
                        } else {
                            // The wrapper view is added rather than the CheckBox, so each option
                            // toggles independently of the others.
                            View checkBoxView = getCheckBox(question, j);
                            viewHolder.select_layout.addView(checkBoxView);
                        }
                    }
                } else {
                    for (int j = 0; j < question.getNeoQuestionitemList().size(); j++) {
                        View result_view = getResultPercent(question, j);
                        viewHolder.select_layout.addView(result_view);
                    }
                }
                break;
            case TYPE_ANSWER:
                convertView = mInflater.inflate(R.layout.questionnaire_list_essay_item, null);
                EssayHolder essayHolder = new EssayHolder();
                essayHolder.questionnaire_context = (TextView) convertView.findViewById(R.id.questionnaire_context);
                essayHolder.essay_view = (EditText) convertView.findViewById(R.id.question_answer);
                essayHolder.questionnaire_context.setText(String.format(mContext.getString(R.string.questionnaire_context), position + 1, question.getContent(), question.getType().getText()));
                // This is the bean held in the map, so the watcher below updates the map directly
                // with no further lookup.
                QuestionAnswerItemBean itemBean = map.get(question.getId())[0];
                // The text is set before the watcher is attached, so prefilling does not count as
                // an edit.
                essayHolder.essay_view.setText(itemBean.getAnswerContent());
                if (isVoting) {
                    essayHolder.essay_view.setEnabled(true);
                    essayHolder.essay_view.addTextChangedListener(new TextWatcher() {
                        public void afterTextChanged(Editable s) {
                            String content = s.toString();
                            // Each change stores the full current text, replacing the previous
                            // value.
                            itemBean.setAnswerContent(content);
                        }

                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }
                    });
                } else {
                    // When disabled, the field still shows the stored answer but cannot be edited.
                    essayHolder.essay_view.setEnabled(false);
                }
                break;
            // getItemViewType returns only TYPE_CHOICE or TYPE_ANSWER. This branch would return
            // null.
            default:

                break;
        }
        return convertView;
    }

    /**
     * 创建单选选项，有图片时加载图片
     */
    private RadioButton getRadioButton(final PropertyNeiInvestigationQuestion question, final int j) {
        RadioButton radioButton = (RadioButton) mInflater.inflate(R.layout.question_option_view, null);
        // The option index travels in answer_position, so the callback updates entry j of this
        // question's array.
        radioButton.setOnCheckedChangeListener(new MyOnCheckedChangeListener(j) {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                map.get(question.getId())[answer_position].setSelect(isChecked);
            }
        });
        PropertyNeiInvestigationQuestion.PropertyNeInvestigationQuestionItem questionItem = question.getNeoQuestionitemList().get(j);
        radioButton.setText(questionItem.getContent());
        // Only the first file of an option with a photo is loaded. Without one, the button shows
        // text only.
        if (questionItem.isHasphoto() && questionItem.getFileInfoList() != null && !questionItem.getFileInfoList().isEmpty()) {
            PropertyImageBean url = (PropertyImageBean) questionItem.getFileInfoList().get(0);
            // The load is asynchronous. The button first appears with text alone, then gets the
            // selector drawable on the left and the thumbnail above the text.
            Glide.with(mContext).asBitmap().load(url.getThumb_1()).into(new CustomTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    Drawable img = new BitmapDrawable(mContext.getResources(), resource);
                    // setCompoundDrawables draws with the bounds as given, so each drawable is
                    // sized to its minimum dimensions first.
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.question_select_bt);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    radioButton.setCompoundDrawables(drawable, img, null, null);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });

        }
        return radioButton;
    }

    /**
     * Base listener that only carries the option index. It does nothing itself, and each use
     * overrides onCheckedChanged to write into the map.
     */
    class MyOnCheckedChangeListener implements RadioButton.OnCheckedChangeListener {
        public int answer_position;

        public MyOnCheckedChangeListener(int answer_position) {
            this.answer_position = answer_position;
        }

        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        }
    }

    /**
     * Returns the inflated wrapper rather than the CheckBox, so callers add the whole option row.
     */
    private View getCheckBox(final PropertyNeiInvestigationQuestion question, final int j) {
        View inflate = mInflater.inflate(R.layout.question_option_select_view, null);
        final CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.checkBox);
        // The stored state is applied before the listener is attached, so this initial check does
        // not trigger a write to the map.
        checkBox.setChecked(map.get(question.getId())[j].isSelect());
        checkBox.setOnCheckedChangeListener(new MyOnCheckedChangeListener(j) {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                map.get(question.getId())[answer_position].setSelect(isChecked);
            }
        });
        PropertyNeiInvestigationQuestion.PropertyNeInvestigationQuestionItem questionItem = question.getNeoQuestionitemList().get(j);
        checkBox.setText(questionItem.getContent());
        if (questionItem.isHasphoto() && questionItem.getFileInfoList() != null && !questionItem.getFileInfoList().isEmpty()) {
            PropertyImageBean url = (PropertyImageBean) questionItem.getFileInfoList().get(0);
            Glide.with(mContext).asBitmap().load(url.getThumb_1()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    Drawable img = new BitmapDrawable(mContext.getResources(), resource);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    // Check boxes use the question_selects_bt selector, while radio options use
                    // question_select_bt.
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.question_selects_bt);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    checkBox.setCompoundDrawables(drawable, img, null, null);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }
        return inflate;
    }

    /**
     * 设置投票结果
     */
    private View getResultPercent(final PropertyNeiInvestigationQuestion question, final int i) {
        PropertyNeiInvestigationQuestion.PropertyNeInvestigationQuestionItem questionItem = question.getNeoQuestionitemList().get(i);
        View view = mInflater.inflate(R.layout.question_percent_item, null);
        final RadioButton radioButton = (RadioButton) view.findViewById(R.id.radioButton);
        if (question.getType().getVal().equals("1") || question.getType().getVal().equals("3")) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.question_selects_bt);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            radioButton.setCompoundDrawables(drawable, null, null, null);
        }
        // Taps are disabled. The listener still fires on the setChecked below, but only writes
        // back the value it was read from.
        radioButton.setClickable(false);
        radioButton.setOnCheckedChangeListener(new MyOnCheckedChangeListener(i) {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                map.get(question.getId())[answer_position].setSelect(isChecked);
            }
        });
        radioButton.setChecked(map.get(question.getId())[i].isSelect());
        radioButton.setText(questionItem.getContent());
        if (questionItem.isHasphoto() && questionItem.getFileInfoList() != null && !questionItem.getFileInfoList().isEmpty()) {
            PropertyImageBean url = (PropertyImageBean) questionItem.getFileInfoList().get(0);
            Glide.with(mContext).asBitmap().load(url.getThumb_1()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    Drawable img = new BitmapDrawable(mContext.getResources(), resource);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    // setCompoundDrawables replaces all four drawables, so the type-dependent
                    // selector is chosen again alongside the thumbnail.
                    Drawable drawable = null;
                    if (question.getType().getVal().equals("1") || question.getType().getVal().equals("3")) {
                        drawable = mContext.getResources().getDrawable(R.drawable.question_selects_bt);
                    } else {
                        drawable = mContext.getResources().getDrawable(R.drawable.question_select_bt);
                    }
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    radioButton.setCompoundDrawables(drawable, img, null, null);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }

        // Shows the vote count with a "票" suffix and the percent string as supplied. When results
        // are hidden, the row's result_layout is removed from layout.
        if (isShowresult) {
            ((TextView) view.findViewById(R.id.sum)).setText(questionItem.getSum() + "票");
            ((TextView) view.findViewById(R.id.percent)).setText(questionItem.getPercent());
        } else {
            view.findViewById(R.id.result_layout).setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * 得到每一个问题的选中结果
     */
    public Map<String, QuestionAnswerItemBean[]> getSelectResult() {
        return map;
    }
}
