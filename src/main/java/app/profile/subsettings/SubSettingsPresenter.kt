/*
 * Decides what a tapped menu item opens and forwards non-empty subsection lists to the attached
 * view, if any.
 */
package app.profile.subsettings

import javax.inject.Inject

import app.menu.model.EndpointItem
import app.menu.model.MenuItem2
import app.menu.model.SectionsItem
import app.mvp.BasePresenter
import app.routing.HostManager
import pl.lanvovio.dietandtraining.core.model.Url

class SubSettingsPresenter @Inject constructor(
        private val hostManager: HostManager
) : BasePresenter<SubSettingsView>() {

    fun handleItemClick(item: MenuItem2) {
        when (item) {
            is EndpointItem -> view?.openLink(Url(hostManager.buildUrl(item.endpoint)), item.titleRes)
            is SectionsItem -> view?.onItemClicked(item.titleRes, item)
        }
    }

    fun showSubsections(item: SectionsItem) {
        // An empty list leaves the view untouched.
        if (item.sections.isNotEmpty()) {
            view?.showSections(item.sections)
        }
    }

}
