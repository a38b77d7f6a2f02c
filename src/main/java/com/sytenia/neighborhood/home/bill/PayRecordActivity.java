/*
 * Shows payment records as pages of a ViewPager2 that a row of single-choice tags switches
 * between. Both the page adapter and the tag adapter are built from the same
 * pay_record_tags_values array, so tag position N maps to page N. Swiping is turned off, so the
 * tags are the only way to change pages.
 */
package com.sytenia.neighborhood.home.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.galvivik.xinghe.R;
import com.elmemex.mvvm.ui.payrecord.adapter.PayRecordFlowTagAdapter;
import com.elmemex.mvvm.ui.payrecord.adapter.PayRecordFrgAdapter;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

public class PayRecordActivity extends Hilt_PayRecordActivity {
    private FlowTagLayout tfPayRecord;
    private ViewPager2 vpPayRecord;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pay_record_list);
        initView();
    }

    public static void startActivity(Activity activity){
        activity.startActivity(new Intent(activity,PayRecordActivity.class));
    }

    private void initView() {
        TextView title = findViewById(R.id.tv_title);
        title.setText(R.string.text_pay_record);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        tfPayRecord=findViewById(R.id.tf_pay_record);
        vpPayRecord=findViewById(R.id.vp_pay_record);
        PayRecordFrgAdapter adapter=new PayRecordFrgAdapter(this,mContext.getResources().getStringArray(R.array.pay_record_tags_values));
        vpPayRecord.setAdapter(adapter);
        // With swiping off, the tag listener below is the only thing that moves the pager.
        vpPayRecord.setUserInputEnabled(false);
        PayRecordFlowTagAdapter payRecordFlowTagAdapter=new PayRecordFlowTagAdapter(mContext);
        tfPayRecord.setAdapter(payRecordFlowTagAdapter);
        // single-choice tag mode
        tfPayRecord.setTagCheckedMode(1);
        // Jumps to the page at the tag's position without animation.
        tfPayRecord.setOnTagSelectListener((parent, position, selectedList) -> vpPayRecord.setCurrentItem(position,false));
        payRecordFlowTagAdapter.addTags(mContext.getResources().getStringArray(R.array.pay_record_tags_values));
        // Marks the first tag as selected, which matches the pager's default first page.
        payRecordFlowTagAdapter.setSelectedPosition(0);
    }
}
