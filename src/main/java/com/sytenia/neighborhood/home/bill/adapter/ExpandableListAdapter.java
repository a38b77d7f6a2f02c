/*
 * Base for expandable list adapters that keeps groups and their children as two parallel lists:
 * the child list at index i belongs to the group at index i. Subclasses supply only the group and
 * child views. Counts, lookups and IDs come from here, and they answer null lists and indexes past
 * the end with zero or null. Every setter and addList calls notifyDataSetChanged, so the attached
 * list redraws after the data changes.
 */
package com.sytenia.neighborhood.home.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableListAdapter<G, C> extends BaseExpandableListAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<G> mGroupList;
    /**
     * Group i's children are mChildList.get(i), so both lists must stay in the same order and
     * length.
     */
    protected List<List<C>> mChildList;


    public ExpandableListAdapter(Context ct) {
        super();
        mContext = ct;
        mInflater = LayoutInflater.from(ct);
    }

    /**
     * Stores the given lists as they are, without copying them.
     */
    public ExpandableListAdapter(Context context, List<G> groupList, List<List<C>> childList) {
        this(context);
        mGroupList = groupList;
        mChildList = childList;
    }

    //inflater布局
    protected View layoutInflater(int res, ViewGroup root) {
        // With a non-null root, the inflated view is attached to that root and the root is
        // returned, as LayoutInflater.inflate(int, ViewGroup) does.
        return mInflater.inflate(res, root);
    }

    protected int getColor(int res) {
        return mContext.getResources().getColor(res);
    }

    protected String getString(int res) {
        return mContext.getString(res);
    }

    public List<G> getGroupList() {
        return mGroupList;
    }

    public void setGroupList(List<G> groupList) {
        mGroupList = groupList;
        notifyDataSetChanged();
    }

    public void setChildList(List<List<C>> childList) {
        mChildList = childList;
        notifyDataSetChanged();
    }

    public void setList(List<G> groupList, List<List<C>> childList) {
        mGroupList = groupList;
        mChildList = childList;
        notifyDataSetChanged();
    }

    /**
     * Appends the lists pair by pair by index. childList needs at least as many entries as
     * groupList, because childList.get(i) is read for each group. Null arguments leave the adapter
     * unchanged and send no notification.
     */
    public void addList(List<G> groupList, List<List<C>> childList) {
        if (groupList == null || childList == null) {
            return;
        }
        // Creates the lists on demand, so appending works on an adapter built without data.
        if (mGroupList == null) {
            mGroupList = new ArrayList<>();
        }
        if (mChildList == null) {
            mChildList = new ArrayList<>();
        }
        for (int i = 0; i < groupList.size(); i++) {
            G group = groupList.get(i);
            List<C> child = childList.get(i);
            mGroupList.add(group);
            mChildList.add(child);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        if (mGroupList == null) {
            return 0;
        }
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // An index past the end yields zero children rather than an exception.
        if (mChildList == null || i >= mChildList.size()) {
            return 0;
        }
        return mChildList.get(i).size();
    }

    @Override
    public G getGroup(int index) {
        if (mGroupList == null || index >= mGroupList.size()) {
            return null;
        }
        return mGroupList.get(index);
    }

    @Override
    public C getChild(int parentIndex, int childIndex) {
        // The group index is checked before the child list's size is read, so the last test only
        // runs for a valid group.
        if (mChildList == null || parentIndex >= mChildList.size()
                || childIndex >= mChildList.get(parentIndex).size()) {
            return null;
        }
        return mChildList.get(parentIndex).get(childIndex);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // IDs are the positions themselves, reported as stable through hasStableIds.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child IDs repeat across groups; for example, the first child of every group has ID 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public abstract View getGroupView(int i, boolean isExpand, View convertView, ViewGroup viewGroup);

    @Override
    public abstract View getChildView(int i, int i1, boolean b, View convertView, ViewGroup viewGroup);

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }
}
