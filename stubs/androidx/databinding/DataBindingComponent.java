// Stands in for the androidx.databinding runtime (not served by any registry): written from the
// callers in com.dormerio.s1000a.databinding.

package androidx.databinding;

/**
 * The component passed through every binding constructor. A data-binding compiler would generate
 * it with one getter per class holding instance binding adapters; this app's adapters are all
 * static functions, so it declares nothing.
 */
public interface DataBindingComponent {
}
