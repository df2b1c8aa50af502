// Stand-in for androidx.databinding (the data binding runtime is not served): the component type
// the generated bindings pass around. This app's bindings use no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
