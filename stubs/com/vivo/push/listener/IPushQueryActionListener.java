// Stand-in for the vivo push SDK (com.vivo.push.listener): only the members this project calls.
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String regId);

    void onFail(Integer errorCode);
}
