// Stand-in for androidx.navigation (navigation-runtime, with no navigation-fragment NavHost here): only the members
// this project calls.
package androidx.navigation

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import androidx.core.app.ActivityCompat

/** Finds the NavController of the NavHost shown in a view. */
object Navigation {
    /**
     * Throws IllegalArgumentException if the activity has no such view, and IllegalStateException otherwise: a
     * NavController exists only inside a NavHost, and this build has no NavHost (nor navigation graph).
     */
    @JvmStatic
    fun findNavController(activity: Activity, @IdRes viewId: Int): NavController {
        val view = ActivityCompat.requireViewById<View>(activity, viewId)
        throw IllegalStateException("View $view does not have a NavController set")
    }
}

/** Navigates between the destinations of a NavHost's graph. */
abstract class NavController {
    abstract fun navigate(@IdRes resId: Int)
}
