// Stand-in for Umeng's huawei push channel (org.android.agoo.huawei), which no registry serves: only the
// member this project calls. The phone maker's push service is not reachable here, so there is
// no channel to open.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
