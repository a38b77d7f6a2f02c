/*
 * Shows the rooms of the current organisation's first community and returns the tapped room to the
 * caller as a Serializable "room" extra with RESULT_OK. onCreate reads the optional current room,
 * sets up views and listeners, then requests the rooms with the organisation id from
 * NeighborApplication while a progress dialog is shown. SelectRoomHandler receives the reply,
 * hides the dialog, stores the room list on the activity and builds the adapter with it and the
 * passed room; failed or empty replies end in a toast and leave the list empty.
 */
package com.sytenia.neighborhood.home.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.home.adapter.selectRoomListAdapter;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyCommunityInfo;
import com.sytenia.neighborhood.model.property.PropertyCommunityInfos;
import com.sytenia.neighborhood.model.property.PropertyRoomInfo;
import com.sytenia.neighborhood.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;

public class SelectRoomActivity extends BaseActivity implements View.OnClickListener {
    private SelectRoomHandler mHandler;
    private TextView title;
    private ImageView back;
    private ListView room_list;
    /**
     * A request code for callers to use; startActivityForResult itself accepts any requestCode.
     */
    public static final int SELECT_ROOM = 100;
    JsonThread getRoomInfosThread;
    PropertyRoomInfo room;
    /**
     * Set only by the handler after a good reply. Rows exist only once the adapter is set, so
     * rooms is filled before any row can be tapped.
     */
    private List<PropertyRoomInfo> rooms;

    public static void startActivityForResult(Activity context, PropertyRoomInfo room, int requestCode) {
        Intent intent = new Intent(context, SelectRoomActivity.class);
        // The extra is added only for a non-null room, so getSerializableExtra in onCreate returns
        // null when no room was given.
        if (room != null)
            intent.putExtra("room", room);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_room);
        mHandler = new SelectRoomHandler(this);
        room = (PropertyRoomInfo) getIntent().getSerializableExtra("room");
        initView();
        setListener();
        initData();
        getRoomInfosThread();
    }

    private void setListener() {
        back.setOnClickListener(this);
        room_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The row id, cast to int, is used as the index into rooms, so row ids must equal
                // list positions.
                intent.putExtra("room", (Serializable) rooms.get((int) id));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initView() {
        room_list = (ListView) findViewById(R.id.room_list);
        title = (TextView) findViewById(R.id.tv_all_action_bar_title);
        back = (ImageView) findViewById(R.id.iv_all_action_bar_back);
        back.setVisibility(View.VISIBLE);
    }

    private void initData() {
        title.setText(R.string.advice_repair_select_room_title);
    }

    private void getRoomInfosThread() {
        // Any earlier request held in the field is stopped before being replaced, so only one room
        // request runs at a time.
        stopHttpThread(getRoomInfosThread);
        getRoomInfosThread = JsonThreadFactory.getRoomInfosThread(getRequestQueue(), mHandler, NeighborApplication.getInstance().getOrgid());
        startHttpThread(getRoomInfosThread);
        // The dialog shown here is hidden by the handler when message code 1000101 arrives.
        showProgressDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_all_action_bar_back:
                finish();
                break;
        }
    }


    /**
     * Being static, the handler holds no implicit reference to the activity; the activity is
     * handed to handleMessage as a parameter.
     */
    private static class SelectRoomHandler extends StaticHandler<SelectRoomActivity> {

        public SelectRoomHandler(SelectRoomActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, SelectRoomActivity activity) {
            switch (msg.what) {
                // Only this code is handled; any other message is ignored and leaves the dialog
                // showing.
                case 1000101:
                    activity.hideProgressDialog();
                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    if (httpReturnData.isSuccess()) {
                        PropertyCommunityInfos communityInfos = (PropertyCommunityInfos) httpReturnData.getObg();
                        if (communityInfos.isResult()) {

                            // Only the first community's room list is used. If the data list is
                            // null or empty, or that community has no room list, control falls
                            // through to the failure toast.
                            if (communityInfos.getData()!=null
                                    &&!communityInfos.getData().isEmpty()
                                    &&((PropertyCommunityInfo) communityInfos.getData().get(0)).getRoomList()!=null
                                    &&((PropertyCommunityInfo) communityInfos.getData().get(0)).getRoomList()!=null){
                                activity.rooms = ((PropertyCommunityInfo) communityInfos.getData().get(0)).getRoomList();
                                activity.room_list.setAdapter(new selectRoomListAdapter(activity,activity.rooms,activity.room));
                                // Returning here skips the toast below, which every other path
                                // through this case reaches.
                                return;
                            }
                        }
                    }
                    ToastUtil.showShortToast(activity, activity.getString(R.string.advice_repair_getrooms_fail));
            }
        }
    }
}
