/*
 * Creates an ActivityViewBindingDelegate for this activity from a factory that builds the binding
 * out of a LayoutInflater.
 */
package viewbinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import pl.lanvovio.dietandtraining.base.viewbinding.ActivityViewBindingDelegate

fun <T : ViewBinding> AppCompatActivity.activityViewBinding(
    viewBindingFactory: (LayoutInflater) -> T
): ActivityViewBindingDelegate<T> = ActivityViewBindingDelegate(this, viewBindingFactory)
