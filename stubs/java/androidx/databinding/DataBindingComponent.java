// Stand-in for androidx.databinding's runtime, which no registry here serves: the component that
// generated bindings are handed. The app declares no binding adapters on it, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
