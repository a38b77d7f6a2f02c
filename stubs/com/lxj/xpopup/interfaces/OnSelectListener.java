// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this project calls.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
