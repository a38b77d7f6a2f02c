// Stand-in for the vivo push SDK (com.vivo.push): only the members this project calls.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
