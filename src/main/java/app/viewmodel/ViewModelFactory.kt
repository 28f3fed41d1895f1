/*
 * Creates ViewModels from a map of class-to-Provider entries, letting ViewModelProvider build
 * injected instances.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(private val creators: MutableMap<Class<out ViewModel>, Provider<ViewModel>>) :
        ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // find the corresponding provider
        var creator: Provider<out ViewModel>? = creators[modelClass]
        // Without an exact key, the first entry whose class is a subtype of the requested one is
        // used; with several matches, the map's iteration order decides.
        if (creator == null) {
            (creators.entries.firstOrNull {
                modelClass.isAssignableFrom(it.key)
            })?.value?.let { creator = it }

            if (creator == null) {
                throw IllegalArgumentException("Unknown ViewModel class $modelClass")
            }
        }

        try {
            @Suppress("UNCHECKED_CAST")
            return creator?.get() as T
        } catch (e: Exception) {
            // Any exception from the Provider is rethrown wrapped in a RuntimeException.
            throw RuntimeException(e)
        }
    }
}
