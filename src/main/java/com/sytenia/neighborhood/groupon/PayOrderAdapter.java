/*
 * Lists the two payment choices and marks one of them as selected. Each row shows an icon and a
 * name taken from two arrays that share the same index. The adapter does not act on clicks itself:
 * each row reports its position to the OnItemInterface, and the owner decides whether to call
 * setPos. setPos stores that position and rebinds every row, so only the matching row's selector
 * shows as selected.
 */
package com.sytenia.neighborhood.groupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;

public class PayOrderAdapter extends RecyclerView.Adapter<PayOrderAdapter.ViewHolder> {
    private Context context;
    /**
     * Row i uses mIcons[i] and name[i], so both arrays must keep the same length and order; the
     * row count comes from name.
     */
    private int[] mIcons = {R.drawable.pay_alipay, R.drawable.pay_wechat};
    private int[] name = {R.string.round_zhifubao, R.string.round_wx};
    /**
     * -1 leaves every row unselected until setPos is called.
     */
    private int pos = -1;
    private OnItemInterface onItemInterface;

    public PayOrderAdapter(Context context) {
        this.context = context;
    }

    public void setPos(int pos) {
        this.pos = pos;
        // Rebinds all rows so the previously selected row is cleared as well.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.pay_order_adapter, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.pay_icon.setBackgroundResource(mIcons[position]);
        holder.pay_name.setText(name[position]);
        holder.adapter_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setItemClickListener must have been called first; with no listener set, a tap
                // throws NullPointerException.
                onItemInterface.onItemClick(position);
            }
        });
        if (pos == position) {
            holder.pay_select_item.setSelected(true);
        } else {
            holder.pay_select_item.setSelected(false);
        }
    }

    public void setItemClickListener(OnItemInterface onItemClickListener) {
        this.onItemInterface = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return name.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView pay_icon;
        private TextView pay_name;
        private ImageView pay_select_item;
        private LinearLayout adapter_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            pay_icon = (ImageView) itemView.findViewById(R.id.pay_icon);
            pay_name = (TextView) itemView.findViewById(R.id.pay_name);
            pay_select_item = (ImageView) itemView.findViewById(R.id.pay_select_item);
            adapter_layout = (LinearLayout) itemView.findViewById(R.id.adapter_layout);
        }
    }

    public interface OnItemInterface {
        /**
         * Receives the adapter position of the tapped row.
         */
        void onItemClick(int postion);
    }
}
