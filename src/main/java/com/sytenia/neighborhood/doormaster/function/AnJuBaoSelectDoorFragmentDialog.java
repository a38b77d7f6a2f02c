/*
 * Shows a bottom sheet listing door entries and reports the eKey of the tapped entry to a listener
 * the caller supplies. Callers chain setOpenDoorLocalList and setAnJuBaoSelectDoorListener before
 * the sheet is shown. onCreateDialog inflates the list and binds the adapter, and onStart then
 * pins the window to the bottom at full width with a slide-in style. Dismissing this sheet also
 * dismisses the DialogInterface given with the listener, so the two close together.
 */
package com.sytenia.neighborhood.doormaster.function;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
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

public class AnJuBaoSelectDoorFragmentDialog extends BaseDialogFragment implements AdapterView.OnItemClickListener {

    private ArrayList<OpenDoorInfo> openDoorLocalList;
    private ListView lv;
    private  AnJuBaoSelectDoorListener anJuBaoSelectDoorListener;
    /**
     * Outer dialog handed in with the listener and closed from onDismiss. It stays null when none
     * was given.
     */
    private DialogInterface dialogInterface;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dialogInterface != null)
        dialogInterface.dismiss();
    }

    /**
     * Stores both callbacks and returns this, so the call can be chained with setOpenDoorLocalList
     * before the dialog is shown.
     */
    public AnJuBaoSelectDoorFragmentDialog setAnJuBaoSelectDoorListener(AnJuBaoSelectDoorListener luckModel, DialogInterface dialogInterface) {
        this.anJuBaoSelectDoorListener = luckModel;
        this.dialogInterface = dialogInterface;
        return this;
    }

    public AnJuBaoSelectDoorFragmentDialog() {

    }

    /**
     * Must be called before the dialog is created, because initData reads this list. A null list
     * shows an empty sheet.
     */
    public AnJuBaoSelectDoorFragmentDialog setOpenDoorLocalList(ArrayList<OpenDoorInfo> openDoorLocalList) {

        this.openDoorLocalList = openDoorLocalList;

        return this;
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
        // Runs after lv is found, because initData binds the adapter to it.
        initData();

        builder.setView(view);
        return builder.create();

    }

    private void initData() {
        // A null list becomes an empty one here, so the adapter and onItemClick always get a list
        // object.
        if (openDoorLocalList == null) {
            openDoorLocalList = new ArrayList<>();
        }

        OpenDoorListAdapter adapter = new OpenDoorListAdapter(getActivity(), openDoorLocalList);
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Up to five entries keep the height from the layout. From six on, the list is fixed at
        // 250 dp and scrolls, so the sheet does not keep growing with the list.
        if (openDoorLocalList.size() > 5) {
            ViewGroup.LayoutParams layoutParams = lv.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(getActivity(), 250);
            lv.setLayoutParams(layoutParams);
        }
    }

    public interface AnJuBaoSelectDoorListener {
        public void onSelect(String value);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a listener a tap does nothing and the sheet stays open. With one, the sheet is
        // dismissed first and then the entry's eKey is reported. position indexes
        // openDoorLocalList because the adapter was built from that same list.
        if (anJuBaoSelectDoorListener != null) {
            dismissAllowingStateLoss();

            OpenDoorInfo openDoorInfo = openDoorLocalList.get(position);
            anJuBaoSelectDoorListener.onSelect(openDoorInfo.geteKey());
        }
    }
}
