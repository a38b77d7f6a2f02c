/*
 * Drives a RecyclerView of goods blocks from a GrouponInfos list. getItemViewType turns each
 * element's type and item count into an ITEM_TYPE ordinal. onCreateViewHolder inflates the
 * matching layout and wraps its root view in a holder. onBindViewHolder then passes the element at
 * that position to the view's updateItem. Every element of getData() is cast to MainGoodsInfo, so
 * the list must hold only that type.
 */
package com.sytenia.neighborhood.groupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.groupon.widget.CommonGoodsView;
import com.sytenia.neighborhood.groupon.widget.GrouponUI;
import com.sytenia.neighborhood.groupon.widget.IncrementLayout1;
import com.sytenia.neighborhood.groupon.widget.IncrementLayout2;
import com.sytenia.neighborhood.groupon.widget.IncrementLayout3;
import com.sytenia.neighborhood.groupon.widget.MultiGrouponView;
import com.sytenia.neighborhood.groupon.widget.SingleGrouponView;
import com.sytenia.neighborhood.model.groupon.GrouponInfos;
import com.sytenia.neighborhood.model.groupon.MainGoodsInfo;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public, so callers can change it directly. Count, type and binding all read getData() on
     * each call, so it must stay non-null, and changes only show after a notify call.
     */
    public GrouponInfos mdatas;

    public GoodsAdapter(GrouponInfos datas) {
        this.mdatas = datas;
    }

    /**
     * Each branch inflates a layout whose root must be the custom view its holder casts to. Any
     * other root would fail with a ClassCastException in the holder constructor.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == GrouponUI.ITEM_TYPE.TYPE_TUANGOU_SINGLE.ordinal()) {//单商品团购
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tuangou_single_layout, parent, false);
            holder = new SingleTuangouVideoHolder(view);
        } else if (viewType == GrouponUI.ITEM_TYPE.TYPE_TUANGOU_MULTI.ordinal()) {//多商品团购
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tuangou_multi_layout, parent, false);
            holder = new MultiTuangouVideoHolder(view);
        } else if (viewType == GrouponUI.ITEM_TYPE.TYPE_GOODS_LIST.ordinal()) {//普通商品列表
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tuangou_goodslist_layout, parent, false);
            holder = new GoodsListVideoHolder(view);
        } else if (viewType == GrouponUI.ITEM_TYPE.TYPE_INCREMENT_1.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.increment_layout1, parent, false);
            holder = new Increment1VideoHolder(view);
        } else if (viewType == GrouponUI.ITEM_TYPE.TYPE_INCREMENT_2.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.increment_layout2, parent, false);
            holder = new Increment2VideoHolder(view);
        } else if (viewType == GrouponUI.ITEM_TYPE.TYPE_INCREMENT_3.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.increment_layout3, parent, false);
            holder = new Increment3VideoHolder(view);
        }
        return holder;
    }

    /**
     * The view is chosen by holder class rather than by view type. The holder classes are
     * unrelated, so the order of the checks does not matter.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MultiTuangouVideoHolder) {
            ((MultiTuangouVideoHolder) holder).mutilTuangouView.updateItem((MainGoodsInfo) mdatas.getData().get(position));
        } else if (holder instanceof SingleTuangouVideoHolder) {
            ((SingleTuangouVideoHolder) holder).singleTuangouView.updateItem((MainGoodsInfo) mdatas.getData().get(position));
        } else if (holder instanceof GoodsListVideoHolder) {
            ((GoodsListVideoHolder) holder).commonGoodsView.updateItem((MainGoodsInfo) mdatas.getData().get(position));
        } else if (holder instanceof Increment1VideoHolder) {
            ((Increment1VideoHolder) holder).incrementLayout1.updateItem((MainGoodsInfo) mdatas.getData().get(position));
        } else if (holder instanceof Increment2VideoHolder) {
            ((Increment2VideoHolder) holder).incrementLayout2.updateItem((MainGoodsInfo) mdatas.getData().get(position));
        } else if (holder instanceof Increment3VideoHolder) {
            ((Increment3VideoHolder) holder).incrementLayout3.updateItem((MainGoodsInfo) mdatas.getData().get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = ((MainGoodsInfo) mdatas.getData().get(position)).getType();
        // Example: type 1 with 3 items gives TYPE_TUANGOU_MULTI, while type 1 with 1 item, or
        // none, gives TYPE_TUANGOU_SINGLE. Type 2 with 2 items gives TYPE_INCREMENT_2, which leads
        // to increment_layout2 and Increment2VideoHolder.
        switch (type) {
            case 0:
                return GrouponUI.ITEM_TYPE.TYPE_GOODS_LIST.ordinal();
            case 1://做团购的商品
                if (((MainGoodsInfo) mdatas.getData().get(position)).getItems().size() > 1) {//如果是多商品团购
                    return GrouponUI.ITEM_TYPE.TYPE_TUANGOU_MULTI.ordinal();
                } else {
                    return GrouponUI.ITEM_TYPE.TYPE_TUANGOU_SINGLE.ordinal();
                }
            // Type 2 picks among three fixed layouts by exact item count, 1 to 3.
            case 2:
                if (((MainGoodsInfo) mdatas.getData().get(position)).getItems().size() == 1) {
                    return GrouponUI.ITEM_TYPE.TYPE_INCREMENT_1.ordinal();
                } else if (((MainGoodsInfo) mdatas.getData().get(position)).getItems().size() == 2) {
                    return GrouponUI.ITEM_TYPE.TYPE_INCREMENT_2.ordinal();
                } else if (((MainGoodsInfo) mdatas.getData().get(position)).getItems().size() == 3) {
                    return GrouponUI.ITEM_TYPE.TYPE_INCREMENT_3.ordinal();
                }
                // other item counts fall through to the default type
            default:
                // Unknown types, and type 2 with other counts, return the raw value 0. That is the
                // ordinal of whichever ITEM_TYPE constant is declared first.
                return 0;
        }
    }

    @Override
    public int getItemCount() {
        // One row per element of the data list.
        return mdatas.getData().size();
    }

    /**
     * Holder for a group block with several goods; the item view itself is the MultiGrouponView.
     */
    public class MultiTuangouVideoHolder extends RecyclerView.ViewHolder {
        MultiGrouponView mutilTuangouView;

        public MultiTuangouVideoHolder(View itemView) {
            super(itemView);
            mutilTuangouView = ((MultiGrouponView) itemView);
        }

    }

    /**
     * Holder for a group block with one goods item; the item view itself is the SingleGrouponView.
     */
    public class SingleTuangouVideoHolder extends RecyclerView.ViewHolder {
        SingleGrouponView singleTuangouView;

        public SingleTuangouVideoHolder(View itemView) {
            super(itemView);
            singleTuangouView = ((SingleGrouponView) itemView);
        }
    }

    /**
     * Holder for a plain goods list block (type 0); the item view itself is the CommonGoodsView.
     */
    public class GoodsListVideoHolder extends RecyclerView.ViewHolder {

        CommonGoodsView commonGoodsView;

        public GoodsListVideoHolder(View itemView) {
            super(itemView);
            commonGoodsView = (CommonGoodsView) itemView;
        }
    }

    /**
     * This holder and the next two serve the type-2 layouts with one, two and three items. Each
     * keeps its root view cast to the matching IncrementLayout class.
     */
    public class Increment1VideoHolder extends RecyclerView.ViewHolder {

        IncrementLayout1 incrementLayout1;

        public Increment1VideoHolder(View itemView) {
            super(itemView);
            incrementLayout1 = (IncrementLayout1) itemView;
        }
    }

    public class Increment2VideoHolder extends RecyclerView.ViewHolder {

        IncrementLayout2 incrementLayout2;

        public Increment2VideoHolder(View itemView) {
            super(itemView);
            incrementLayout2 = (IncrementLayout2) itemView;
        }
    }

    public class Increment3VideoHolder extends RecyclerView.ViewHolder {

        IncrementLayout3 incrementLayout3;

        public Increment3VideoHolder(View itemView) {
            super(itemView);
            incrementLayout3 = (IncrementLayout3) itemView;
        }
    }

}
