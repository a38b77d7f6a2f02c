/*
 * Loads a list of apply records for the status value given to setCurIndex and lets the user pass,
 * reject, delete or edit each record. Every request is a JsonThread built by JsonThreadFactory and
 * run on the host AuditStatusActivity's request queue, and its result comes back to MyHandler as a
 * Message whose what code selects the branch. The list branch switches the StateLayout and fills
 * the adapter. The pass/reject and delete branches show a toast and, on success, post an
 * UpdateApplyDataEvent. Every fragment registered on EventBus, including this one, receives that
 * event in updateDataEvent and reloads its own list.
 */
package com.sytenia.neighborhood.bind;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.Itemdecoration.AuditStatusItemDecoration;
import com.sytenia.neighborhood.base.BaseFragment;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.bind.adapter.MySelfAuditStatusAdapter;
import com.sytenia.neighborhood.bind.event.UpdateApplyDataEvent;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.dialog.CustomDialog;
import com.sytenia.neighborhood.dialog.MyDialog;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.bind.ApplyInfo;
import com.sytenia.neighborhood.model.bind.ApplyInfoBean;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuditStatusFragment extends BaseFragment {

    private String TAG = "AuditStatusFragment";
    private MyHandler mHandler;
    private AuditStatusActivity activity;

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private StateLayout stateLayout;
    /**
     * The index from setCurIndex as a string, sent as the filter parameter of the list request. It
     * is saved in onSaveInstanceState so a recreated fragment keeps its filter.
     */
    private String checked;
    private MySelfAuditStatusAdapter mAdapter;
    /**
     * Each field holds the latest request of its kind, so the running one can be stopped before a
     * replacement starts.
     */
    private JsonThread mGetApplyListThread, mPassOrRejectThread, mDelThread;
    /**
     * Rebuilt on every call to showRejectApplyDialog and kept so the button listeners can cancel
     * it.
     */
    private MyDialog rejectDialog;
    @Override
    public String getFragmentName() {
        return TAG;
    }

    /**
     * Must run before onCreateView, because initData loads the list with this value. For example,
     * index 2 is stored as "2".
     */
    public void setCurIndex(int checkId) {
        checked = String.valueOf(checkId);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("checked", checked);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate, so the fragment stops receiving
        // UpdateApplyDataEvent once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the fragment is hosted by any other activity. The
        // stored reference supplies the request queue, the thread control and the progress dialog.
        activity = (AuditStatusActivity) getActivity();
        // The saved value is used only when setCurIndex has not already set one on this instance.
        if (savedInstanceState != null && checked == null) {
            checked = savedInstanceState.getString("checked");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_audit_status_fragment, null);
        // Created before initData, because getApplyList passes this handler to the request it
        // starts.
        mHandler = new MyHandler(this);
        // The views must be found first, because initEvent and initData both use them.
        initView(view);
        initEvent();
        initData();
        return view;
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(layout -> getApplyList());
    }

    private void initData() {
        mAdapter = new MySelfAuditStatusAdapter(getActivity(), false);
        mAdapter.setAuditOperationListener(auditOperationListener);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new AuditStatusItemDecoration(DensityUtil.dip2px(activity, 15)));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        getApplyList();
    }

    private void initView(View view) {
        refreshLayout = view.findViewById(R.id.refresh);
        stateLayout = view.findViewById(R.id.state);
        recyclerView = view.findViewById(R.id.ry_audit_status);
        // Only pull-to-refresh stays active, since the list comes back whole from one request with
        // no paging.
        refreshLayout.setEnableLoadMore(false);
    }

    private static class MyHandler extends StaticHandler<AuditStatusFragment> {

        public MyHandler(AuditStatusFragment myApplyActivity) {
            super(myApplyActivity);
        }

        @Override
        protected void handleMessage(Message msg, AuditStatusFragment activity) {
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // List response. On success the refresh indicator is left to the delayed
                // finishRefresh set in getApplyList, while a failed request ends it at once.
                case 1009016:
                    HttpReturnData returnData = (HttpReturnData) msg.obj;
                    if (returnData.isSuccess()) {
                        ApplyInfoBean applyInfoBean = (ApplyInfoBean) returnData.getObg();
                        // A result flag of false, or a null or empty list, shows the empty state.
                        // Only a non-empty list replaces the adapter data.
                        if (applyInfoBean.isResult()) {
                            if (applyInfoBean.getData() == null || applyInfoBean.getData().isEmpty()) {
                                activity.stateLayout.showEmpty(null);
                            } else {
                                activity.mAdapter.setList(applyInfoBean.getData());
                                activity.stateLayout.showContent(null);
                            }
                        } else {
                            activity.stateLayout.showEmpty(null);
                        }
                    } else {
                        activity.refreshLayout.finishRefresh();
                        activity.stateLayout.showEmpty(null);
                    }
                    break;
                // Pass or reject response. The progress dialog opened by passOrRejectApply is
                // closed first, whatever the outcome.
                case 1009018:
                    activity.activity.hideProgressDialog();
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        PropertyBaseBean propertyBaseBean = (PropertyBaseBean) data.getObg();
                        if (propertyBaseBean.isResult()) {
                            ToastUtil.showShortToast(activity.getActivity(), R.string.audit_operate_success);
                            // Reloads the list in every registered fragment, so a record that
                            // changed status also appears under its new status.
                            EventBus.getDefault().post(new UpdateApplyDataEvent());
                        } else {
                            ToastUtil.showShortToast(activity.getActivity(), R.string.audit_operate_fail);
                        }
                    } else {
                        ToastUtil.showShortToast(activity.getActivity(), R.string.audit_operate_fail);
                    }
                    break;
                // Delete response. When the server refuses, its own message is shown instead of a
                // fixed string.
                case 1009019:
                    activity.activity.hideProgressDialog();
                    HttpReturnData del = (HttpReturnData) msg.obj;
                    if (del.isSuccess()) {
                        PropertyBaseBean base = (PropertyBaseBean) del.getObg();
                        if (base.isResult()) {
                            ToastUtil.showShortToast(activity.activity, R.string.del_success_tip);
                            EventBus.getDefault().post(new UpdateApplyDataEvent());
                        } else {
                            ToastUtil.showShortToast(activity.activity, base.getMessage());
                        }
                    } else {
                        ToastUtil.showShortToast(activity.activity, R.string.error_tip);
                    }
                    break;
            }
        }
    }

    /**
     * Installed on the adapter in initData. Each callback opens a confirmation step before any
     * request is sent.
     */
    private final MySelfAuditStatusAdapter.AuditOperationListener auditOperationListener = new MySelfAuditStatusAdapter.AuditOperationListener() {
        @Override
        public void onPass(ApplyInfo applyInfo) {
            // Type 1 records get a dialog with a checkbox for the extra allow-renter-pay flag.
            // Other types get a plain confirmation. Both paths send type 1 (pass).
            if (applyInfo.getType() == 1) {
                showIsAllowRenterPayDialog(applyInfo.getId());
            } else {
                showPassApplyDialog(applyInfo.getId());
            }
        }

        @Override
        public void onReject(ApplyInfo applyInfo) {
            showRejectApplyDialog(applyInfo.getId());
        }

        @Override
        public void onDelete(ApplyInfo applyInfo) {
            showDelApplyDialog(applyInfo.getId());
        }

        @Override
        public void onEdit(ApplyInfo applyInfo) {
            toEditPage(applyInfo);
        }
    };

    private void toEditPage(ApplyInfo applyInfo) {
        Intent intent = new Intent(activity, BindHouseEditIdentityVerifyActivity.class);
        intent.putExtra("info",applyInfo);
        StaticMethod.startActivity(activity,intent);
    }

    private void showDelApplyDialog(String id) {
        new CustomDialog.Builder(getActivity())
                .setTitle(R.string.personal_tip)
                .setMessage(R.string.comfirm_read)
                .setNegativeButton(R.string.personal_cancel, null)
                .setPositionButton(R.string.personal_sure, (DialogInterface dialog, int which) -> {
                    // The progress dialog is shown here because delApply does not open one itself.
                    // It is hidden in the delete branch of MyHandler.
                    activity.showProgressDialog();
                    delApply(id);
                })
                .show();
    }


    private void showPassApplyDialog(String id) {
        new CustomDialog.Builder(getActivity())
                .setTitle(R.string.personal_tip)
                .setMessage(R.string.apply_pass_message)
                .setNegativeButton(R.string.personal_cancel, null)
                .setPositionButton(R.string.personal_sure, (DialogInterface dialog, int which) -> passOrRejectApply(id, 1, "", false))
                .show();
    }


    private void showIsAllowRenterPayDialog(String apply_id) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_checkbox, null);
        // The checkbox state is read only when the positive button is pressed, so the request
        // carries whatever the user ticked last.
        CheckBox checkBox = view.findViewById(com.lihang.R.id.checkbox);
        new CustomDialog.Builder(getActivity())
                .setTitle(R.string.apply_pass_message)
                .setContextView(view)
                .setNegativeButton(R.string.personal_cancel, null)
                .setPositionButton(R.string.personal_sure, (DialogInterface dialog, int which) -> passOrRejectApply(apply_id, 1, "",checkBox.isChecked()))
                .show();
    }

    private void showRejectApplyDialog(String id) {
        rejectDialog = new MyDialog(getActivity(), 0, 0, R.layout.dialog_input_audit_status, R.style.Dialog);
        TextView title_tv = rejectDialog.findViewById(com.lihang.R.id.title);
        title_tv.setText(R.string.reject_reason);
        EditText et_input = rejectDialog.findViewById(R.id.et_input);
        Button negativeButton = rejectDialog.findViewById(R.id.negativeButton);
        negativeButton.setText(R.string.personal_cancel);
        negativeButton.setOnClickListener(v -> {
            rejectDialog.cancel();
        });

        Button positiveButton = rejectDialog.findViewById(R.id.positiveButton);
        positiveButton.setText(R.string.personal_sure);
        // An empty reason shows a toast and leaves the dialog open. A non-empty reason sends type
        // 2 (reject) with that text, then closes the dialog.
        positiveButton.setOnClickListener(v -> {
            String input_str = et_input.getText().toString();
            if (TextUtils.isEmpty(input_str)) {
                ToastUtil.showShortToast(getActivity(), R.string.please_input_reason);
            } else {
                passOrRejectApply(id, 2, input_str, false);
                rejectDialog.cancel();
            }
        });
        rejectDialog.show();
    }

    private void delApply(String id) {
        // Stops any earlier delete request before the field is overwritten with the new one.
        activity.stopHttpThread(mDelThread);
        mDelThread = JsonThreadFactory.getDelApplyThread(activity.getRequestQueue(), mHandler, id);
        activity.startHttpThread(mDelThread);
    }

    /**
     * 通过或者驳回申请
     *
     * @param type 1 通过 2 驳回
     */
    private void passOrRejectApply(String id, int type, String reject_str, boolean isAllowRenterPay) {
        // Closed again in the pass/reject branch of MyHandler, whatever the outcome.
        activity.showProgressDialog();
        activity.stopHttpThread(mPassOrRejectThread);
        mPassOrRejectThread = JsonThreadFactory.getPassOrRejectApplyThread(activity.getRequestQueue(), mHandler, id, type, reject_str,isAllowRenterPay);
        activity.startHttpThread(mPassOrRejectThread);
    }

    public void getApplyList() {
        // The loading state stays until MyHandler switches to content or empty.
        // finishRefresh(1500) ends the pull indicator after 1.5 seconds, whether or not a response
        // has arrived.
        stateLayout.showLoading(null, false, true);
        refreshLayout.finishRefresh(1500);
        // Stops a list request that is still running, so an older response cannot be delivered
        // after a newer request starts.
        activity.stopHttpThread(mGetApplyListThread);
        mGetApplyListThread = JsonThreadFactory.getApplyList(activity.getRequestQueue(), mHandler, checked);
        activity.startHttpThread(mGetApplyListThread);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which getApplyList needs because it
     * changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataEvent(UpdateApplyDataEvent event) {
        getApplyList();
    }

}
