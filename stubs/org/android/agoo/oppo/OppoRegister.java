// Stand-in for Umeng's oppo push channel (org.android.agoo.oppo), which no registry serves: only the
// member this project calls. The phone maker's push service is not reachable here, so there is
// no channel to open.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
    }
}
