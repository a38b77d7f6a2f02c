/*
 * Supplies the two pages of GoodsDetailActivity's pager. Position 0 is a GoodsDetailFragment and
 * position 1 is a GoodsCommentFragment, each created at most once per adapter with both ids as
 * arguments. The created fragments are cached so the activity can reach the detail fragment later
 * through getGoodsDetailFragment.
 */
package com.sytenia.neighborhood.groupon;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class GoodsDetailFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Indexed by pager position. getGoodsDetailFragment returns null until the pager first asks
     * for position 0.
     */
    private Fragment[] fragments = new Fragment[2];
    private int mGoodsId;
    private int mGoodsGroupId;

    public GoodsDetailFragmentAdapter(FragmentManager fm, int goodsId, int goodsGroupId) {
        super(fm);
        this.mGoodsId = goodsId;
        this.mGoodsGroupId = goodsGroupId;
    }

    @Override
    public Fragment getItem(int position) {
        // A new Bundle is built on every call but is attached only when a fragment is first
        // created.
        Bundle bundle = new Bundle();
        bundle.putInt(GoodsDetailActivity.GOODS_ID, mGoodsId);
        bundle.putInt(GoodsDetailActivity.GROUP_ID, mGoodsGroupId);
        if (position == 0 && fragments[0] == null) {
            fragments[0] = new GoodsDetailFragment();
            fragments[0].setArguments(bundle);
        } else if (position == 1 && fragments[1] == null) {
            fragments[1] = new GoodsCommentFragment();
            fragments[1].setArguments(bundle);
        }
        return fragments[position];
    }

    public GoodsDetailFragment getGoodsDetailFragment() {
        return (GoodsDetailFragment) fragments[0];
    }

    @Override
    public int getCount() {
        return 2;
    }
}
