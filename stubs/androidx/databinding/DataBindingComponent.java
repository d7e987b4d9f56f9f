// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates in
// each app (it is in no artifact). No binding here uses instance binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
