package androidx.databinding;

/**
 * The component that the data-binding compiler generates to hand binding adapters to the *Impl
 * classes. The app's layouts use no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
