package androidx.databinding;

/**
 * The data binding component interface that the data binding compiler generates for each app
 * (no registry serves it: the served runtime only refers to it). The app's binding classes declare
 * no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
