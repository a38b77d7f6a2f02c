/*
 * Shows a bottom sheet of doors taken from an OpenDoorModel and asks that model to open the door
 * the user taps. setOpenDoorModel must run before the dialog is created. It takes the model's list
 * and drops entries whose guanlinDeviceId is "0", and onCreateDialog then binds what remains. Taps
 * pass brand, id and serial number back to the model, and the sheet stays open afterwards.
 */
package com.sytenia.neighborhood.doormaster.function;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.dialog.base.BaseDialogFragment;
import com.sytenia.neighborhood.doormaster.adapter.OpenDoorListAdapter;
import com.sytenia.neighborhood.model.doormaster.OpenDoorInfo;
import com.sytenia.neighborhood.utils.DensityUtil;

import java.util.ArrayList;

public class OpenDoorListFragmentDialog extends BaseDialogFragment implements AdapterView.OnItemClickListener {
    private OpenDoorModel mOpenDoorModel;
    private ArrayList<OpenDoorInfo> openDoorLocalList;
    private ListView lv;

    public OpenDoorListFragmentDialog() {

    }

    public void setOpenDoorModel(OpenDoorModel openDoorModel) {

        this.mOpenDoorModel = openDoorModel;
        // The model and its list must be non-null here, and initData reads this field without a
        // null check.
        this.openDoorLocalList = mOpenDoorModel.getOpenDoorLocalList();

        for (int i=0;i<openDoorLocalList.size();i++)
        {

            Log.d("远程开门dialog===", "进入了方法setOpenDoorModel");
            String guanlinDeviceId=openDoorLocalList.get(i).getGuanlinDeviceId();
            // For [A "0", B "0", C "5"]: at i=0 A is removed and B moves to index 0. The i--
            // followed by the loop's i++ brings i back to 0, so B is removed too, leaving [C].
            if ("0".equals(guanlinDeviceId))
            {

                // Entries are removed in place from the list obtained from the model.
                openDoorLocalList.remove(i);
                // 删除后下一项移到当前位置，需要重新检查
                i--;
                Log.d("冠林开门弹框","开门失败log");
            }
        }

        Log.d("远程开门dialog===", "方法setOpenDoorModel结束了");
    }


    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;// 对话框的位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.opendoor_bottom_Animation);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.dialog_full_width);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.opendoor_dialog, null, false);

        lv = (ListView) view.findViewById(R.id.lv);
        lv.setOnItemClickListener(this);
        initData();

        builder.setView(view);
        return builder.create();

    }

    private void initData() {

        OpenDoorListAdapter adapter = new OpenDoorListAdapter(getActivity(), openDoorLocalList);
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Six or more entries fix the list at 250 dp so it scrolls; fewer keep the layout's
        // height.
        if (openDoorLocalList.size() > 5) {
            ViewGroup.LayoutParams layoutParams = lv.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(getActivity(), 250);
            lv.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position maps straight into openDoorLocalList, the same filtered list the adapter shows.
        OpenDoorInfo openDoorInfo = openDoorLocalList.get(position);
        mOpenDoorModel.click2OpenDoor(openDoorInfo.getDeviceBrand(), openDoorInfo.getId(), openDoorInfo.getDeviceSn());
    }
}
