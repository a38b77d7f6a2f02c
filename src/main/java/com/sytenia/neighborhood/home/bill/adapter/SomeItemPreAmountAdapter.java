/*
 * Backs a GridView of prepayment options, each cell showing an amount and a month count, and keeps
 * exactly one cell highlighted. A click on a grid cell moves `checkedPos`, redraws every cell so
 * only that one is selected, and passes the clicked item to the `CheckedListener`. Because
 * `checkedPos` starts at 0, `setCheckedListener` reports the first item straight away, or null
 * when the list is empty, so the listener starts from the same selection the grid shows.
 */
package com.sytenia.neighborhood.home.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.MyBaseAdapter;
import com.sytenia.neighborhood.model.bill.PreSomeBean;
import com.sytenia.neighborhood.utils.ListUtils;
import com.sytenia.neighborhood.utils.StringUtil;

import java.util.List;

public class SomeItemPreAmountAdapter extends MyBaseAdapter<PreSomeBean.PreSomeWrapBean> {


    /**
     * Index of the highlighted option; 0 means the first entry is selected before any click.
     */
    private int checkedPos = 0;
    private CheckedListener checkedListener;

    public SomeItemPreAmountAdapter(Context context, GridView gridView, List<PreSomeBean.PreSomeWrapBean> list) {
        super(context, list);
        // The adapter installs its own item click handler on the grid, so replacing the grid's
        // click listener elsewhere would stop selection tracking.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            this.checkedPos = position;
            // A full redraw is needed so the cell that was selected before is drawn unselected
            // again in getView.
            notifyDataSetChanged();
            if (checkedListener != null) {
                checkedListener.onChecked(dates.get(position));
            }
        });

    }


    public void setCheckedListener(CheckedListener checkedListener) {
        this.checkedListener = checkedListener;
        // Reports the default selection as soon as a listener is attached: the first item when the
        // list has entries, otherwise null, so listeners must accept null.
        if (this.checkedListener != null) {
            if (ListUtils.isNotEmpty(dates)) {
                this.checkedListener.onChecked(dates.get(0));
            } else {
                this.checkedListener.onChecked(null);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_some_pay_count, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        PreSomeBean.PreSomeWrapBean item = getItem(position);
        // The amount goes through String.valueOf and then trimZero before it is placed into the
        // money string resource.
        holder.mTime.setText(context.getString(R.string.money_, StringUtil.trimZero(String.valueOf(item.getAmount()))));
        holder.mCount.setText(context.getString(R.string.month_, item.getMonth()));
        // Only the cell at checkedPos gets the selected state, and that state drives its checked
        // look.
        holder.llCheckable.setSelected(position == checkedPos);
        return convertView;
    }

    /**
     * Holds the cell's views, looked up once and stored as the convertView tag so recycled cells
     * skip findViewById.
     */
    public static class ViewHolder {

        private final TextView mCount;
        private final TextView mTime;

        private final ConstraintLayout llCheckable;


        public ViewHolder(View view) {
            mTime = view.findViewById(R.id.tv_pay_price);
            mCount = view.findViewById(R.id.tv_pay_month);
            llCheckable = view.findViewById(R.id.item);
        }

    }

    public interface CheckedListener {
        void onChecked(PreSomeBean.PreSomeWrapBean item);
    }


}
