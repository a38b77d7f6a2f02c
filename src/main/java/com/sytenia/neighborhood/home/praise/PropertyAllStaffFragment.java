/*
 * Shows the groups passed in through setData as a ListView built in code, with no dividers and one
 * PropertyPraiseMainGroupNewAdapter over the whole list, and keeps it current from EventBus posts.
 * The fragment stays registered on the bus from onCreate to onDestroy, which is longer than its
 * view exists, so events can arrive before any adapter has been built.
 */
package com.sytenia.neighborhood.home.praise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sytenia.neighborhood.base.BaseFragment;
import com.sytenia.neighborhood.event.PropertyPraiseZanUpdateEvent;
import com.sytenia.neighborhood.home.adapter.PropertyPraiseMainGroupNewAdapter;
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainGroupList;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All staff, one block per group. setData must run before onCreateView.
 */
public class PropertyAllStaffFragment extends BaseFragment {

    private List<PropertyPraiseMainGroupList> groupLists;
    private PropertyPraiseMainGroupNewAdapter mAdapter;

    public void setData(List<PropertyPraiseMainGroupList> groupLists) {
        this.groupLists = groupLists;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public String getFragmentName() {
        return this.getClass().getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        listView.setDivider(null);
        // The adapter receives the list held at this moment; a later setData call only reassigns
        // the field and does not reach this adapter.
        mAdapter = new PropertyPraiseMainGroupNewAdapter(getActivity(), groupLists);
        listView.setAdapter(mAdapter);
        return listView;
    }

    /**
     * MAIN delivers on the UI thread, so the adapter can be changed here whichever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateZanEvent(PropertyPraiseZanUpdateEvent event) {
        // Staff-level events, as in PropertyTopStaffFragment.
        if ((event.openType == 22 || event.openType == 44) && mAdapter != null) {
            // Events get here only when openType is 22 or 44 and onCreateView has already built
            // the adapter; events arriving earlier are ignored, not kept for later.
            mAdapter.updateZanNum(event.groupListId, event.userId);
        }
    }
}
