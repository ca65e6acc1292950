package androidx.databinding;

/**
 * The binding component interface an Android build generates; no binding adapters here, so it is
 * empty.
 */
public interface DataBindingComponent {
}
