// Stand-in for BRV (com.drake.brv), which no registry serves: only the members this project calls.
package com.drake.brv.utils

/** Global BRV settings. */
object BRV {
    /** The data-binding variable id (BR.x) that each bound row's model is set to; -1 binds nothing. */
    var modelId = -1
}
