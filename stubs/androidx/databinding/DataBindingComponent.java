// Stand-in for the androidx data-binding runtime (not served by any registry here), written from
// its callers in src/main/java. The app binds no custom adapters, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
