/*
 * Shows the cached door list as a draggable list whose rows either open a door or show its QR
 * code, depending on the "isQrCodeOpen" intent extra, which also picks the title. onCreate reads
 * the list from the cache file, drops entries whose Guanlin device id is "0", and then builds the
 * RecyclerView. The adapter and the drag callback get the same ArrayList, so a drag reorders it in
 * place. An ItemMovedEvent then makes this activity write that list back to the cache file, so the
 * next launch reads the new order. Row taps go as messages to the OpenDoorModel's handler.
 */
package com.sytenia.neighborhood.doormaster;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.doormaster.adapter.OpenDoorRecyclerAdapter;
import com.sytenia.neighborhood.doormaster.function.OpenDoorModel;
import com.sytenia.neighborhood.doormaster.function.SimpleItemTouchCallback;
import com.sytenia.neighborhood.groupon.widget.RecycleViewDivider;
import com.sytenia.neighborhood.model.doormaster.ItemMovedEvent;
import com.sytenia.neighborhood.model.doormaster.OpenDoorInfo;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.FileUtil;
import com.sytenia.neighborhood.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenDoorRemoteActivity extends BaseFragmentActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private TextView titleTv;
    private View backBtn;
    /**
     * Owns the handler that receives row taps from the adapter; it is released in onDestroy.
     */
    private OpenDoorModel mOpenDoorModel;
    private ArrayList<OpenDoorInfo> mDoorList;
    private OpenDoorRecyclerAdapter mAdapter;
    private boolean isQrCodeOpen;
    private TextView tipsTv;
    private LoadingView mLoadingView;
    private Vibrator mVibrator;
    /**
     * Cache file that initData reads the list from and that onAdapterItemMoved writes it back to
     * after each drag.
     */
    private String cacheDoorListPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_door_remote);
        // Registration lets onAdapterItemMoved receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        mOpenDoorModel = new OpenDoorModel(this);
        isQrCodeOpen = getIntent().getBooleanExtra("isQrCodeOpen", false);
        initActionBar();
        // initData must run before initViews, because initViews reads mDoorList's size to choose
        // between the list and the empty state.
        initData();
        initViews();
    }

    private void initActionBar() {
        titleTv = findViewById(R.id.tv_title);
        backBtn = findViewById(R.id.rl_back);
        if (isQrCodeOpen) {
            titleTv.setText(R.string.open_door_qrcode);
        } else {
            titleTv.setText(R.string.open_door_remote);
        }
        backBtn.setOnClickListener(this);
    }

    private void initViews() {
        tipsTv = findViewById(R.id.text_tips);
        mLoadingView = findViewById(R.id.loading);
        mRecyclerView = findViewById(R.id.door_list_view);
        // With no doors, the list and tips are hidden and the loading view shows a fixed
        // no_door_list message with reload turned off, so no adapter or drag helper is created.
        if (mDoorList.size() == 0) {
            tipsTv.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mLoadingView.complete(false, R.string.no_door_list);
            mLoadingView.setReloadEnable(false);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, 0,
                    28, getResources().getColor(R.color.color_f6f6f6));
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.addItemDecoration(recycleViewDivider);
            mAdapter = new OpenDoorRecyclerAdapter(this, mOpenDoorModel.getHandler(), mDoorList, isQrCodeOpen);
            mRecyclerView.setAdapter(mAdapter);
            // The callback gets the same list the adapter shows, so moving rows reorders the data
            // that onAdapterItemMoved saves.
            SimpleItemTouchCallback mCallback = new SimpleItemTouchCallback(mAdapter, mDoorList, mVibrator);
            ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mCallback);
            mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        }
    }

    private void initData() {
        if (mDoorList == null) {
            mDoorList = new ArrayList<>();
        }
        cacheDoorListPath = FileUtil.getCachePath(1);
        // The cached object replaces the empty list created above.
        mDoorList = (ArrayList<OpenDoorInfo>) FileUtil.file2Object(cacheDoorListPath);
        // Iterates a copy so that removing from mDoorList inside the loop does not throw
        // ConcurrentModificationException; ids that are null or anything other than "0" are kept.
        List<OpenDoorInfo> tempList = new ArrayList<>(mDoorList);
        for (OpenDoorInfo info : tempList) {
            if ("0".equals(info.getGuanlinDeviceId())) {
                mDoorList.remove(info);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        hideOpenDoorDialog();
        hideOpenDoorProgressDialog();
        // Pairs the register call in onCreate; without it EventBus would keep a reference to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (mOpenDoorModel != null) {
            mOpenDoorModel.onDestroy();
        }
    }

    /**
     * ASYNC mode runs this on a background thread, so the file write stays off the main thread.
     * The whole current list is written, not just the moved item; the item only feeds the tracking
     * event.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onAdapterItemMoved(ItemMovedEvent event) {
        FileUtil.object2File(mDoorList, cacheDoorListPath);
        OpenDoorInfo item = (OpenDoorInfo) event.item;
        if (item != null) {
            UBC.trackUserEvent(this, "door_manage_drag_door_list", "device_name", item.getDoorName());
        }
    }
}
