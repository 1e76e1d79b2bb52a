package androidx.databinding;

/**
 * The app's binding component, as the data binding compiler writes it: the layouts use no
 * binding adapters that need an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
