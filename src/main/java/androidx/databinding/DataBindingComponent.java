package androidx.databinding;

/**
 * The app's binding component. No binding adapter of the app is an instance method, so it declares
 * no getters; bindings are built with a null component.
 */
public interface DataBindingComponent {
}
