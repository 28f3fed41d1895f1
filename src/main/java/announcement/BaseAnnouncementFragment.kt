package announcement

import androidx.annotation.LayoutRes
import app.mvp.MvpView
import app.mvp.PresenterFragment

/**
 * Presenter fragment that holds the primary and secondary click listeners, both null until the
 * caller sets them.
 */
abstract class BaseAnnouncementFragment<V : MvpView>(@LayoutRes layoutRes: Int = 0) :
 PresenterFragment<V>(layoutRes) {

    var actionListener: ActionListener? = null

    var secondaryListener: SecondaryActionListener? = null

}
