/*
 * Dialog that warns the user a parking month card is running out, showing plate, community, days
 * left and end date, with a renew button and a close icon. setData stores the info in the fragment
 * arguments, onCreate reads it back, and onCreateView binds it to the views. Renew opens the month
 * card screen for that plate and closes the dialog.
 */
package com.sytenia.neighborhood.parking.visit;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.dialog.base.BaseDialogFragment;
import com.sytenia.neighborhood.parking.ParkMonthCardActivity;
import com.sytenia.neighborhood.parking.model.MonthcardOverTimeInfo;

public class MonthcardRemindDialog extends BaseDialogFragment implements View.OnClickListener{
    private MonthcardOverTimeInfo mInfo;
    private TextView plateTv;
    private TextView communityTv;
    private TextView leftDaysTv;
    private TextView monthCardEndDateTv;
    private Button renewBtn;
    private ImageView closeIv;

    /**
     * Must be called before the dialog is shown, because onCreate reads the info back from the
     * arguments (so a re-created dialog has it again) and onCreateView uses it without a null check.
     */
    public void setData(MonthcardOverTimeInfo info){
        this.mInfo = info;
        Bundle args = new Bundle();
        args.putSerializable("info", info);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null if setData was never called, so this line depends on it having
        // run first.
        mInfo = (MonthcardOverTimeInfo) getArguments().getSerializable("info");
        // Set in onCreate, which runs before the dialog and its view are built, so the style
        // applies to them.
        setStyle(STYLE_NO_TITLE, R.style.dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_monthcard_remind, container, false);
        plateTv = view.findViewById(R.id.tv_plate);
        communityTv = view.findViewById(R.id.tv_community);
        leftDaysTv = view.findViewById(R.id.tv_left_days);
        monthCardEndDateTv = view.findViewById(R.id.tv_monthcard_end_date);
        renewBtn = view.findViewById(R.id.renew_btn);
        closeIv = view.findViewById(R.id.iv_close);

        closeIv.setOnClickListener(this);
        renewBtn.setOnClickListener(this);

        plateTv.setText(mInfo.getCardNo());
        communityTv.setText(mInfo.getOrgName());
        // Days left and end date go through formatted string resources, each with its value as the
        // single format argument.
        leftDaysTv.setText(getString(R.string.monthcard_left_days, mInfo.getSurplusTime()));
        monthCardEndDateTv.setText(getString(R.string.monthcard_enddate_tips, mInfo.getEndTime()));
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.renew_btn:
                Intent intent = new Intent(getActivity(), ParkMonthCardActivity.class);
                // Uses the same "carNumber" extra key as the pay button in the appointment list.
                intent.putExtra("carNumber", mInfo.getCardNo());
                StaticMethod.startActivity(getActivity(), intent);
                // Closes the reminder once the renew screen has been started.
                dismiss();
                break;
        }
    }
}
