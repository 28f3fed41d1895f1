package widgets

import androidx.annotation.StringRes
import pl.lanvovio.dietandtraining.BaseApplication

/**
 * Strings for code that holds no Context (presenters): read from the application's resources,
 * so they follow the app's current language.
 */
object ResourceStrings {
    fun getString(@StringRes resId: Int): String = BaseApplication.getInstance().getString(resId)
}
