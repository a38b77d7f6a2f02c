/*
 * Bottom-anchored dialog that lists previously used plate strings passed in through the "data"
 * argument. It forwards item clicks and delete-icon clicks to listeners set from outside. The
 * listeners are copied onto the views in onViewCreated, so setItemClickListener and
 * setDeleteListener must be called before the dialog's view is created to take effect.
 */
package com.sytenia.neighborhood.parking;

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
import android.widget.ImageView;
import android.widget.ListView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.parking.adapter.CarNumHistoryAdapter;
import com.sytenia.neighborhood.utils.DensityUtil;

import java.util.List;

/**
 * 车牌历史对话框
 */

public class CarNumHistoryDialog extends DialogFragment {

    private View view;
    private ListView lv;
    private ImageView deleteIv;
    private List<String> data;

    @Override
    public void onStart() {
        super.onStart();

        // Applied in onStart, once the dialog window exists: bottom gravity, full width, the
        // bottom animation style and a transparent background so only the layout's own shape
        // shows.
        Window win = getDialog().getWindow();  //获得当前视图的window对象
        WindowManager.LayoutParams params = win.getAttributes();   //获取布局属性
        params.gravity = Gravity.BOTTOM;  //设置窗口所在位置
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);  //将属性设置给窗口
        win.setWindowAnimations(R.style.opendoor_bottom_Animation);
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));    //设置透明背景色
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(DialogFragment.STYLE_NO_TITLE);
        this.view = inflater.inflate(R.layout.car_num_history_dialog, container);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        lv = (ListView) view.findViewById(R.id.lv);
        deleteIv = (ImageView) view.findViewById(R.id.iv_delete);
        initEvent();
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Without arguments or a "data" list, the list view gets no adapter and stays empty.
        if (bundle != null) {
            data = bundle.getStringArrayList("data");
            if (data != null) {
                CarNumHistoryAdapter adapter = new CarNumHistoryAdapter(getActivity(), data);
                lv.setAdapter(adapter);
                // Past 6 entries the list is fixed at 300dp high so it scrolls rather than
                // growing. The margins are 10 pixels, since setMargins takes pixels, and the cast
                // assumes the parent supplies margin layout params.
                if (data.size() > 6) {
                    ViewGroup.LayoutParams layoutParams = lv.getLayoutParams();
                    layoutParams.height = DensityUtil.dip2px(getActivity(), 300);
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(10,10,10,10);
                    lv.setLayoutParams(layoutParams);

                }
            }
        }

    }

    private void initEvent() {
        lv.setOnItemClickListener(mItemClickListener);
        deleteIv.setOnClickListener(mDeleteListener);
    }

    /**
     * Null until set; a null listener leaves item taps without effect.
     */
    private AdapterView.OnItemClickListener mItemClickListener;

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    private View.OnClickListener mDeleteListener;

    public void setDeleteListener(View.OnClickListener clickListener) {
        this.mDeleteListener = clickListener;
    }
}
