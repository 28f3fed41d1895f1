/*
 * Supplies an activity's view binding as a delegated property, created from the activity's layout
 * inflater on first need, with its root set as the content view when the activity reaches
 * onCreate.
 */
package pl.lanvovio.dietandtraining.base.viewbinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class ActivityViewBindingDelegate<T: ViewBinding>(
    activity: AppCompatActivity,
    private val viewBindingFactory: (LayoutInflater) -> T
) {

    private var binding: T? = null

    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                (binding ?: viewBindingFactory(activity.layoutInflater).also { binding = it }).run {
                    activity.setContentView(root)
                }
                activity.lifecycle.removeObserver(this)
            }
        })
    }

    operator fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T =
        binding ?: viewBindingFactory(thisRef.layoutInflater).also { binding = it }
}
