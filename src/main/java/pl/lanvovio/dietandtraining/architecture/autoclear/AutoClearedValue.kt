package pl.lanvovio.dietandtraining.architecture.autoclear

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value that lives as long as the fragment's view: it is dropped when the view is destroyed,
 * after [onDestroy] has seen it. [initializer], when given, builds the value again on the next
 * read.
 */
class AutoClearedValue<T>(
    private val fragment: Fragment,
    private val initializer: (() -> T)?,
    private val onDestroy: ((T) -> Unit)?
) : ReadWriteProperty<Fragment, T> {

    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {

            // Each new view lifecycle gets its own destroy hook; a null owner is ignored.
            private val viewLifecycleObserver = Observer<LifecycleOwner?> { viewLifecycleOwner ->
                viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        value?.let { onDestroy?.invoke(it) }
                        value = null
                    }
                })
            }

            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleObserver)
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: initializer?.invoke()?.also { value = it }
        ?: throw IllegalStateException("${property.name} is read while the fragment has no value for it")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
