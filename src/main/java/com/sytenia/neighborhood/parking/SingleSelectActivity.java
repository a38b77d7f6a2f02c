/*
 * Shows a single-choice list for a caller that opens it for a result. The caller passes parallel
 * name and id lists and a preselected id. Tapping a row returns the id at the same position under
 * "single_select_id" with result code 1322 and closes the screen. Back closes it without setting a
 * result.
 */
package com.sytenia.neighborhood.parking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.parking.adapter.SingleSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rl_back;
    private TextView tv_title;

    /**
     * nameLists and idLists are parallel, so index i of one matches index i of the other; both go
     * to the adapter.
     */
    private List<String> nameLists;
    private List<String> idLists;
    /**
     * -1 when the caller did not pass a value.
     */
    private int selectId;

    private ListView lv;
    private SingleSelectAdapter adapter;


    /**
     * code is the request code the caller gets back in its result callback.
     */
    public static void start(Activity activity, int code, ArrayList<String> nameLists, ArrayList<String> idLists, int selectId) {
        Intent mIntent = new Intent(activity, SingleSelectActivity.class);
        mIntent.putStringArrayListExtra("nameLists", nameLists);
        mIntent.putStringArrayListExtra("idLists", idLists);
        mIntent.putExtra("selectId", selectId);
        StaticMethod.startActivityForResult(activity, mIntent, code);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_select);

        Intent intent = getIntent();
        nameLists = intent.getStringArrayListExtra("nameLists");
        idLists = intent.getStringArrayListExtra("idLists");
        selectId = intent.getIntExtra("selectId", -1);

        initView();
        initHeadView();
        initData();
    }

    private void initView() {
        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(R.id.tv_title);
        lv = findViewById(R.id.lv);


    }

    private void initHeadView() {
        // The title is fixed to the same string whatever the caller's list holds.
        tv_title.setText(R.string.select_my_community);
        rl_back.setOnClickListener(this);
    }


    private void initData() {
        adapter = new SingleSelectAdapter(this, nameLists, idLists, selectId);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent();
                // Indexes idLists by row position, so idLists must be at least as long as the list
                // shown.
                intent.putExtra("single_select_id", idLists.get(position));
                // Uses 1322 rather than RESULT_OK, so callers must compare against 1322.
                setResult(1322, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes without calling setResult, so the caller receives the default cancelled
            // result.
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }
}
