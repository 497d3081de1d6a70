package androidx.databinding;

/** What the data-binding compiler generates for an app with no binding adapters of its own: empty. */
public interface DataBindingComponent {
}
