// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this project calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** The caller's own popup, ready to show. */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }

        public LoadingPopupView asLoading(CharSequence title, LoadingPopupView.Style style) {
            return new LoadingPopupView(context, title, style);
        }

        /**
         * A bottom list of texts (icons and checked position are not shown). See
         * {@link BottomListPopupView} for the ids the two layouts need.
         */
        public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] iconIds, int checkedPosition,
                                                OnSelectListener listener, int bindLayoutId, int bindItemLayoutId) {
            return new BottomListPopupView(context, title, data, listener, bindLayoutId, bindItemLayoutId);
        }
    }
}
