/*
 * A concrete messages screen, created through create(). After the base setup, it pushes the
 * toolbar down by the host activity's status bar height plus toolbar height, when such an activity
 * is present.
 */
package app.messages

import android.os.Bundle
import android.view.View
import app.ext.setMargins2

class MessagesFragment : BaseMessagesFragment() {

    companion object MessagesFragmentFactory {
        fun create(): MessagesFragment {
            return MessagesFragment()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let {
            binding.toolbarLayout.frameLayout.setMargins2(
                left = 0, top = (it.statusBarHeight + it.toolbarHeight), right = 0, bottom = 0
            )
        }
    }
}
