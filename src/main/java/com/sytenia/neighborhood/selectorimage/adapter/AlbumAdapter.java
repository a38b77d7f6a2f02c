/*
 * Backs an album list: each row is an AlbumItem view, reused when the list hands one back, marked
 * checked only when its position equals the selected position, and then filled from its
 * AlbumModel. The selected position starts at 0, so the first album shows as chosen until that
 * field changes.
 */
package com.sytenia.neighborhood.selectorimage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sytenia.neighborhood.base.ArrayListAdapter;
import com.sytenia.neighborhood.view.album.AlbumItem;
import com.sytenia.neighborhood.view.album.AlbumModel;

public class AlbumAdapter extends ArrayListAdapter<AlbumModel> {

    public AlbumAdapter(Context context) {
        super(context);
        mSelectedPosition = 0;

    }


    public View getView(int position, View convertView,
                        ViewGroup parent) {
        AlbumItem convertItem;
        if (convertView == null) {
            convertItem = new AlbumItem(mContext);
            convertView = convertItem;
        } else {
            // A recycled view can be cast to AlbumItem because this adapter only ever creates
            // AlbumItem rows.
            convertItem = (AlbumItem) convertView;
        }
        if (mSelectedPosition == position) {
            convertItem.isCheck(true);
        } else {
            convertItem.isCheck(false);
        }
        convertItem.update(getItem(position));

        return convertView;
    }


}
