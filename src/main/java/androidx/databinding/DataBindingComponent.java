package androidx.databinding;

/** The component interface the data-binding compiler would generate; no binding adapters here. */
public interface DataBindingComponent {
}
