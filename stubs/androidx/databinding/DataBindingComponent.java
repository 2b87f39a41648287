// Stands in for the interface that the DataBinding compiler generates (androidx.databinding.DataBindingComponent);
// databinding-runtime 9.0.0 refers to it, and no artifact ships it.
package androidx.databinding;

public interface DataBindingComponent {
}
