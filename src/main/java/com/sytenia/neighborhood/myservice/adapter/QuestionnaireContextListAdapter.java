/*
 * Renders a questionnaire's questions as list rows and collects the user's answers in a map from
 * question id to an answer array. The constructor fills that map: type "4" questions get one essay
 * bean, and other questions get one bean per option holding the option id and its initial checked
 * flag. getView picks one of two row layouts. In voting mode, choice rows get radio buttons (types
 * "0" and "2") or check boxes, and essay rows get an editable text field; every widget writes its
 * changes back into the matching bean. Outside voting mode, choice rows show read-only result
 * rows, optionally with vote counts and percentages, and getSelectResult hands the same map to the
 * caller.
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
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class QuestionnaireContextListAdapter extends BaseAdapter {
    private List<PropertyNeiInvestigationQuestion> mList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * isVoting chooses editable answer widgets over read-only results; isShowresult matters only
     * for the latter, deciding whether counts and percentages appear.
     */
    private boolean isVoting;
    private boolean isShowresult;
    /**
     * Each array index matches the option's position in its question's item list, which every
     * helper relies on when it indexes by option position. A question id repeated in the list maps
     * to the array put last.
     */
    private Map<String, QuestionAnswerItemBean[]> map;
    private static final String TYPE_ANSWER_QUESTION = "4";//问答题
    /**
     * View type values must lie in 0 to TYPE_COUNT − 1, since ListView recycles rows by the type
     * getItemViewType reports.
     */
    private static final int TYPE_CHOICE = 0;
    private static final int TYPE_ANSWER = 1;
    private static final int TYPE_COUNT = 2;


    public QuestionnaireContextListAdapter(Context context, boolean isVoting, boolean isShowresult,
                                           List<PropertyNeiInvestigationQuestion> list) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mList = list;
        this.isVoting = isVoting;
        this.isShowresult = isShowresult;
        map = new HashMap<String, QuestionAnswerItemBean[]>();
        // Iterates the given list directly, so the list must be non-null and every question needs
        // a non-null type value.
        for (int i = 0; i < list.size(); i++) {
            PropertyNeiInvestigationQuestion propertyNeiInvestigationQuestion = list.get(i);
            if (propertyNeiInvestigationQuestion.getType().getVal().equals(TYPE_ANSWER_QUESTION)) {
                // An essay question gets a one-element array whose bean is marked as an essay; the
                // row's text watcher fills in its text later.
                QuestionAnswerItemBean[] answerBean = new QuestionAnswerItemBean[1];
                QuestionAnswerItemBean questionAnswerItemBean = new QuestionAnswerItemBean();
                questionAnswerItemBean.setEssay(true);
                answerBean[0] = questionAnswerItemBean;
                map.put(propertyNeiInvestigationQuestion.getId(), answerBean);
            } else {
                List<PropertyNeiInvestigationQuestion.PropertyNeInvestigationQuestionItem> PropertyNeInvestigationQuestionItem = propertyNeiInvestigationQuestion.getNeoQuestionitemList();
                int selectId = PropertyNeInvestigationQuestionItem.size();
                // The array length equals the option count, so a question with no options gets an
                // empty array.
                QuestionAnswerItemBean[] answerBean = new QuestionAnswerItemBean[selectId];
                for (int j = 0; j < selectId; j++) {
                    answerBean[j] = new QuestionAnswerItemBean();
                    answerBean[j].setQuestionansweritemID(PropertyNeInvestigationQuestionItem.get(j).getId());
                    // Seeds each selection from the option's checked flag, so earlier answers show
                    // as checked when the rows are first drawn.
                    answerBean[j].setSelect(PropertyNeInvestigationQuestionItem.get(j).isChecked());
                }
                map.put(propertyNeiInvestigationQuestion.getId(), answerBean);
            }
        }
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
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
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        PropertyNeiInvestigationQuestion propertyNeiInvestigationQuestion = mList.get(position);
        String type = propertyNeiInvestigationQuestion.getType().getVal();
        // Only type "4" uses the essay layout; every other value, including unknown ones, falls
        // back to the choice layout.
        if (TYPE_ANSWER_QUESTION.equals(type)) {
            return TYPE_ANSWER;
        }
        return TYPE_CHOICE;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PropertyNeiInvestigationQuestion propertyNeiInvestigationQuestion = mList.get(position);
        final String questionType = propertyNeiInvestigationQuestion.getType().getVal();
        switch (getItemViewType(position)) {
            case TYPE_CHOICE:
                ViewHolder holder = null;
                if (convertView == null) {
                    // Inflated without a parent, so layout parameters on the item's root in XML
                    // are not applied.
                    convertView = mInflater.inflate(R.layout.questionnaire_context_list_item, null);
                    holder = new ViewHolder();
                    holder.questionnaire_context = (TextView) convertView.findViewById(R.id.questionnaire_context);
                    holder.select_layout = (LinearLayout) convertView.findViewById(R.id.select_layout);
                    holder.result_layout = (LinearLayout) convertView.findViewById(R.id.result_layout);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // A recycled row still holds the previous question's option views, so they are
                // removed before new ones are added.
                holder.select_layout.removeAllViews();
                // The format resource receives the 1-based question number, the question text and
                // the type's display text, in that order.
                holder.questionnaire_context.setText(String.format(mContext.getString(R.string.questionnaire_context),
                        position + 1, propertyNeiInvestigationQuestion.getContent(), propertyNeiInvestigationQuestion.getType().getText()));
                RadioGroup radioGroup = new RadioGroup(mContext);
                radioGroup.setOrientation(RadioGroup.VERTICAL);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                radioGroup.setLayoutParams(params);
                if (isVoting) {
                    // Types "0" and "2" are single choice and go into a RadioGroup, so checking
                    // one option unchecks the others. Any other type adds independent check boxes
                    // straight into the layout and leaves the group out.
                    if (questionType.equals("0") || questionType.equals("2")) {
                        holder.select_layout.addView(radioGroup);
                    }
                    for (int i = 0; i < propertyNeiInvestigationQuestion.getNeoQuestionitemList().size(); i++) {
                        if (!questionType.equals("0") && !questionType.equals("2")) {
                            holder.select_layout.addView(getCheckBox(propertyNeiInvestigationQuestion, i));
                        } else {
                            RadioButton radioButton = getRadioButton(propertyNeiInvestigationQuestion, i);
                            radioGroup.addView(radioButton);
                            // Setting checked after the button joins the group lets the group
                            // enforce one choice. The listener from getRadioButton also fires, so
                            // when several beans start selected, the group unchecks the earlier
                            // button and its bean is written false. Example: seeds [true, false,
                            // true] end as [false, false, true].
                            radioButton.setChecked(map.get(propertyNeiInvestigationQuestion.getId())[i].isSelect());
                        }
                    }
                } else {
                    // Outside voting mode, every option becomes a read-only result row whatever
                    // the question type.
                    for (int i = 0; i < propertyNeiInvestigationQuestion.getNeoQuestionitemList().size(); i++) {
                        holder.select_layout.addView(getResultPercent(propertyNeiInvestigationQuestion, i));
                    }
                }
                break;
            case TYPE_ANSWER:
                EssayHolder essayHolder = null;
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.questionnaire_list_essay_item, null);
                    essayHolder = new EssayHolder();
                    essayHolder.questionnaire_context = (TextView) convertView.findViewById(R.id.questionnaire_context);
                    essayHolder.essay_view = (EditText) convertView.findViewById(R.id.question_answer);
                    convertView.setTag(essayHolder);
                } else {
                    essayHolder = (EssayHolder) convertView.getTag();
                }
                essayHolder.questionnaire_context.setText(String.format(mContext.getString(R.string.questionnaire_context),
                        position + 1, propertyNeiInvestigationQuestion.getContent(), propertyNeiInvestigationQuestion.getType().getText()));
                // The watcher below captures this bean, so text typed in this row lands in this
                // question's answer even after the view is reused for another row.
                final QuestionAnswerItemBean answerItemBean = map.get(propertyNeiInvestigationQuestion.getId())[0];
                // Detach the watcher of a recycled row so it doesn't write into another question's answer
                if (essayHolder.textWatcher != null) {
                    essayHolder.essay_view.removeTextChangedListener(essayHolder.textWatcher);
                    essayHolder.textWatcher = null;
                }
                // The saved answer is restored before a new watcher is attached, so this setText
                // doesn't write back through a watcher.
                essayHolder.essay_view.setText(answerItemBean.getAnswerContent());
                if (isVoting) {
                    essayHolder.essay_view.setEnabled(true);
                    // Only afterTextChanged does work: it copies the whole current text into the
                    // bean after each edit.
                    essayHolder.textWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String content = s.toString();
                            answerItemBean.setAnswerContent(content);
                        }
                    };
                    essayHolder.essay_view.addTextChangedListener(essayHolder.textWatcher);
                } else {
                    // Outside voting mode, the saved text stays visible but can't be edited, and
                    // no watcher is attached.
                    essayHolder.essay_view.setEnabled(false);
                }
                break;
        }
        return convertView;
    }

    /**
     * 获取单选按钮
     */
    private RadioButton getRadioButton(final PropertyNeiInvestigationQuestion propertyNeiInvestigationQuestion, final int position) {
        RadioButton radioButton = (RadioButton) mInflater.inflate(R.layout.question_option_view, null);
        // The listener is attached before the caller sets the checked state, so that initial
        // setChecked also writes into the map; answer_position carries the option index into the
        // callback.
        radioButton.setOnCheckedChangeListener(new MyOnCheckedChangeListener(position) {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                map.get(propertyNeiInvestigationQuestion.getId())[answer_position].setSelect(isChecked);
            }
        });
        PropertyNeiInvestigationQuestion.PropertyNeInvestigationQuestionItem propertyneinvestigationquestionitem = propertyNeiInvestigationQuestion.getNeoQuestionitemList().get(position);
        radioButton.setText(propertyneinvestigationquestionitem.getContent());
        // Only the thumbnail of the first file of a photo option is loaded; until it arrives, the
        // button shows text alone.
        if (propertyneinvestigationquestionitem.isHasphoto()) {
            if (propertyneinvestigationquestionitem.getFileInfoList() != null && !propertyneinvestigationquestionitem.getFileInfoList().isEmpty()) {
                PropertyImageBean propertyimagebean = propertyneinvestigationquestionitem.getFileInfoList().get(0);
                Glide.with(mContext).asBitmap().load(propertyimagebean.getThumb_1()).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Drawable drawable = new BitmapDrawable(mContext.getResources(), resource);
                        // setCompoundDrawables draws with each drawable's own bounds, and default
                        // empty bounds would leave it invisible, so bounds are set to the minimum
                        // size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        Drawable moreDrawable = mContext.getResources().getDrawable(R.drawable.question_select_bt);
                        moreDrawable.setBounds(0, 0, moreDrawable.getMinimumWidth(), moreDrawable.getMinimumHeight());
                        // Places the selector icon on the left and the picture above the text.
                        radioButton.setCompoundDrawables(moreDrawable, drawable, null, null);
                    }
                });
            }
        }
        return radioButton;
    }

    /**
     * 获取复选框按钮
     */
    private View getCheckBox(final PropertyNeiInvestigationQuestion propertyNeiInvestigationQuestion, final int position) {
        View view = mInflater.inflate(R.layout.question_option_select_view, null);
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        // Here the checked state is set before the listener is attached, so restoring it doesn't
        // write into the map; later taps update the bean at answer_position.
        checkBox.setChecked(map.get(propertyNeiInvestigationQuestion.getId())[position].isSelect());
        checkBox.setOnCheckedChangeListener(new MyOnCheckedChangeListener(position) {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                map.get(propertyNeiInvestigationQuestion.getId())[answer_position].setSelect(isChecked);
            }
        });
        PropertyNeiInvestigationQuestion.PropertyNeInvestigationQuestionItem propertyneinvestigationquestionitem = propertyNeiInvestigationQuestion.getNeoQuestionitemList().get(position);
        checkBox.setText(propertyneinvestigationquestionitem.getContent());
        if (propertyneinvestigationquestionitem.isHasphoto()) {
            if (propertyneinvestigationquestionitem.getFileInfoList() != null && !propertyneinvestigationquestionitem.getFileInfoList().isEmpty()) {
                PropertyImageBean propertyimagebean = propertyneinvestigationquestionitem.getFileInfoList().get(0);
                Glide.with(mContext).asBitmap().load(propertyimagebean.getThumb_1()).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Drawable drawable = new BitmapDrawable(mContext.getResources(), resource);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        // Check boxes use the multi-select icon, unlike the single-choice icon in
                        // getRadioButton.
                        Drawable moreDrawable = mContext.getResources().getDrawable(R.drawable.question_selects_bt);
                        moreDrawable.setBounds(0, 0, moreDrawable.getMinimumWidth(), moreDrawable.getMinimumHeight());
                        checkBox.setCompoundDrawables(moreDrawable, drawable, null, null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        }
        return view;
    }

    /**
     * 获取最终结果
     */
    private View getResultPercent(final PropertyNeiInvestigationQuestion propertyNeiInvestigationQuestion, int position) {
        final PropertyNeiInvestigationQuestion.PropertyNeInvestigationQuestionItem investigationquestionitem = propertyNeiInvestigationQuestion.getNeoQuestionitemList().get(position);
        View view = mInflater.inflate(R.layout.question_percent_item, null);
        final RadioButton radioButton = (RadioButton) view.findViewById(R.id.radioButton);
        // Result rows for types "1" and "3" get the same multi-select icon that check boxes use in
        // voting mode.
        if (propertyNeiInvestigationQuestion.getType().getVal().equals("1") || propertyNeiInvestigationQuestion.getType().getVal().equals("3")) {
            Drawable moreDrawable = mContext.getResources().getDrawable(R.drawable.question_selects_bt);
            moreDrawable.setBounds(0, 0, moreDrawable.getMinimumWidth(), moreDrawable.getMinimumHeight());
            radioButton.setCompoundDrawables(moreDrawable, null, null, null);
        }
        // The row can't be clicked, so the user can't change a result; setChecked below only
        // reflects the stored selection.
        radioButton.setClickable(false);
        radioButton.setOnCheckedChangeListener(new MyOnCheckedChangeListener(position) {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                map.get(propertyNeiInvestigationQuestion.getId())[answer_position].setSelect(isChecked);
            }
        });
        // The listener above is already attached, so this call writes the same value back into the
        // bean and leaves the map unchanged.
        radioButton.setChecked(map.get(propertyNeiInvestigationQuestion.getId())[position].isSelect());
        radioButton.setText(investigationquestionitem.getContent());
        if (investigationquestionitem.isHasphoto()) {
            if (investigationquestionitem.getFileInfoList() != null && !investigationquestionitem.getFileInfoList().isEmpty()) {
                PropertyImageBean propertyimagebean = investigationquestionitem.getFileInfoList().get(0);
                Glide.with(mContext).asBitmap().load(propertyimagebean.getThumb_1()).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Drawable drawable = new BitmapDrawable(mContext.getResources(), resource);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        Drawable moreDrawable;
                        // Repeats the type check so the icon set again together with the picture
                        // matches the one chosen above.
                        if (propertyNeiInvestigationQuestion.getType().getVal().equals("1") || propertyNeiInvestigationQuestion.getType().getVal().equals("3")) {
                            moreDrawable = mContext.getResources().getDrawable(R.drawable.question_selects_bt);
                        } else {
                            moreDrawable = mContext.getResources().getDrawable(R.drawable.question_select_bt);
                        }
                        moreDrawable.setBounds(0, 0, moreDrawable.getMinimumWidth(), moreDrawable.getMinimumHeight());
                        radioButton.setCompoundDrawables(moreDrawable, drawable, null, null);
                    }
                });
            }
        }
        // With results on, the row shows the option's vote count with the suffix meaning "votes"
        // and its percent text as given; otherwise the whole result area is hidden.
        if (isShowresult) {
            TextView textView = (TextView) view.findViewById(R.id.sum);
            textView.setText(investigationquestionitem.getSum() + "票");
            ((TextView) view.findViewById(com.drake.brv.R.id.percent)).setText(investigationquestionitem.getPercent());
        } else {
            view.findViewById(R.id.result_layout).setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Returns the adapter's own map rather than a copy, so it reflects every change made through
     * the rows up to this call. Essay entries carry the typed text; choice entries carry the
     * option id and the select flag.
     */
    public Map<String, QuestionAnswerItemBean[]> getSelectResult() {
        return map;
    }

    class ViewHolder {
        TextView questionnaire_context;
        LinearLayout select_layout;
        LinearLayout result_layout;
    }

    /**
     * textWatcher holds the watcher attached to essay_view, so a recycled row can detach it before
     * binding a new question.
     */
    class EssayHolder {
        TextView questionnaire_context;
        EditText essay_view;
        TextWatcher textWatcher;
    }

    /**
     * Carries an option index into check-change callbacks; its own onCheckedChanged does nothing,
     * and each use in this adapter overrides it.
     */
    class MyOnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        public int answer_position;

        public MyOnCheckedChangeListener(int answer_position) {
            this.answer_position = answer_position;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        }
    }
}
