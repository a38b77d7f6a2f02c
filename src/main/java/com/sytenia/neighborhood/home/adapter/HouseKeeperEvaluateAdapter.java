/*
 * Shows a set of evaluation tags that the user can toggle on and off. Selection is kept in each
 * OrdinaryBean, and the view's selected state only mirrors the bean. The caller reads the chosen
 * tags back from the same list it passed in or gave to setData.
 */
package com.sytenia.neighborhood.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.home.OrdinaryBean;

import java.util.List;

public class HouseKeeperEvaluateAdapter extends RecyclerView.Adapter<HouseKeeperEvaluateAdapter.EvaluateItemHolder> {

    private Context context;
    private List<OrdinaryBean> beans;
    private LayoutInflater inflater;


    public HouseKeeperEvaluateAdapter(Context context, List<OrdinaryBean> beans) {
        this.context = context;
        this.beans = beans;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list by reference and rebinds every item; beans must not be null, since
     * getItemCount reads its size.
     */
    public void setData(List<OrdinaryBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public EvaluateItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_housekeeper_evaluate, parent, false);
        return new EvaluateItemHolder(view);
    }


    @Override
    public void onBindViewHolder(EvaluateItemHolder holder, int position) {
        OrdinaryBean bean = beans.get(position);
        holder.content.setText(bean.getTagName());
        // Every bind restores the view's selection from the bean, so a tag scrolled out and back,
        // or any setData, keeps its selection.
        holder.content.setSelected(bean.isSelect());
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isSelect()) {
                    holder.content.setSelected(false);
                    bean.setSelect(false);
                } else {
                    holder.content.setSelected(true);
                    bean.setSelect(true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class EvaluateItemHolder extends RecyclerView.ViewHolder {
        TextView content;

        public EvaluateItemHolder(View view) {
            super(view);
            content = view.findViewById(R.id.tv_content);
        }
    }

}
