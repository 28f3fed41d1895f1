/*
 * Callbacks the presenter uses to drive the sub-settings screen.
 */
package app.profile.subsettings

import app.mvp.MvpView
import app.menu.model.SectionItem
import app.menu.model.SectionsItem
import pl.lanvovio.dietandtraining.core.model.Url

interface SubSettingsView : MvpView {
    fun openLink(url: Url, titleRes: Int)
    fun showSections(items: List<SectionItem>)
    fun onItemClicked(titleRes: Int, item: SectionsItem)

}
