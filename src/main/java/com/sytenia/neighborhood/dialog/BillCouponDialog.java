/*
 * Bottom-anchored, full-width dialog that lists coupons and lets the user pick one. The caller
 * passes the list through setCouponList before the view is created. onViewCreated then binds it to
 * a ListView through BillCouponListAdapter. A tap marks only the tapped coupon as selected,
 * reports it to the listener, refreshes the list and closes the dialog, so each opening yields at
 * most one selection.
 */
package com.sytenia.neighborhood.dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.home.bill.adapter.BillCouponListAdapter;
import com.sytenia.neighborhood.model.bill.CouponItem;
import com.sytenia.neighborhood.utils.DensityUtil;

import java.util.List;

public class BillCouponDialog extends DialogFragment implements AdapterView.OnItemClickListener{

    private ListView lv;
    /**
     * Shared with the caller and changed in place: onItemClick updates the selected flag on these
     * same CouponItem objects.
     */
    private List<CouponItem> couponList;
    private BillCouponListAdapter adapter;
    private OnCouponSelectListener listener;

    public BillCouponDialog(){

    }

    public void setCouponList(List<CouponItem> couponList) {
        this.couponList = couponList;
    }

    public void setOnCouponSelectListener(OnCouponSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Runs after the window exists. It pins the dialog to the bottom at full width, applies the
     * slide animation and clears the window background so only the layout's own background shows.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(params);
        window.setWindowAnimations(R.style.opendoor_bottom_Animation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be requested before the content view is attached, which is why it comes ahead of
        // inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.bill_coupon_dialog, container);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        lv = (ListView) view.findViewById(R.id.lv);

        initEvent();
        initData();
    }

    /**
     * More than three coupons fixes the list height at 280dp so it scrolls. For example, 5 coupons
     * gives 280dp, while 3 or fewer keep the height from the layout.
     */
    private void initData() {
        adapter = new BillCouponListAdapter(getActivity(), couponList);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

        if(couponList!=null && couponList.size()>3){
            ViewGroup.LayoutParams params = lv.getLayoutParams();
            params.height = DensityUtil.dip2px(getActivity(), 280f);
            lv.setLayoutParams(params);
        }
    }

    private void initEvent() {
        lv.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Walks the whole list so exactly one item ends up selected. For example, with 3 coupons
        // and position 1, items 0 and 2 are cleared and item 1 is set and reported.
        int couponSize = couponList.size();
        for(int i=0; i<couponSize; i++){
            CouponItem item = couponList.get(i);
            if(position == i){
                item.setSelected(true);
                if(listener!=null){
                    listener.onCouponSelected(item);
                }
            }else{
                item.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
        // The dialog closes after any tap, even when no listener is registered.
        dismiss();

    }

    public interface OnCouponSelectListener{
        void onCouponSelected(CouponItem coupon);
    }
}
