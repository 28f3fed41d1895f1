/*
 * Builds the settings menu as one section of eight items, kept in the order listed. EndpointItem
 * entries point at paths from KnowledgeRoutes, such as contact, the privacy policy, the terms,
 * payment info and info. ScreenItem entries name an in-app ScreenType instead of a path. Each item
 * pairs a string resource with a drawable for its icon. A new entry goes into the items list at
 * the position where it should appear.
 */
package app.settings

import app.generated.DrawableRes
import app.generated.ResourceIds
import app.locale.AppLanguage
import app.menu.model.EndpointItem
import app.menu.model.ScreenItem
import app.menu.model.ScreenType
import app.menu.model.SectionItem
import app.menu.model.SectionList
import app.routing.KnowledgeRoutes

object SettingsMenuFactory {

    fun createItems(lang: AppLanguage): SectionList {
        val routes = KnowledgeRoutes
        // Holds a single SectionItem, so all eight entries sit in one group.
        return SectionList(
            listOf(
                SectionItem(
                    items = listOf(
                        EndpointItem(
                            name = ResourceIds.menuSettings,
                            endpoint = routes.settingsPath(),
                            iconRes = DrawableRes.iconSettings,
                        ),
                        ScreenItem(
                            name = ResourceIds.menuTrainingReminders,
                            screen = ScreenType.TRAINING_REMINDERS,
                            iconRes = DrawableRes.iconTrainingReminders,
                        ),
                        ScreenItem(
                            name = ResourceIds.menuPricing,
                            screen = ScreenType.PRICING,
                            iconRes = DrawableRes.iconPricing,
                        ),
                        EndpointItem(
                            name = ResourceIds.menuContact,
                            endpoint = routes.contactPath(),
                            iconRes = DrawableRes.iconContact,
                        ),
                        EndpointItem(
                            name = ResourceIds.menuPrivacyPolicy,
                            endpoint = routes.privacyPolicyPath(),
                            iconRes = DrawableRes.iconPrivacyPolicy,
                        ),
                        EndpointItem(
                            name = ResourceIds.menuTermsOfService,
                            endpoint = routes.termsOfServicePath(),
                            iconRes = DrawableRes.iconTermsOfService,
                        ),
                        EndpointItem(
                            name = ResourceIds.menuPaymentInfo,
                            endpoint = routes.paymentInfoPath(),
                            iconRes = DrawableRes.iconPaymentInfo,
                        ),
                        EndpointItem(
                            name = ResourceIds.menuInfo,
                            endpoint = routes.infoPath(),
                            iconRes = DrawableRes.iconInfo,
                        ),
                    ),
                ),
            ),
        )
    }
}
