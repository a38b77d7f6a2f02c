// Stand-in for the AnJuBao door SDK (com.ajb.opendoor), a vendor jar no registry serves: only the members this project calls.
package com.ajb.opendoor;

/** Result of an unlock: 1 or 7 opened; 2 key expired, 3 no key, 5 no lock found, 0/8 wrong key. */
public interface UnLockCallBack {
    void onUnlockResult(int code);
}
