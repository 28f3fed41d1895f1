package androidx.databinding;

/**
 * The component interface the data-binding compiler generates into the app. Every binding adapter
 * of the app is static (app.text.BindingAdapters), so it declares no getters.
 */
public interface DataBindingComponent {
}
