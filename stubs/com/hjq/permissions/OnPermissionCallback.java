// Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: only the members this project calls.
package com.hjq.permissions;

import java.util.List;

/** The result of XXPermissions.request. */
public interface OnPermissionCallback {
    /** permissions: those granted; all: whether every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: those denied; never: whether one of them was denied for good ("don't ask again"). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
