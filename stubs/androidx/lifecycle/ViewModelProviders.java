// Stand-in for androidx.lifecycle.ViewModelProviders (lifecycle-extensions, which is not served here): only the
// members this project calls.
package androidx.lifecycle;

import androidx.fragment.app.FragmentActivity;

/** Old entry point to ViewModelProvider. */
public final class ViewModelProviders {
    private ViewModelProviders() {
    }

    /** A ViewModelProvider for the activity's ViewModelStore using factory. */
    public static ViewModelProvider of(FragmentActivity activity, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(activity, factory);
    }
}
