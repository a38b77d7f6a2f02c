// Stand-in for XUI (com.xuexiang.xui), which no registry serves: only the members this project calls.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

public interface CustomListener {
    /** Called once with the picker's custom layout, to wire its buttons. */
    void customLayout(View v);
}
