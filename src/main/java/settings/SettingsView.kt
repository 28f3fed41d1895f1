/*
 * Declares the calls a presenter makes on a settings view. These cover navigation to other
 * screens, email and section display, the logout dialog and its result, opening a web page, and
 * copying text with a string-resource message.
 */
package settings

import androidx.annotation.StringRes
import app.menu.model.SectionItem
import app.menu.model.SectionsItem
import app.mvp.MvpView
import pl.lanvovio.dietandtraining.core.model.Url

interface SettingsView : MvpView {
    fun showMessages()
    fun showAccess()
    fun showPricing()
    fun showTrainingReminders()
    fun showEmail(email: String)
    fun showEmailLabel()
    fun hideEmailLabel()
    fun showSections(screenList: List<SectionItem>)

    fun showItemDetail(title: Int, item: SectionsItem)
    fun showLogoutDialog()
    fun showLogout()
    fun openWebPage(url: Url, title: Int)
    fun copyToClipboard(title: String, plainText: String, @StringRes message: Int)
}
