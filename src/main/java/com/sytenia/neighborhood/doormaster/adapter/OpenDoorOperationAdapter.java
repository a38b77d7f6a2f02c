/*
 * Binds each operation entry to a row showing its title and an icon chosen from its icon name.
 */
package com.sytenia.neighborhood.doormaster.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.doormaster.OperationListBean;

import java.util.List;

public class OpenDoorOperationAdapter extends BaseQuickAdapter<OperationListBean.OperationBean, BaseViewHolder> {

    public OpenDoorOperationAdapter(List<OperationListBean.OperationBean> data) {
        super(R.layout.item_operation_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OperationListBean.OperationBean item) {
        helper.setText(R.id.tv_door_type, item.getTitle());
        helper.setImageResource(R.id.door_invite_icon, getIcon(item.getIcon()));
    }

    /**
     * Case-insensitive match, so "DOOR_SHAREKEY" gives door_sharekey. A null or unknown name falls
     * back to door_open, since equalsIgnoreCase on a literal returns false for null.
     */
    private int getIcon(String iconName) {
        if ("door_sharekey".equalsIgnoreCase(iconName)) {
            return R.drawable.door_sharekey;
        } else if ("door_face_collect".equalsIgnoreCase(iconName)) {
            return R.drawable.door_face_collect;
        } else {
            return R.drawable.door_open;
        }
    }
}
