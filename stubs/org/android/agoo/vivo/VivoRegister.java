// Stand-in for Umeng's vivo push channel (org.android.agoo.vivo), which no registry serves: only the
// member this project calls. The phone maker's push service is not reachable here, so there is
// no channel to open.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {

    public static void register(Context context) {
    }
}
