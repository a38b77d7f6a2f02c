// Stand-in for Huawei HMS push (com.huawei.hms.aaid), served only by Huawei's own repository: only
// the members this project calls. HMS Core is not on this device, so no token can be had.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws Exception {
        throw new IllegalStateException("HMS Core not available");
    }

    public void deleteToken(String token) throws Exception {
        throw new IllegalStateException("HMS Core not available");
    }
}
