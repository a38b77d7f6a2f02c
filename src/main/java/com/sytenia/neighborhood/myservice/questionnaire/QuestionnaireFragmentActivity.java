/*
 * Shows the questionnaire list screen with two tabs, each a QuestionnaireListFragment in one
 * container: the left tab is built with -1 and the right with 0. onCreate finds the views,
 * installs the listeners, then builds and commits the first tab. Later tab switches add fragments
 * lazily and toggle them with show and hide, so both stay alive and keep their state. The tab
 * array, the current index and the checked button id are shared by the setup, the tab listener and
 * result forwarding.
 */
package com.sytenia.neighborhood.myservice.questionnaire;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseFragmentActivity;

public class QuestionnaireFragmentActivity extends BaseFragmentActivity implements View.OnClickListener{
	private TextView title;
	private ImageView back;
	private RadioGroup radiogroup;
	private RadioButton leftRadioButton;
	private RadioButton rightRadioButton;
	/**
	 * Slot 0 is the left tab and slot 1 the right; the right slot stays null until that tab is
	 * first checked.
	 */
	private Fragment mFraAllTab[];
	private int mContainLayoutID = 0;
	private int mCurrnetIndex = 0;
	/**
	 * Id of the button whose fragment is showing; the listener compares against it to ignore a
	 * re-check of the same tab.
	 */
	private int mCurrentFragmentID = 0;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_questionnaire);
		initView();
		setListener();
		initData();
	}

	private void initView() {
		mContainLayoutID = R.id.questionnaire_fragment;
		title=(TextView) findViewById(R.id.tv_all_action_bar_title);
		back=(ImageView) findViewById(R.id.iv_all_action_bar_back);
		
		radiogroup=(RadioGroup) findViewById(R.id.radiogroup);
		leftRadioButton=(RadioButton) findViewById(R.id.leftRadioButton);
		rightRadioButton=(RadioButton) findViewById(R.id.rightRadioButton);
	}

	private void initData() {
		back.setVisibility(View.VISIBLE);
		title.setText(R.string.question_left_radio);
		// user type 4 only sees the title, the others get the tab group
		title.setVisibility(NeighborApplication.getInstance().getUser_2().getUserCmtyInfo().getUserTypeVal() == 4 ? View.VISIBLE : View.GONE);
		radiogroup.setVisibility(NeighborApplication.getInstance().getUser_2().getUserCmtyInfo().getUserTypeVal() == 4 ? View.GONE : View.VISIBLE);
		setRadioTitle();

		mFraAllTab = new Fragment[2];
		mCurrnetIndex = 0;
		// Set before check() so that, if check() fires the listener, it sees the same id and
		// returns; otherwise the listener would build and add a left fragment and the next lines
		// would add a second one.
		mCurrentFragmentID = R.id.leftRadioButton;
		radiogroup.check(R.id.leftRadioButton);
		mFraAllTab[mCurrnetIndex] = new QuestionnaireListFragment(-1);
		Fragment linFra = mFraAllTab[0];
		FragmentTransaction initFt = getSupportFragmentManager().beginTransaction();
		// Only fragments sitting in the tab container are removed; anything else the manager holds
		// is left alone.
		for (Fragment restored : getSupportFragmentManager().getFragments()) {
			if (restored != null && restored.getId() == mContainLayoutID) {
				initFt.remove(restored);
			}
		}
		// Committed at once, so the restored tabs are gone before they load a list whose reply
		// would reach a removed fragment.
		initFt.add(mContainLayoutID, linFra).show(linFra).commitNow();
	}

	private void setRadioTitle() {
		leftRadioButton.setText(R.string.question_left_radio);
		rightRadioButton.setText(R.string.question_right_radio);
	}

	private void setListener() {
		back.setOnClickListener(this);
		radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId== mCurrentFragmentID){
					return;
				}
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				// Kept so the previously shown tab can be hidden after the index moves; e.g. going
				// left to right the first time gives last index 0 and new index 1, so the right
				// fragment is added and shown and slot 0 hidden.
				int mLastCurrentIndex = mCurrnetIndex;
				if (checkedId == R.id.leftRadioButton) {
					mCurrnetIndex = 0;
					if (mFraAllTab[mCurrnetIndex] == null){
						mFraAllTab[mCurrnetIndex] = new QuestionnaireListFragment(-1);
					}
				} else if (checkedId == R.id.rightRadioButton) {
					mCurrnetIndex = 1;
					if (mFraAllTab[mCurrnetIndex] == null){
						mFraAllTab[mCurrnetIndex] = new QuestionnaireListFragment(0);
					}
				}
				if(!mFraAllTab[mCurrnetIndex].isAdded()) {
					ft.add(mContainLayoutID, mFraAllTab[mCurrnetIndex]);
				}
				ft.show(mFraAllTab[mCurrnetIndex]).hide(mFraAllTab[mLastCurrentIndex]).commit();
				mCurrentFragmentID = checkedId;
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_all_action_bar_back) {
			finish();
		}
	}
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		super.onActivityResult(arg0, arg1, arg2);
		// Results go only to the tab now showing, not to the hidden one.
		mFraAllTab[mCurrnetIndex].onActivityResult(arg0, arg1, arg2);
	}
	@Override
	protected void onDestroy() {
		for (Fragment f : mFraAllTab) {
			if (f != null) {
				getSupportFragmentManager().beginTransaction().remove(f);
			}
		}
		super.onDestroy();
	}
}
