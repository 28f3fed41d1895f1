/*
 * Builds an AutoClearedValue bound to the receiving fragment, passing the optional initializer and
 * destroy callback through.
 */
package autoclear

import androidx.fragment.app.Fragment
import pl.lanvovio.dietandtraining.architecture.autoclear.AutoClearedValue

fun <T> Fragment.autoCleared(
    onDestroy: ((T) -> Unit)? = null,
    initializer: (() -> T)? = null
): AutoClearedValue<T> {
    return AutoClearedValue<T>(this@autoCleared, initializer, onDestroy)
}
