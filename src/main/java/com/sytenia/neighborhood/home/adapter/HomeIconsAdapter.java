/*
 * Shows the home screen's grid of function icons, each cell a quarter of the screen width less a
 * margin. The owner pushes data in through addIcons, setUnreadBean and setCouponOrgBean; each call
 * replaces one piece of state and rebinds every cell. On bind, getDrawableRes picks the icon from
 * the function's code. For some codes it also sets the badge views from the notice data, or picks
 * the bill icon from the coupon data. The adapter also drives the host activity's open-door
 * button: addIcons hides it, and binding an MJGL entry shows it again. Taps go straight to the
 * IconFunClickListener with the bound HomeFunctionInfo.
 */
package com.sytenia.neighborhood.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.mainactivity.MainActivity;
import com.sytenia.neighborhood.model.estate.EstateCouponOrg;
import com.sytenia.neighborhood.model.home.HomeFunctionInfo;
import com.sytenia.neighborhood.model.notic.HomeNoticeData;
import com.sytenia.neighborhood.model.notic.ParkNoticeInfo;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.sytenia.neighborhood.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeIconsAdapter extends RecyclerView.Adapter<HomeIconsAdapter.HomeIconsHolder> {
    /**
     * Starts empty and is replaced, never mutated, by addIcons, so getItemCount is 0 until icons
     * arrive.
     */
    private List<HomeFunctionInfo> icons = new ArrayList<>();
    /**
     * Unread counts for the badges; while it is null no badge is shown.
     */
    private HomeNoticeData noticeData = null;
    private final MainActivity context;
    private final IconFunClickListener iconFunClickListener;
    private final ViewGroup.LayoutParams lp;
    /**
     * Bill status used for the WYZD icon; while it is null that icon shows the paid drawable.
     */
    private EstateCouponOrg estateCouponBean;


    public HomeIconsAdapter(MainActivity context, IconFunClickListener iconFunClickListener) {
        this.context = context;
        this.iconFunClickListener = iconFunClickListener;
        //10dp间隔
        int width = (context.getScreenWidth() - DensityUtil.dip2px(context, 30)) / 4;
        // Shared by every cell. Example: a 1080 px wide screen at density 3 gives (1080 - 90) / 4
        // = 247 px, the integer division dropping the half pixel.
        this.lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Copies the list, so later changes to the caller's list don't reach the adapter; a null or
     * empty list clears the grid.
     */
    public void addIcons(List<HomeFunctionInfo> iconList) {
        if (ListUtils.isEmpty(iconList)) {
            icons = new ArrayList<>();
        } else {
            icons = new ArrayList<>(iconList);
        }
        // Hide first, then rebind: the button comes back only when an MJGL cell is bound, so a
        // list without that code leaves it hidden.
        if (context!=null) {
            context.hideOpenDoorButton();
        }
        notifyDataSetChanged();
    }

    public void setUnreadBean(HomeNoticeData bean) {
        this.noticeData = bean;
        notifyDataSetChanged();
    }

    public void setCouponOrgBean(EstateCouponOrg bean) {
        this.estateCouponBean = bean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeIconsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_enter, viewGroup, false);
        return new HomeIconsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeIconsHolder holder, int position) {
        HomeFunctionInfo homeFunctionInfo = this.icons.get(holder.getAdapterPosition());
        // Both badges are reset to GONE before getDrawableRes runs. Holders are recycled, and a
        // cell that showed a badge for one code must not carry it over to another.
        holder.redNumView.setVisibility(View.GONE);
        holder.redView.setVisibility(View.GONE);
        holder.iconView.setText(homeFunctionInfo.getName());
        int drawRes = getDrawableRes(homeFunctionInfo.getCode(), holder.redNumView, holder.redView);
        holder.icIcon.setImageResource(drawRes);
        holder.itemView.setLayoutParams(lp);
        // The lambda captures this bind's HomeFunctionInfo; rebinding the holder replaces the
        // listener.
        holder.itemView.setOnClickListener(v -> iconFunClickListener.onClickFun(homeFunctionInfo));
    }


    /**
     * Maps a function code to its drawable and, for codes with a status, sets up the badge views
     * as a side effect. The code must be non-null, since a switch on a null String throws
     * NullPointerException. Unknown codes fall to the default and reuse the TSBX drawable.
     */
    private int getDrawableRes(String code, TextView redNumView, View redView) {
        int drawRes;
        switch (code) {
            case "MJGL":
                drawRes = R.drawable.home_door;
                context.showOpenDoorButton();
                break;
            case "WYZD":
                // Unpaid only when there is at least one bill record and either flag equals 1.
                // Example: total 2, coupon 0, preCoupon 1 gives the unpaid icon; total 0 gives the
                // paid icon whatever the flags are.
                boolean isPayFees = false;
                if (estateCouponBean != null && estateCouponBean.getTotal() > 0) {
                    if (estateCouponBean.getCoupon() == 1 || estateCouponBean.getPreCoupon() == 1) {
                        isPayFees = true;
                    }
                }
                if (isPayFees) {
                    drawRes = R.drawable.ic_bill_icon;//待缴费
                } else {
                    drawRes = R.drawable.homeicon_top_zhangdan;//已缴费
                }
                break;
            case "TCJF":
                drawRes = R.drawable.homeicon_top_news;
                setTCJFInfo(noticeData, redNumView, redView);
                break;
            case "TSBX":
                drawRes = R.drawable.homeicon_top_tousu;
                setTSBXInfo(noticeData, redNumView, redView);
                break;
            case "MJGN":
                drawRes = R.drawable.icon_meiju;
                break;
            default:
                drawRes = R.drawable.homeicon_top_tousu;
                break;
        }
        return drawRes;
    }

    /**
     * Shows the numeric badge with the service's confirming count. When the notice data or its
     * service part is missing, the badge stays in the GONE state set by onBindViewHolder.
     */
    private void setTSBXInfo(HomeNoticeData noticeData, TextView redNumView, View redView) {
        if (noticeData == null) return;
        if (noticeData.getService() == null) return;
        int confirming = noticeData.getService().getConfirming();
        if (confirming > 0) {
            redNumView.setText(String.valueOf(confirming));
            redNumView.setVisibility(View.VISIBLE);
        } else {
            redNumView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the plain dot when the card notice total is above zero; missing data leaves the dot
     * hidden, as reset in onBindViewHolder.
     */
    private void setTCJFInfo(HomeNoticeData noticeData, TextView redNumView, View redView) {
        if (null == noticeData) return;
        if (null == noticeData.getCardNoticeInfo()) return;
        ParkNoticeInfo noticeInfoBean = noticeData.getCardNoticeInfo();
        if (noticeInfoBean != null) {
            if (noticeInfoBean.getTotal() > 0) {
                redView.setVisibility(View.VISIBLE);
            } else {
                redView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        return icons.size();
    }

    /**
     * Looks each child view up once at creation, so binding avoids repeated findViewById calls.
     */
    public static class HomeIconsHolder extends RecyclerView.ViewHolder {
        public TextView iconView;
        public ImageView icIcon;
        public TextView redNumView;
        public View redView;

        public HomeIconsHolder(@NonNull View view) {
            super(view);
            iconView = view.findViewById(R.id.icon_text);
            icIcon = view.findViewById(R.id.ic_icon);
            redNumView = view.findViewById(R.id.v_red_num);
            redView = view.findViewById(R.id.v_red_point);
        }
    }


    /**
     * Receives the tapped cell's function info. The adapter calls it without a null check, so the
     * constructor must be given a non-null listener.
     */
    public interface IconFunClickListener {
        void onClickFun(HomeFunctionInfo homeFunctionInfo);
    }


}
