// Stand-in for the Android support library's android.support.v4.view.NestedScrollingParent (support-compat), COMPILE
// ONLY: refresh-layout-kernel 2.1.0 (SmartRefreshLayout) is a pre-AndroidX build meant to be jetified, and its
// SmartRefreshLayout implements this interface, so no class can extend it without it. It declares nothing, since
// nothing here calls it. At run time SmartRefreshLayout still needs the other support classes it names unless its
// classes.jar is jetified (android.support.* remapped to androidx.*).
package android.support.v4.view;

public interface NestedScrollingParent {
}
