/*
 * Specializes the base settings screen. It injects its presenter before the view is built and,
 * when its arguments ask for articles, opens a knowledge entry right away.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.routing.KnowledgeRoutes
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import settings.SettingsFragment as BaseSettingsFragment

class SettingsFragment : BaseSettingsFragment() {

    @Inject
    override lateinit var presenter: SettingsPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For "subscreen_articles", an item id gives the base path plus that id, and no id gives
        // the all-articles path. For example, id "42" gives knowledgeBasePath() + "42".
        val subScreen = arguments?.getString("arg_subscreen")
        if (subScreen == "subscreen_articles") {
            val itemId = arguments?.getString("arg_item_id")
            val path = if (itemId != null)
                KnowledgeRoutes.knowledgeBasePath() + itemId
            else
                KnowledgeRoutes.knowledgeAllPath()
            // The first argument is always the all-articles path; only the second one changes with
            // the item id.
            presenter.openMenuEntry(
                KnowledgeRoutes.knowledgeAllPath(),
                path,
            )
            // The arguments bundle outlives the view, so removing the key stops a recreated view
            // from opening the articles again.
            arguments?.remove("arg_subscreen")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Injection runs before super.onCreateView, so the presenter is set before the base class
        // builds the view.
        BaseApplication.getComponentFrom(requireContext())
            ?.injectSettingsFragment(this)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        fun newInstance(
            email: String? = null,
            subScreen: String? = null,
            itemId: String? = null,
        ): SettingsFragment =
            SettingsFragment().apply {
                arguments = BaseSettingsFragment.createArguments(email, subScreen, itemId)
            }

        interface Listener : BaseSettingsFragment.Companion.SettingsFragmentListener
    }
}
