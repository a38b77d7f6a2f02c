/*
 * Shows a paged, pull-to-refresh list of the user's VIP monthly parking applications, and lets the
 * user start a new application, reapply, or extend one. Requests go out through startHttpThread
 * with httpHandler. Replies come back into dispatchHttpMessage, keyed by the `where` code: a page
 * reply feeds onLoadListResult, while a reapply or delay reply reloads the list from page 1.
 * pageIndex is the state shared by onLoadList, which sets it before sending, and onLoadListResult,
 * which reads it to decide whether to replace or append rows. The views and adapter created in
 * initView must exist before the first onLoadList call.
 */
package com.sytenia.neighborhood.myself.vipmonth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SimpleAdapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseKActivity;
import com.sytenia.neighborhood.dialog.CustomDialog;
import com.sytenia.neighborhood.dialog.SingleSelectDialog;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.BaseResponse;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.vip.VipApplyListBean;
import com.sytenia.neighborhood.myself.vipmonth.adapter.VipApplyAdapter;
import com.sytenia.neighborhood.utils.ListUtils;
import com.sytenia.neighborhood.view.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipMainListActivity extends BaseKActivity {
    private VipApplyAdapter vipApplyAdapter;
    /**
     * The 1-based page last requested. A refresh resets it to 1 and each load-more increments it.
     */
    private int pageIndex = 1;
    private SwipeRefreshLayout vRefresh;
    private LoadingView vLoading;
    /**
     * Built on the first tap of the apply button, then reused for every later tap.
     */
    private SingleSelectDialog singleSelectDialog;

    /**
     * Started without a request code, because this screen returns nothing to its caller.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, VipMainListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the form reloads the list from page 1.
        if (requestCode == VipFormActivity.REQUEST_VIP_ACT && resultCode == Activity.RESULT_OK) {
            onLoadList(true);
        }
    }

    @Override
    protected void dispatchHttpMessage(BaseKActivity activity, int where, HttpReturnData retData) {
        super.dispatchHttpMessage(activity, where, retData);
        // Only BaseResponse payloads are handled here; anything else is left to the base class.
        Object message = retData.getObg();
        if (message instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) message;
            // 1080200: page list; 1080202 / 1080203: delay / reapply
            if (where == 1080200) {
                VipApplyListBean vipApplyListBean = baseResponse.getObjData(VipApplyListBean.class);
                // A null parsed body skips the update, so the refresh spinner and loading view
                // stay as they are.
                if (vipApplyListBean != null) {
                    onLoadListResult(vipApplyListBean);
                }
            } else if (where == 1080202
                    || where == 1080203) {
                // Reloading from page 1 makes the changed row show its new status and buttons.
                onLoadList(true);
                hideProgressDialog();
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        onLoadList(true);
    }

    private void onLoadList(boolean isFresh) {
        // Example: with pageIndex 2, a load-more makes it 3 before the request goes out, and a
        // refresh sets it to 1. Updating it before the reply arrives lets onLoadListResult see the
        // page that was requested.
        pageIndex = isFresh ? 1 : ++pageIndex;
        if (isFresh) {
            // Only a refresh shows the swipe spinner; load-more relies on the adapter's own
            // footer.
            vRefresh.setRefreshing(true);
        }
        startHttpThread(JsonThreadFactory.getParkVipMonthPage(getRequestQueue(), pageIndex, httpHandler));
    }

    private void onLoadListResult(VipApplyListBean data) {
        vRefresh.setRefreshing(false);
        List<VipApplyListBean.ContentBean> listData = data.getContent();

        // Page 1 replaces all rows, so stale items vanish after a refresh; later pages are
        // appended.
        if (pageIndex == 1) {
            vipApplyAdapter.setNewData(listData);
        } else {
            vipApplyAdapter.addData(listData);
        }
        // A page with fewer than 10 rows is treated as the last one. For example, 7 rows calls
        // loadMoreEnd and stops further requests, while exactly 10 rows leaves load-more open.
        if (ListUtils.getSize(listData) < 10) {
            vipApplyAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            vipApplyAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The empty state is judged on all rows held by the adapter, not just this page.
        if (ListUtils.getSize(vipApplyAdapter.getData()) <= 0) {
            vLoading.completeNoData();
        } else {
            vLoading.complete(true);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        RecyclerView rvList = view.findViewById(R.id.lv_list);
        View btnApply = view.findViewById(R.id.btn_add_request);
        vRefresh = view.findViewById(R.id.v_refresh);
        vLoading = view.findViewById(R.id.v_loading);

        initRecyclerView(rvList);

        // New applications start from a kind picker, not directly from the form.
        btnApply.setOnClickListener(v -> showApplyDialog());
        // Both the loading view's retry and a pull-to-refresh restart from page 1.
        vLoading.setOnLoadingListener(() -> onLoadList(true));
        vRefresh.setOnRefreshListener(() -> onLoadList(true));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_main_list_act;
    }

    @Override
    protected int getTitleId() {
        return R.string.text_apply_record;
    }


    private void reapplyParkVipMonth(String id) {
        // The progress dialog is hidden in dispatchHttpMessage when the reapply reply arrives.
        showProgressDialog();
        startHttpThread(JsonThreadFactory.reapplyParkVipMonth(getRequestQueue(), httpHandler, id));
    }


    private void delayParkVipMonth(String id) {
        // Unlike reapply, a delay asks for confirmation first; the request is sent only from the
        // positive button.
        new CustomDialog.Builder(this)
                .setTitle("")
                .setMessage("您的有效期将延期一年")
                .setNegativeButton("取消", null)
                .setPositionButton("确定", (dialog, which) -> {
                    showProgressDialog();
                    startHttpThread(JsonThreadFactory.delayParkVipMonth(getRequestQueue(), httpHandler, id));
                })
                .show();
    }

    private void initRecyclerView(RecyclerView rvList) {
        vipApplyAdapter = new VipApplyAdapter(new VipApplyAdapter.OnVipItemClickListener() {
            @Override
            public void onReapply(String parkVipMonthId) {
                reapplyParkVipMonth(parkVipMonthId);
            }

            @Override
            public void onDelayApply(String parkVipMonthId) {
                delayParkVipMonth(parkVipMonthId);
            }
        });
        // Reaching the end of the list asks for the next page through onLoadList(false).
        vipApplyAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> onLoadList(false));
        rvList.setAdapter(vipApplyAdapter);
    }

    private void showApplyDialog() {
        if (singleSelectDialog == null) {
            // Each entry of the vip_apply_kinds array becomes one row, stored under the key
            // "name".
            ArrayList<Map<String, String>> list = new ArrayList<>();
            String[] titles = getResources().getStringArray(R.array.vip_apply_kinds);
            for (String title : titles) {
                Map<String, String> map = new HashMap<>();
                map.put("name", title);
                list.add(map);
            }
            // The "name" key and R.id.item_name pair each map value with the text view in
            // item_single_line.
            SimpleAdapter adapter = new SimpleAdapter(this,
                    list,
                    R.layout.item_single_line,
                    new String[]{"name"},
                    new int[]{R.id.item_name});

            singleSelectDialog = new SingleSelectDialog(this)
                    .setAdapter(adapter)
                    .setOnItemClickListener((parent, view, position, id) -> {
                        singleSelectDialog.dismiss();
                        // The chosen row position is passed to the form. A RESULT_OK return
                        // carrying REQUEST_VIP_ACT is what makes onActivityResult reload the list.
                        VipFormActivity.start(VipMainListActivity.this, position);
                    });
        }
        singleSelectDialog.show();
    }
}
