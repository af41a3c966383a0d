package androidx.databinding;

/**
 * The component that data binding's annotation processor generates, written by hand since the
 * processor does not run in this build: the app's layouts use no instance binding adapters, so it
 * has no getters.
 */
public interface DataBindingComponent {
}
