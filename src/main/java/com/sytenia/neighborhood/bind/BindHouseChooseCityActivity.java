/*
 * Shows the list of cities supplied by the caller and returns the tapped one. The list comes from
 * ARouter injection first, then from a parcelable list extra if injection left it null. Tapping a
 * row returns that CityInfo under "city" and finishes.
 */
package com.sytenia.neighborhood.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.bind.adapter.BindHouseCityAdapter;
import com.sytenia.neighborhood.model.user.CityInfo;
import com.sytenia.neighborhood.view.LoadingView;

import java.util.List;

public class BindHouseChooseCityActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
    /**
     * Sent as the result code through setResult, so the caller recognises the pick by comparing
     * the result code against this value.
     */
    private static final int REQUEST_CITY = 0x42;
    private RelativeLayout rl_back;
    private ListView lv;
    private TextView tv_title;
    private BindHouseCityAdapter mAdapter;
    private LoadingView loading;

    List<CityInfo> citys;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_house_choose);
        // Injection runs before the extras are read, so the parcelable fallback only applies when
        // it left citys null.
        ARouter.getInstance().inject(this);
        Intent intent = getIntent();
        if (citys == null) {
            citys = intent.getParcelableArrayListExtra("citys");
        }
        initView();
        initEvent();
        initData();
    }

    private void initData() {
        tv_title.setText(R.string.bind_house_choose_city);
        mAdapter = new BindHouseCityAdapter(this, citys);
        lv.setAdapter(mAdapter);
        // The data is already in hand, so the loading view is completed at once; its onLoading
        // listener is empty, so there is nothing to reload.
        loading.loading();
        loading.complete(true);
    }

    private void initEvent() {
        rl_back.setOnClickListener(this);
        lv.setOnItemClickListener(this);
        loading.setOnLoadingListener(new LoadingView.OnLoadingListener() {
            @Override
            public void onLoading() {
            }
        });
    }

    private void initView() {
        rl_back = (RelativeLayout) this.findViewById(R.id.rl_back);
        tv_title = (TextView) this.findViewById(R.id.tv_title);
        lv = (ListView) this.findViewById(R.id.lv);
        loading = (LoadingView) this.findViewById(R.id.loading);
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent();
        // The position indexes citys directly because this list has no header row; the CityInfo is
        // passed as a Parcelable.
        intent.putExtra("city", (android.os.Parcelable) citys.get(position));
        setResult(REQUEST_CITY, intent);
        finish();
    }
}
