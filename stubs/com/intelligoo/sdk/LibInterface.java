// Stand-in for the Intelligoo door SDK (com.intelligoo.sdk), a vendor jar no registry serves: only the members this project calls.
package com.intelligoo.sdk;

import android.os.Bundle;

public class LibInterface {

    /** Result of a door command: 0 is success, anything else an error code. */
    public interface ManagerCallback {
        void setResult(int result, Bundle bundle);
    }
}
