/*
 * Shows the user's saved delivery addresses in a pull-to-refresh list and returns the one the user
 * picks to the calling screen. On every resume or pull-down, getAddress replaces any running
 * request with a new one from JsonThreadFactory. The reply reaches ChooseHandler on the main
 * thread, which swaps in the new list and re-marks the current address id in the adapter. Tapping
 * a row, or pressing back once an address is known, returns a ChooseCityBean under "haveAddress"
 * with result code 127. The header button opens NewAdressActivity with type 2, and the address it
 * creates becomes the marked one.
 */
package com.sytenia.neighborhood.groupon.chooseadress;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.groupon.bean.ChooseAddressListBean;
import com.sytenia.neighborhood.groupon.bean.ChooseAdress;
import com.sytenia.neighborhood.groupon.bean.DeleteAddress;
import com.sytenia.neighborhood.groupon.chooseadress.adapter.ChooseAdressAdapter;
import com.sytenia.neighborhood.groupon.cityseletor.ChooseCityBean;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseAdressActivity extends BaseActivity {
    private String TAG = ChooseAdressActivity.class.getSimpleName();
    private CustomPullRefreshListView listView;
    private Handler handler;
    private ChooseAdressAdapter adapter;
    /**
     * Starts empty and is handed to the adapter and list view. ChooseHandler later points this
     * field at each fetched list, and row clicks index into whatever list arrived last.
     */
    private List<ChooseAddressListBean> chooseList;
    private JsonThread jsonThread;
    private RelativeLayout rlBack;
    private TextView tvTitle;
    private TextView tvHeadRightOne;
    /**
     * Address to hand back on back press. It stays null until a row is tapped or NewAdressActivity
     * returns a new address, and while it is null back finishes without setting a result.
     */
    private ChooseCityBean cityBean;
    /**
     * Id of the address the adapter marks as current. It starts from the "id" extra and is
     * replaced when a new address comes back under request 129.
     */
    private String id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        setContentView(R.layout.activity_choose_adress);
        listView = findViewById(R.id.adress_listview);
        rlBack = findViewById(R.id.rl_back);
        tvTitle = findViewById(R.id.tv_title);
        tvHeadRightOne = findViewById(R.id.tv_head_right_one);
    }

    private void initData() {
        tvTitle.setText(R.string.choose_adress);
        tvHeadRightOne.setText(R.string.new_build);
        // Created before the adapter because the adapter is given this handler.
        handler = new ChooseHandler(this);
        chooseList = new ArrayList<>();
        id = getIntent().getStringExtra("id");
        adapter = new ChooseAdressAdapter(this, chooseList, handler);
        listView.setAdapter(adapter, chooseList);
        // Paging starts off; ChooseHandler turns it on only for lists of 10 or more.
        listView.setPullLoadEnable(false);
    }

    private void initEvent() {

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a chosen address no result intent is set before finishing.
                if (cityBean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("haveAddress", cityBean);
                    setResult(127, intent);
                }
                finish();

            }
        });
        tvHeadRightOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChooseAdressActivity.this, NewAdressActivity.class);
                // Type 2 makes NewAdressActivity answer with result code 129 and a "noAddress"
                // extra, which onActivityResult reads below.
                intent.putExtra("type", 2);
                StaticMethod.startActivityForResult(ChooseAdressActivity.this, intent, 129);
            }
        });

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getAddress();

            }

            // Does nothing, because the whole list comes back from one request.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {

            }
        });

        adapter.setOnItemClick(new ChooseAdressAdapter.OnItemClick() {
            @Override
            public void setOnClick(int position) {
                // Marks the row, copies address, id, name and phone into a ChooseCityBean, and
                // returns it at once with the same code 127 the back button uses.
                adapter.setPos(position);
                ChooseAddressListBean bean = chooseList.get(position);
                cityBean = new ChooseCityBean();
                cityBean.setAddress(bean.getAddress());
                cityBean.setBuyerAddressId(bean.getId());
                cityBean.setName(bean.getName());
                cityBean.setPhone(bean.getPhone());
                Intent intent = new Intent();
                intent.putExtra("haveAddress", cityBean);
                setResult(127, intent);
                finish();
            }
        });
    }

    public void setAddressId(String id) {
        this.id = id;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, which covers the first show after onCreate and each return from
        // NewAdressActivity, so the list reflects any edits.
        getAddress();
    }

    public void getAddress() {
        // Stops the previous request first so that only one list reply is pending at a time.
        stopHttpThread(jsonThread);
        jsonThread = JsonThreadFactory.getOrderAddress(getRequestQueue(), handler);
        startHttpThread(jsonThread);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 121 only redraws rows from the data already held, while 120 reloads from the server.
        if (requestCode == 121) {
            adapter.notifyDataSetChanged();
        } else if (requestCode == 120) {
            getAddress();
        } else if (requestCode == 129) {
            // Data is null when the user leaves NewAdressActivity through its back button, which
            // finishes without a result.
            if (data != null) {
                ChooseCityBean bean = (ChooseCityBean) data.getSerializableExtra("noAddress");
                cityBean = bean;
                if (cityBean != null) {
                    // The new address also becomes cityBean, so a later back press returns it.
                    id = String.valueOf(cityBean.getBuyerAddressId());
                    adapter.setAddressId(id);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private static class ChooseHandler extends StaticHandler<ChooseAdressActivity> {

        public ChooseHandler(ChooseAdressActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, ChooseAdressActivity activity) {
            HttpReturnData data = null;
            switch (msg.what) {
                case 1020005:
                    data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        ChooseAdress bean = (ChooseAdress) data.getObg();
                        if (bean.isResult()) {
                            // A null list is turned into an empty one so the size checks below
                            // cannot dereference null.
                            activity.chooseList = bean.getData() != null ? bean.getData() : new ArrayList<ChooseAddressListBean>();
                            activity.listView.upData(true, activity.chooseList);
                            // For example, 9 items leave paging off and 12 turn it on.
                            activity.listView.setPullLoadEnable(activity.chooseList == null || activity.chooseList.size() < 10 ? false : true);

                            // An empty list posts a DeleteAddress with id -1 over EventBus so
                            // subscribers learn that no address remains.
                            if (activity.chooseList.size() == 0) {
                                DeleteAddress address = new DeleteAddress();
                                address.setId(-1);
                                EventBus.getDefault().post(address);
                            }
                        } else {
                            activity.listView.setGetDataFailHintText(R.string.property_no_data);
                            activity.listView.upData(false);
                        }
                    } else {
                        activity.listView.setGetDataFailHintText(R.string.property_no_data);
                        activity.listView.upData(false);
                    }
                    // Runs after every reply with this code, on success or failure, so the
                    // current-address mark is reapplied to whatever list is shown.
                    activity.adapter.setAddressId(activity.id);
                    break;
                case 1020006:
                    data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        PropertyBaseBean propertyBaseBean = (PropertyBaseBean) data.getObg();
                        ToastUtil.showShortToast(NeighborApplication.getInstance(), propertyBaseBean.getMessage());
                        //刷新listView
                        activity.getAddress();
                        // Posts a DeleteAddress carrying the marked id, parsed from its string
                        // form, so subscribers learn which id the reply concerns.
                        DeleteAddress address = new DeleteAddress();
                        address.setId(Integer.parseInt(activity.id));
                        EventBus.getDefault().post(address);

                    }
                    break;
                case 1020007:
                    data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        PropertyBaseBean propertyBaseBean = (PropertyBaseBean) data.getObg();
                        ToastUtil.showShortToast(NeighborApplication.getInstance(), propertyBaseBean.getMessage());
                        // Same toast-and-reload as above, but no event is posted.
                        activity.getAddress();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
