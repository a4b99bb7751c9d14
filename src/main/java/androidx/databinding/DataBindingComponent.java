package androidx.databinding;

/**
 * The app's layouts use no binding adapters, so the component holds none.
 */
public interface DataBindingComponent {
}
