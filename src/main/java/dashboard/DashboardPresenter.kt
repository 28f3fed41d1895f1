/*
 * Dashboard presenter built on ProfileSyncPresenter, which supplies the profile, preferences, host
 * manager and event logging. When a profile update arrives, it stores the profile, saves the email
 * to preferences and shows the data. It then picks at most three achievements and sends them to
 * the view. openHelp and openContact open a web page built from a host-manager route and log an
 * event, but only while a view is attached.
 */
package dashboard

import javax.inject.Inject

import achievement.AchievementModel
import app.dynamiclink.DynamicLinkParams
import app.generated.ResourceIds
import app.progress.RatingPrompt
import app.routing.HostManager
import app.routing.KnowledgeRoutes
import dashboard2.ProfileViewModel
import health.model.ProfileData
import network.PreferencesWrapper
import profileevents.AchievementsAction
import profileevents.FeedTapEvent
import profileevents.ProfileSyncPresenter

/**
 * MVP presenter for dashboard screen.
 */
class DashboardPresenter @Inject constructor(
    profileInteractor: ProfileViewModel, fitSynchronizer: RatingPrompt,
    preferences: PreferencesWrapper, hostManager: HostManager,
    remoteConfigProvider: DynamicLinkParams
) : ProfileSyncPresenter(
    profileInteractor,
    fitSynchronizer,
    preferences,
    hostManager,
    remoteConfigProvider
) {
    /**
     * Example: for 5 unlocked (U1..U5) and 4 locked (L1..L4) the view gets [L1, U1, U2]. For 1
     * unlocked and 4 locked it gets [L2, L1, U1]. For 0 unlocked it gets [L3, L2, L1]. Null
     * achievements give an empty list.
     */
    override fun onProfileUpdated(data: ProfileData) {
        setProfile(data)
        getPreferences().putString("pref_user_email", data.email)
        showProfileData(data)
        // Combine unlocked and locked achievements for the achievements view
        val allAchievements: List<AchievementModel> =
            data.achievements ?: ArrayList<AchievementModel>()
        // filter keeps the original order, so "first" means earliest in the profile's list.
        val unlockedAchievements: List<AchievementModel> =
            allAchievements.filter { it.isUnlocked }
        val lockedAchievements: List<AchievementModel> =
            allAchievements.filter { !it.isUnlocked }
        // At most two unlocked are taken, so 3 minus that size is always 1 to 3 and never
        // negative.
        val unlockedFirstAchievements: List<AchievementModel> = unlockedAchievements.take(2)
        // The locked slice is reversed and placed before the unlocked ones.
        val orderedAchievements: List<AchievementModel> =
            lockedAchievements.take(
                        3 - unlockedFirstAchievements.size
                    ).reversed() + unlockedFirstAchievements

        // A null view makes the safe call skip delivery.
        val achievementsItemsCallback =
            view as DashboardView?
        achievementsItemsCallback?.onItemsChanged(
            orderedAchievements.toMutableList()
        )
    }

    fun openHelp() {
        val itemsCallback =
            view as DashboardView?
        if (itemsCallback != null) {
            itemsCallback.openWebPage(getHostManager().buildUrl(KnowledgeRoutes.achievementsPath()), ResourceIds.helpPageTitle)
            // The event is logged only after the page was opened for an attached view.
            logEvent(AchievementsAction)
        }
    }

    fun openContact() {
        val itemsCallback =
            view as DashboardView?
        if (itemsCallback != null) {
            itemsCallback.openWebPage(getHostManager().buildUrl(KnowledgeRoutes.knowledgeBasePath()), ResourceIds.knowledgeBaseTitle)
            logEvent(FeedTapEvent())
        }
    }

    companion object
}
