/*
 * Supplies a fragment's view binding as a delegated property that lasts only as long as the
 * fragment's view. From fragment creation to destruction it watches each new view lifecycle owner.
 * When that view is destroyed, it hands the binding to the optional cleanup callback and then
 * drops the cached instance, so the next read binds the next view.
 */
package pl.lanvovio.dietandtraining.base.viewbinding

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T: ViewBinding>(
    fragment: Fragment,
    private val viewBindingFactory: (View) -> T,
    private val onDestroyBinding: ((T) -> Unit)?
) {

    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {

            private val viewLifecycleObserver = Observer<LifecycleOwner?> { viewLifecycleOwner ->
                viewLifecycleOwner?.lifecycle?.apply {
                    addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding?.let { onDestroyBinding?.invoke(it) }
                            // Clearing is posted to the main looper rather than done inline, so
                            // the binding stays readable by code that runs later in the same
                            // destroy pass; the first read after that creates a fresh one.
                            Handler(Looper.getMainLooper()).post {
                                binding = null
                            }
                        }
                    })
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleObserver)
            }
        })
    }

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }

        val lifecycleState = thisRef.viewLifecycleOwner.lifecycle.currentState
        // Reached only when nothing is cached; DESTROYED is the only state below INITIALIZED, so
        // reads against an ended view lifecycle fail here instead of binding a stale view.
        if (!lifecycleState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException(
                "Should not attempt to get bindings when Fragment views are destroyed."
            )
        }

        return viewBindingFactory(thisRef.requireView()).also { binding = it }
    }
}
