/*
 * Shows a paged, pull-to-refresh list of questionnaire entries and opens a detail screen for the
 * tapped one. Every load goes through startGetQuestionnaireListThread, which builds the request
 * parameters and hands a JsonThread to the host activity. Replies come back on mHandler, which
 * feeds the rows into the list view and turns load-more on or off. mList is shared by the adapter,
 * the list view, the paging parameter and the click handler. The host activity must be a
 * BaseFragmentActivity, since the request and reply paths cast getActivity() to it.
 */
package com.sytenia.neighborhood.myservice.questionnaire;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyNeiInvestigationIntrosBean;
import com.sytenia.neighborhood.myservice.adapter.QuestionnaireListAdapter;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireListFragment extends Fragment {

    private CustomPullRefreshListView questionnaire_list;
    private List<PropertyNeiInvestigationIntrosBean.PropertyNeiInvestigationIntro> mList = new ArrayList<>();
    private QuestionnaireListAdapter mAdapter;
    private JsonThread mGetQuestionnairelistThread;
    /**
     * Page size of a normal request, and also the threshold mHandler uses to decide whether
     * another page may exist.
     */
    private int pageSize = 10;

    private boolean isShowDialog;

    public QuestionnaireListFragment() {
        super();
    }

    /**
     * queryType's initializer runs before this constructor body even though the field is declared
     * lower in the class, so the value set here is kept. Any value other than 0 drops queryType
     * and userid from requests.
     */
    public QuestionnaireListFragment(int typeCode) {
        super();
        this.queryType = typeCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_questionnaire, null);
        initView(view);
        setListener();
        initData();
        return view;
    }

    private void initView(View view) {
        questionnaire_list = view.findViewById(R.id.questionnaire_list);
    }

    private void setListener() {
        questionnaire_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                // A pull-down reloads from the top with at least one page, or with as many rows as
                // are already shown. With 25 rows loaded it asks for 25; with 3 rows or none it
                // asks for 10, so the refreshed list keeps its length.
                startGetQuestionnaireListThread(true, mList.size() == 0 || mList.size() < pageSize ? pageSize : mList.size());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Load-more sends the id of the last loaded row as lastid, so it needs mList to
                // hold at least one row.
                startGetQuestionnaireListThread(false);

            }
        });

        questionnaire_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), QuestionnaireInfoActivity.class);
                // Uses the row id, not the click position, as the index into mList, and passes
                // that entry's id to the detail screen as "invid".
                intent.putExtra("invid", mList.get((int) id).getId());
                StaticMethod.startActivity(getActivity(), intent);
            }
        });
    }

    private void initData() {
        initQuestionnaireListData();
        startGetQuestionnaireListThread(true);
    }

    private void initQuestionnaireListData() {
        mAdapter = new QuestionnaireListAdapter(getActivity(), mList);
        // The list view gets the same mList instance the adapter shows.
        questionnaire_list.setAdapter(mAdapter, mList);
    }

    private void startGetQuestionnaireListThread(boolean first) {
        startGetQuestionnaireListThread(first, pageSize);
    }

    /**
     * Cancels the previous list request through the host activity before building the new one.
     * When first is false the request continues after the last row; otherwise it starts from the
     * top.
     */
    private void startGetQuestionnaireListThread(boolean first, int pageSize) {
        ((BaseFragmentActivity) getActivity()).stopHttpThread(mGetQuestionnairelistThread);
        List<Bean> beans = new ArrayList<>();
        if (!first) {
            beans.add(new Bean("lastid", mList.get(mList.size() - 1).getId()));
        }
        // Only with queryType 0 does the request carry the query type and the current user id;
        // orgid, pageSize and a timestamp are always sent.
        if (queryType == 0) {
            beans.add(new Bean("queryType", queryType + ""));
            beans.add(new Bean("userid", NeighborApplication.getInstance().getUserId_2()));
        }
        beans.add(new Bean("orgid", NeighborApplication.getInstance().getOrgid()));
        beans.add(new Bean("pageSize", pageSize + ""));
        beans.add(PropertyParams.getTimetstampBean());

        mGetQuestionnairelistThread = new JsonThread(
                ((BaseFragmentActivity) getActivity()).getRequestQueue(), beans, PropertyParams.getPropertyHeaderParamsList(), mHandler,
                HttpConstants.HttpInterfaceType.FLAG_GETNEIINVESTIGATIONLISTFORPAGE);
        ((BaseFragmentActivity) getActivity()).startHttpThread(mGetQuestionnairelistThread);
    }

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ((BaseFragmentActivity) getActivity()).hideProgressDialog();
            // The progress dialog is hidden for every message. Only this what code is parsed, and
            // a failed call or a false result just ends the refresh with upData(false).
            switch (msg.what) {
                case 1000601:

                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    if (httpReturnData.isSuccess()) {
                        PropertyNeiInvestigationIntrosBean bean = (PropertyNeiInvestigationIntrosBean) httpReturnData.getObg();
                        if (bean.isResult()) {
                            List<PropertyNeiInvestigationIntrosBean.PropertyNeiInvestigationIntro> investigationIntros = bean.getData();
                            questionnaire_list.upData(true, investigationIntros);
                            // Load-more stays on only when a full page came back: 10 or more rows
                            // enable it, while 7 rows disable it. The check uses the field
                            // pageSize, not the larger size a pull-down may have requested.
                            questionnaire_list.setPullLoadEnable(investigationIntros != null && investigationIntros.size() >= pageSize);
                        } else {
                            questionnaire_list.upData(false);
                        }
                    } else {
                        questionnaire_list.upData(false);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * 查询类型，为0时请求中附带查询类型和用户id
     */
    private int queryType = 0;

    @Override
    public void onResume() {
        super.onResume();
        isShowDialog = true;
        // Starts a refresh of the list on every resume, including when coming back from the detail
        // screen.
        questionnaire_list.startRefresh();
    }
}
