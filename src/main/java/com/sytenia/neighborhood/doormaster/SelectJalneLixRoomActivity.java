/*
 * Requests the room list from the Jalnelix SDK helper, shows a loading state until the callback
 * arrives, then lists each room by its full name. initData issues the request, and the result is
 * handled only inside its callback. The callback either shows an empty or error state, or installs
 * the adapter and its click handler.
 */
package com.sytenia.neighborhood.doormaster;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.Room;
import com.galvivik.xinghe.R;
import com.sytenia.lib_door_duodu.JalnelixSdkHelper;
import com.sytenia.neighborhood.base.BaseKActivity;
import com.sytenia.neighborhood.utils.ListUtils;
import com.sytenia.neighborhood.view.LoadingView;

import java.util.List;

/**
 * Lets the user pick a room from the Jalnelix SDK. It returns the room's number id as "room_id" with
 * RESULT_OK.
 */
public class SelectJalneLixRoomActivity extends BaseKActivity {

    private RecyclerView recyclerView;
    private LoadingView loadingView;
    private MySimpleAdapter simpleAdapter;

    public static final int REQUEST_ROOM_ID = 0x04;

    /**
     * Started for a result with REQUEST_ROOM_ID, so the caller matches that code in
     * onActivityResult to read "room_id".
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SelectJalneLixRoomActivity.class);
        activity.startActivityForResult(intent, REQUEST_ROOM_ID);
    }

    @Override
    protected void initData() {
        super.initData();
        recyclerView = findViewById(R.id.lv_list);
        loadingView = findViewById(R.id.v_loading);

        JalnelixSdkHelper.getInstance().getRoomList(new JalnelixAPICallBack<List<Room>>() {
            @Override
            public void onResponse(List<Room> rooms) {
                // An empty result shows the no-data state and sets no adapter, so nothing can be
                // picked.
                if (ListUtils.isEmpty(rooms)) {
                    loadingView.completeNoData();
                } else {
                    loadingView.complete(true);
                    recyclerView.setAdapter(simpleAdapter = new MySimpleAdapter(rooms));
                    // The click reads the room by position from the adapter's data, which is the
                    // list just passed to the adapter.
                    simpleAdapter.setOnItemClickListener((adapter, view, position) -> {
                        Intent intent = new Intent();
                        intent.putExtra("room_id", simpleAdapter.getData().get(position).getRoom_number_id());
                        setResult(RESULT_OK, intent);
                        finish();
                    });
                }
            }

            @Override
            public void onFailure(CustomerThrowable e) {
                // The SDK error message is shown in the loading view as the failure text.
                loadingView.complete(false, e.getMessage());
            }
        });

        // The loading state is shown after the request is issued, not before.
        loadingView.showLoadingNoCallBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_select_jalnelix_room_list;
    }

    @Override
    protected int getTitleId() {
        return R.string.text_select_room;
    }

    static class MySimpleAdapter extends BaseQuickAdapter<Room, BaseViewHolder> {

        public MySimpleAdapter(List<Room> data) {
            super(R.layout.item_select_jalnelix_room, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Room item) {
            // Rows show only the full name; a tap returns the room number id instead.
            helper.setText(R.id.tv_name, item.getRoom_full_name());
        }
    }
}
