package com.sytenia.neighborhood.myservice;

import com.sytenia.neighborhood.myservice.questionnaire.QuestionnaireListFragment;

/**
 * The questionnaire page of the community service screen: every questionnaire of the current
 * community (query type -1 sends no user filter).
 */
public class QuestionnaireFragment extends QuestionnaireListFragment {
    public QuestionnaireFragment() {
        super(-1);
    }
}
