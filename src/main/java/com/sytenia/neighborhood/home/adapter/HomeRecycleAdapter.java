/*
 * Shows three fixed community entries in a RecyclerView, each sized to a third of the screen width
 * less a margin. Icons and titles come from the parallel arrays img and name, indexed by position,
 * and each position gets its own title color. setNum stores a service unread count that controls
 * the red point on the second entry. Taps are passed by position to the listener set through
 * setItemClick.
 */
package com.sytenia.neighborhood.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.mainactivity.MainActivity;
import com.sytenia.neighborhood.utils.DensityUtil;

public class HomeRecycleAdapter extends RecyclerView.Adapter<HomeRecycleAdapter.ViewHolder> {
    /**
     * img and name must keep the same length and order: getItemCount uses img.length, and binding
     * indexes both arrays by position.
     */
    private int[] img = new int[]{R.drawable.home_education, R.drawable.home_service, R.drawable.home_zan};
    private int[] name = new int[]{R.string.home_education, R.string.home_service, R.string.home_dianzan};
    private Context context;
    private OnItemClick onItemClick;
    /**
     * Stays -1 until setNum is called; any value of 0 or less hides the red point.
     */
    private int serviceUnReadsCount = -1;

    public HomeRecycleAdapter(Context context) {
        this.context = context;
    }


    public void setNum(int num) {
        serviceUnReadsCount = num;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.community_layout, parent, false);
        // The context must be a MainActivity for this cast. Example: a 1080 px screen at density 3
        // gives (1080 - 30) / 3 = 350 px per cell.
        int width = (((MainActivity) context).getScreenWidth() - DensityUtil.dip2px(context, 10)) / 3;
        ViewGroup.LayoutParams lp = new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position == 0) {
            holder.title.setTextColor(context.getResources().getColor(R.color.color_74ccba));
        } else if (position == 1) {
            holder.title.setTextColor(context.getResources().getColor(R.color.color_ed9563));
            if (serviceUnReadsCount>0) {
                holder.icon_red_point.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE keeps the point's space, so the layout does not shift
                // when the count changes.
                holder.icon_red_point.setVisibility(View.INVISIBLE);
            }
        } else if (position == 2) {
            holder.title.setTextColor(context.getResources().getColor(R.color.color_de1d1d));
        }

        holder.icon.setBackgroundResource(img[position]);
        holder.title.setText(name[position]);
        // The position is captured at bind time. The click handler calls onItemClick with no null
        // check, so setItemClick must run before the first tap.
        final int clickPos = holder.getAdapterPosition();
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onClick(clickPos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return img.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon, icon_red_point;
        TextView title;
        RelativeLayout layout;

        public ViewHolder(View view) {
            super(view);

            icon = (ImageView) view.findViewById(R.id.icon_notice);
            icon_red_point = (ImageView) view.findViewById(R.id.icon_red_point);
            title = (TextView) view.findViewById(R.id.community_name);
            layout = (RelativeLayout) view.findViewById(R.id.property_news_layout);
        }
    }


    public interface OnItemClick {
        void onClick(int pos);
    }

    public void setItemClick(OnItemClick itemClickListern) {
        this.onItemClick = itemClickListern;
    }


}
