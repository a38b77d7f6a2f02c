/*
 * Shows the top staff in a grid and keeps them in step with praise events. The owning activity
 * passes the list in with setData before the view exists, and onCreateView hands that list to the
 * grid adapter. Between onCreate and onDestroy the fragment listens on EventBus. An event with
 * openType 22 or 44 finds the matching user by id, sets their ispraise flag to false, adds one to
 * their count and refreshes the grid.
 */
package com.sytenia.neighborhood.home.praise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseFragment;
import com.sytenia.neighborhood.event.PropertyPraiseZanUpdateEvent;
import com.sytenia.neighborhood.home.adapter.PropertyPraiseMainUserNewAdapter;
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainUserList;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropertyTopStaffFragment extends BaseFragment {

    private GridView gv;
    private List<PropertyPraiseMainUserList> mainUserLists;
    private PropertyPraiseMainUserNewAdapter mAdapter;

    public void setData(List<PropertyPraiseMainUserList> userLists) {
        this.mainUserLists = userLists;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, mirroring the registration made after
        // super.onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public String getFragmentName() {
        return this.getClass().getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_top_staff, container, false);
        gv = view.findViewById(R.id.gv_top_staff);
        // Reads mainUserLists at view creation, so setData must have run before this point.
        mAdapter = new PropertyPraiseMainUserNewAdapter(getActivity(), mainUserLists, -1);
        gv.setAdapter(mAdapter);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateZanEvent(PropertyPraiseZanUpdateEvent event) {
        if (event.openType == 22 || event.openType == 44) {
            for (PropertyPraiseMainUserList user : mainUserLists) {
                // Stops at the first user whose id matches, so at most one entry changes per
                // event.
                if (user.getId().equals(event.userId)) {
                    user.setIspraise(false);
                    user.setCommentcount(user.getCommentcount() + 1);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
