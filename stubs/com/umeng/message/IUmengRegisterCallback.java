// Stand-in for Umeng push (com.umeng.message): only the members this project calls.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
