/*
 * Shows one questionnaire by the id passed in the "invid" extra, lets the user answer it and
 * submits the answers. The loading view's onLoading callback requests the detail; the handler
 * stores the first record of the reply, and updateViews fills the header and builds one row per
 * question through QuestionnaireLinearLayoutAdapter. On the vote button, the adapter's selections
 * are checked by checkSelectionItem, which also fills answersMap with typed answers, and only when
 * every question passes does startVoteQuestionnaireThread send them. A successful vote starts a
 * fresh detail request so the screen is redrawn.
 */
package com.sytenia.neighborhood.myservice.questionnaire;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.property.PropertyNeiInvestigationInfosBean;
import com.sytenia.neighborhood.model.property.PropertyNeiInvestigationQuestion;
import com.sytenia.neighborhood.myservice.adapter.QuestionnaireLinearLayoutAdapter;
import com.sytenia.neighborhood.utils.Logger;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionnaireInfoActivity extends BaseActivity implements View.OnClickListener{
	private TextView title;
	private ImageView back;
	private LoadingView loading;

	private ImageView end_flag;
	private TextView question_title;
	private TextView questionnaire_hint;
	private TextView end_time;
	private TextView vote_nu;
	private LinearLayout questionnaireLay;
	private TextView vote_bt;
	
	private QuestionnaireLinearLayoutAdapter mAdapter;
	private PropertyNeiInvestigationInfosBean.PropertyNeiInvestigationInfo mPropertyNeiInvestigationInfo;
	/**
	 * Question id to typed answer text, rebuilt by checkSelectionItem on each vote tap and read by
	 * startVoteQuestionnaireThread, so the check must run first.
	 */
	private Map<String, String> answersMap;
	
    private String invid;
	private JsonThread mGetQuestionnaireInfoThread;
	
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_questionnaire_info);
		invid = getIntent().getStringExtra("invid");		
		initView();
		setListener();
		initData();
	}

	private void initView() {
		title=(TextView) findViewById(R.id.tv_all_action_bar_title);
		back=(ImageView) findViewById(R.id.iv_all_action_bar_back);
		loading=(LoadingView) findViewById(R.id.loading);

		end_flag = (ImageView) findViewById(R.id.end_flag);
		question_title = (TextView) findViewById(R.id.question_title);
		questionnaire_hint = (TextView) findViewById(R.id.questionnaire_hint);
		end_time = (TextView) findViewById(R.id.end_time);
		vote_nu = (TextView) findViewById(R.id.vote_nu);
		questionnaireLay = (LinearLayout) findViewById(R.id.questionnaire_context_list);
		vote_bt = (TextView) findViewById(R.id.vote_bt);
	}
	private void setListener() {
		back.setOnClickListener(this);
		vote_bt.setOnClickListener(this);
		loading.setOnLoadingListener(new LoadingView.OnLoadingListener() {
			@Override
			public void onLoading() {
				startGetQuestionnaireInfoThread();
			}
		});
	}
	private void initData() {
		back.setVisibility(View.VISIBLE);
		title.setText(R.string.questionnaire_info_title);
		// Kept invisible until updateViews shows it after the detail arrives.
		vote_bt.setVisibility(View.INVISIBLE);

		loading.loading();
	}

	private void updateViews() {
		vote_bt.setVisibility(View.VISIBLE);
		// 判断是不是已经投票了
		if (mPropertyNeiInvestigationInfo.isIsvote()) {
			unAbleVote(R.string.voted);
		}
		// Checked after the voted case, so for a closed questionnaire the closed text replaces the
		// voted text; both cases leave the button disabled.
		if (mPropertyNeiInvestigationInfo.getStatus().getVal().equals("0")) {
			end_flag.setVisibility(View.VISIBLE);
			unAbleVote(R.string.vote_end);
		}

		if (TextUtils.isEmpty(mPropertyNeiInvestigationInfo.getDescription())) {
			questionnaire_hint.setVisibility(View.GONE);
		} else {
			questionnaire_hint.setVisibility(View.VISIBLE);
			questionnaire_hint.setText(String.format(getString(R.string.questionnaire_vote), mPropertyNeiInvestigationInfo.getDescription()));
		}
		
		question_title.setText(mPropertyNeiInvestigationInfo.getTitle());
		end_time.setText(mPropertyNeiInvestigationInfo.getEnddate());
		vote_nu.setText(String.format(getString(R.string.questionnaire_nu), mPropertyNeiInvestigationInfo.getSum()));
		initQuestionnaireContextListData();
	}
	
	/**
	 * 加载问题列表数据
	 */
	private void initQuestionnaireContextListData() {
		List<PropertyNeiInvestigationQuestion> questionList = mPropertyNeiInvestigationInfo.getNeiQuestionList();
		if (questionList == null) {
			return;
		}
		// 先移除所有的子View,再添加新的子View,防止相同数据的子View重复添加
		questionnaireLay.removeAllViews();
		boolean canBeVote = !mPropertyNeiInvestigationInfo.isIsvote();
		// Rows accept answers only when the user has not voted and the status is "1"; a status of
		// "0" or any other value locks them.
		boolean canBeVoteState = mPropertyNeiInvestigationInfo.getStatus().getVal().equals("1");
		boolean isShowResult = mPropertyNeiInvestigationInfo.isIsshowresult();
		mAdapter = new QuestionnaireLinearLayoutAdapter(this, (canBeVote) && (canBeVoteState), isShowResult, questionList);
		int size = questionList.size();
		for(int i = 0; i < size; i ++) {
			questionnaireLay.addView(mAdapter.getView(i));
		}
	}

	/**
	 * 设置为不可投票状态（点击事件失效，并且按钮为灰色）
	 * @param resID 设置文本
	 */
	private void unAbleVote(int resID) {
		// Passing 0 disables the button but keeps its current text.
		if (resID != 0 ) {
			vote_bt.setText(resID);
		}
		vote_bt.setClickable(false);
		vote_bt.setBackgroundResource(R.drawable.common_bt_gray_unable_bg);
	}

	/**
	 * Sends the user id, the questionnaire id and a timestamp; the reply comes back through
	 * mHandler.
	 */
	private void startGetQuestionnaireInfoThread() {
		stopHttpThread(mGetQuestionnaireInfoThread);
		List<Bean> paramsBeanList = new ArrayList<Bean>();
		paramsBeanList.add(new Bean("userid", NeighborApplication.getInstance().getUserId_2()));
		paramsBeanList.add(new Bean("invid", invid));
		paramsBeanList.add(PropertyParams.getTimetstampBean());
		mGetQuestionnaireInfoThread = new JsonThread(getRequestQueue(), paramsBeanList, 
				PropertyParams.getPropertyHeaderParamsList(), mHandler, HttpConstants.HttpInterfaceType.FLAG_QUERYIINVESTIGATIONBYID);
		startHttpThread(mGetQuestionnaireInfoThread);
	}
	
	private JsonThread mVoteQuestionnaireThread;
	private void startVoteQuestionnaireThread(Map<String, QuestionAnswerItemBean[]> voteMap) {
		stopHttpThread(mVoteQuestionnaireThread);
		List<Bean> paramsBeanList = new ArrayList<Bean>();
		paramsBeanList.add(new Bean("invid", invid));
		String queIds = "";
		String quiIds = "";
		// Every key is listed as a question id whether or not it has selected items, while only
		// selected items add option ids; e.g. q1 with a selected and b not, and q2 with c and d
		// selected, give queids "q1,q2" and quiids "a,c,d". Order follows the map's key iteration.
		for (String key : voteMap.keySet()) {
			if (!TextUtils.isEmpty(queIds)) {
				queIds += ",";
			}
			queIds += key;
			QuestionAnswerItemBean[] itemBean = voteMap.get(key);
			for (int i = 0; i < itemBean.length; i++) {
				if (itemBean[i].isSelect()) {
					if (!TextUtils.isEmpty(quiIds)) {
						quiIds += ",";
					}
					quiIds += itemBean[i].getQuestionansweritemID();
				}
			}
		}
		
		// queids=传递的问题id,多个以逗号（,）分隔
		paramsBeanList.add(new Bean("queids", queIds));
		// quiids=传递的选项id,多个以逗号（,）分隔
		paramsBeanList.add(new Bean("quiids", quiIds));
		// answerContent={questionId=answer} json格式
		if (answersMap != null && answersMap.size() > 0) {
			String json = JSON.toJSONString(answersMap);
			paramsBeanList.add(new Bean("answerContent", json));
		}
		
		paramsBeanList.add(PropertyParams.getTimetstampBean());
		mVoteQuestionnaireThread = new JsonThread(getRequestQueue(), paramsBeanList, 
				PropertyParams.getPropertyHeaderParamsList(), mHandler, HttpConstants.HttpInterfaceType.FLAG_QUERYIINVESTIGATIONRESULT);
		startHttpThread(mVoteQuestionnaireThread);
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_all_action_bar_back) {
			finish();
		} else if (id == R.id.vote_bt) {
			if (NeighborApplication.getInstance().isVisitor()) {
				ToastUtil.showLongToast(this, R.string.visitor_no_permission);
				return;
			}
			// Null until the first detail reply is drawn, so taps before that do nothing.
			if (mAdapter == null) {
				return;
			}
			Map<String, QuestionAnswerItemBean[]> answerMap = mAdapter.getSelectResult();
			// The returned key itself is not used; any non-null value just blocks the vote and
			// shows the toast.
			boolean answerHaveChecked = checkSelectionItem(answerMap) == null;
			if (answerHaveChecked) {
				startVoteQuestionnaireThread(answerMap);
			} else {
				ToastUtil.showShortToast(this, "你还有选项未填!");
			}
		}
	}

	/**
	 * 收集填写的答案，返回第一个未作答的问题id，全部作答返回null
	 */
	private String checkSelectionItem(Map<String, QuestionAnswerItemBean[]> answerMap) {
		// The map is reused between taps and cleared first, so answers from an earlier tap never
		// carry into this one.
		if (answersMap == null) {
			answersMap = new HashMap<String, String>();
		} else {
			answersMap.clear();
		}
		for (String key : answerMap.keySet()) {
			QuestionAnswerItemBean[] questionBeans = answerMap.get(key);
			// Items are scanned in order: one with text is recorded (a later one for the same
			// question replaces it) and the scan moves on; a selected item ends the scan as
			// answered; reaching the last item with no text and no selection returns the
			// question's key. A question with no items counts as answered.
			for (int i = 0; i < questionBeans.length; i++) {
				String answerContent = questionBeans[i].getAnswerContent();
				// answercontent 可能不为空
				if (!TextUtils.isEmpty(answerContent)) {
					answersMap.put(key, answerContent);
					continue;
				}
				// 都没选中的话，发现是最后一条也发生异常
				if (questionBeans[i].isSelect()) {
					break;
				} else if (i == questionBeans.length - 1) {
					// An early return leaves answersMap partly filled, but the caller sends
					// nothing in that case.
					return key;
				}
			}
		}
		return null;
	}
	
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			// 问卷详情返回
			case 1000602:
				HttpReturnData httpData = (HttpReturnData) msg.obj;
				if (httpData.isSuccess()) {
					PropertyNeiInvestigationInfosBean jsondata = (PropertyNeiInvestigationInfosBean) httpData.getObg();
					if (jsondata.isResult() && jsondata.getData() != null && !jsondata.getData().isEmpty()) {
						loading.complete(true);
						// Only the first record of the list is shown.
						mPropertyNeiInvestigationInfo = (PropertyNeiInvestigationInfosBean.PropertyNeiInvestigationInfo) jsondata.getData().get(0);
						updateViews();
						return false;
					}
				}
				// Any failed request, false result flag, or null or empty list ends up here.
				loading.complete(false);
				break;
				
			// 投票结果返回
			case 1000603:
				httpData = (HttpReturnData) msg.obj;
				if (httpData.isSuccess()) {
					PropertyBaseBean jsondata = (PropertyBaseBean) httpData.getObg();
					if (jsondata.isResult()) {
						// 投票成功重新获取数据渲染 UI
						startGetQuestionnaireInfoThread();
						// 刷新小红点
						StaticMethod.startDetectRPService(QuestionnaireInfoActivity.this, false, "1");
						return false;
					} else {
						Logger.d("CommonRepairFragment", jsondata.getMessage());
					}
				}
				// Reached both when the request fails and when the server rejects the vote.
				ToastUtil.showLongToast(QuestionnaireInfoActivity.this, "投票失败");
				break;

			default:
				break;	
			}  			
			return false;
		}
	});

	/**
	 * 根据问题id得到在question集合中的位置
	 * @param queId 问题 id
	 * @return 索引
	 */
	private int getPostion(String queId) {
		// Linear search by id; returns -1 when no question matches.
		List<PropertyNeiInvestigationQuestion> questionList = mPropertyNeiInvestigationInfo.getNeiQuestionList();
		int size = questionList.size();
		for (int i = 0; i < size; i++) {
			if (queId.equals(questionList.get(i).getId())) {
				return i;
			}
		}
		return -1;
	}

}
