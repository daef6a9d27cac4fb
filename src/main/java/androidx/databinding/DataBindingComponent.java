package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: every binding adapter of the app is
 * static, so the component has no getters and the bindings only pass it on.
 */
public interface DataBindingComponent {
}
