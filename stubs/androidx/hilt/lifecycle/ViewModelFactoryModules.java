// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's ViewModelFactoryModules (that artifact is not served):
// the committed Hilt components only name these module classes in annotation values.
package androidx.hilt.lifecycle;

/** Hilt modules of the old hilt-lifecycle-viewmodel; without annotation processing they contribute nothing. */
public final class ViewModelFactoryModules {
    private ViewModelFactoryModules() {
    }

    public static final class ActivityModule {
        private ActivityModule() {
        }
    }

    public static final class FragmentModule {
        private FragmentModule() {
        }
    }
}
