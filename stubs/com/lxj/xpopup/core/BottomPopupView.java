// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this project calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

/** A popup whose content spans the width at the bottom of the screen. */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected LayoutParams contentLayoutParams(View content) {
        LayoutParams lp = super.contentLayoutParams(content);
        lp.width = LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        return lp;
    }
}
