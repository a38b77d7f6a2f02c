/*
 * Bottom-anchored, full-width dialog that lists housekeepers for the user to pick from. The caller
 * sets the list and an optional AdapterView click listener before showing it. onViewCreated wires
 * the click handler and binds HouseKeeperAdapter. A tap forwards the raw click arguments to the
 * caller's listener and then closes the dialog.
 */
package com.sytenia.neighborhood.dialog;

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
import com.sytenia.neighborhood.dialog.base.BaseDialogFragment;
import com.sytenia.neighborhood.home.adapter.HouseKeeperAdapter;
import com.sytenia.neighborhood.model.home.HouseKeeper;
import com.sytenia.neighborhood.utils.DensityUtil;

import java.util.List;

public class ChooseHouseKeeperDialog extends BaseDialogFragment implements AdapterView.OnItemClickListener {

    private ListView lv;
    private List<HouseKeeper> houseKeeperList;
    /**
     * Receives the original parent, view, position and id unchanged, so the caller maps the
     * position back to its own list.
     */
    private AdapterView.OnItemClickListener itemClickListener;
    /**
     * Root of the inflated layout, kept after onCreateView.
     */
    private View view;


    public ChooseHouseKeeperDialog(){

    }

    public void setHouseKeeperList(List<HouseKeeper> houseKeeperList) {
        this.houseKeeperList = houseKeeperList;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Pins the window to the bottom at full width with the slide animation and a transparent
     * background. This happens in onStart because the dialog window is ready by then.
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
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.choose_house_keeper_dialog, container);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        lv = (ListView) view.findViewById(R.id.lv);
        // The click handler is attached before the adapter is set; both only need lv, which was
        // found on the line above.
        initEvent();
        initData();
    }

    /**
     * houseKeeperList may still be null here; the size check below guards for that.
     */
    private void initData() {
        HouseKeeperAdapter adapter = new HouseKeeperAdapter(getActivity(), houseKeeperList);
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //数据大于三行，设置对应的高度
        if(houseKeeperList!=null && houseKeeperList.size()>3){
            ViewGroup.LayoutParams params = lv.getLayoutParams();
            params.height = DensityUtil.dip2px(getActivity(), 350f);
            lv.setLayoutParams(params);
        }
    }

    private void initEvent() {
        lv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Forwarded only when a listener is set; either way the dialog is dismissed right after.
        if(itemClickListener!=null){
            itemClickListener.onItemClick(parent, view, position, id);
        }

        dismiss();
    }




}
