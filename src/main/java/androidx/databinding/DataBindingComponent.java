package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates per app. The app declares no
 * instance binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
