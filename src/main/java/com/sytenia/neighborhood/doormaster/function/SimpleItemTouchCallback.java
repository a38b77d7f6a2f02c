/*
 * Lets the user reorder a RecyclerView by long-press drag and vibrates when a drag starts. Each
 * move swaps the two entries in the shared data list, tells the adapter about the move, and posts
 * an ItemMovedEvent on the default EventBus. Swiping is turned off.
 */
package com.sytenia.neighborhood.doormaster.function;

import android.os.Vibrator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.neighborhood.model.doormaster.ItemMovedEvent;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SimpleItemTouchCallback extends ItemTouchHelper.Callback {
    private RecyclerView.Adapter mAdapter ;
    /**
     * The same list the adapter displays, so the swaps here must stay in step with
     * notifyItemMoved.
     */
    private List mData;
    private Vibrator mVibrator ;

    public SimpleItemTouchCallback(RecyclerView.Adapter adapter, List data, Vibrator vibrator){
        this.mAdapter = adapter;
        this.mData = data;
        this.mVibrator = vibrator;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN ;
        int swipeFlags = 0;

        return makeMovementFlags(dragFlags,swipeFlags);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        // Accepting every target lets ItemTouchHelper go on to call onMoved, where the data is
        // actually swapped.
        return true;
    }

    //重写拖拽可用
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
    //重写滑动状态改变，震动提示
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionstate){
        super.onSelectedChanged(viewHolder,actionstate);
        if(actionstate == ItemTouchHelper.ACTION_STATE_DRAG){ //当手指拖拽item能滑动的时候。
            mVibrator.vibrate(100);//震动100ms
        }
    }

    //禁用侧滑
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        Collections.swap(mData, fromPos, toPos);
        mAdapter.notifyItemMoved(fromPos, toPos);
        ItemMovedEvent movedEvent = new ItemMovedEvent();
        // After the swap, index fromPos holds the entry that was at toPos, and that entry is what
        // the event carries.
        movedEvent.item = mData.get(fromPos);
        EventBus.getDefault().post(movedEvent);
    }
}
