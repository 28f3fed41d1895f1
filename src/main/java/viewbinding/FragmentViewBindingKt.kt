/*
 * Creates a FragmentViewBindingDelegate for this fragment from a factory that binds a View, plus
 * an optional onDestroyBinding callback on the binding.
 */
package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import pl.lanvovio.dietandtraining.base.viewbinding.FragmentViewBindingDelegate

fun <T : ViewBinding> Fragment.fragmentViewBinding(
    viewBindingFactory: (View) -> T,
    onDestroyBinding: (T.() -> Unit)? = null
): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(this, viewBindingFactory, onDestroyBinding)
